/*
 * Defines a waterlogged rice plant with four ages that grows on farmland and dirt-like soil only
 * while it holds water, and grows a separate panicles block on top once mature. Random ticks and
 * neighbour changes both re-run the soil-and-water check, break the plant when it fails, and end
 * by syncing SUPPORTING with whether panicles sit above. Bone meal raises the age first and passes
 * any overflow into new or existing panicles. Age and SUPPORTING are packed into metadata so both
 * survive saving.
 */
package com.rendario.farmersdelightlegacy.common.compat.fluidlogged;

import com.rendario.farmersdelightlegacy.common.block.BlockRicePanicles;
import com.rendario.farmersdelightlegacy.common.registry.ModBlocks;
import com.rendario.farmersdelightlegacy.common.registry.ModItems;

import git.jbredwards.fluidlogged_api.api.block.BlockWaterloggedPlant;
import git.jbredwards.fluidlogged_api.api.util.FluidState;
import git.jbredwards.fluidlogged_api.api.util.FluidloggedUtils;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.IGrowable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidRegistry;

public class BlockFluidloggedRice extends BlockWaterloggedPlant implements IGrowable
{
	/**
	 * AGE 0..3 indexes SHAPE_BY_AGE, and age 3 is where further growth moves into panicles.
	 */
	public static final PropertyInteger AGE = PropertyInteger.func_177719_a("age", 0, 3);
	/**
	 * SUPPORTING is derived rather than grown: updateSupportingState keeps it equal to whether
	 * RICE_PANICLES is directly above.
	 */
	public static final PropertyBool SUPPORTING = PropertyBool.func_177716_a("supporting");

	/**
	 * The boxes widen and rise with age, reaching full block height at age 3.
	 */
	private static final AxisAlignedBB[] SHAPE_BY_AGE = new AxisAlignedBB[] {
			new AxisAlignedBB(0.1875D, 0.0D, 0.1875D, 0.8125D, 0.5D, 0.8125D),
			new AxisAlignedBB(0.1875D, 0.0D, 0.1875D, 0.8125D, 0.625D, 0.8125D),
			new AxisAlignedBB(0.125D, 0.0D, 0.125D, 0.875D, 0.75D, 0.875D),
			new AxisAlignedBB(0.0625D, 0.0D, 0.0625D, 0.9375D, 1.0D, 0.9375D)
	};

	public BlockFluidloggedRice()
	{
		super(Material.field_151585_k);
		func_149675_a(true);
		func_149711_c(0.0F);
		func_149672_a(SoundType.field_185850_c);
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(AGE, 0).func_177226_a(SUPPORTING, false));
		// Rice is always logged with vanilla water.
		this.parentFluid = FluidRegistry.WATER;
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] { AGE, SUPPORTING });
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		// Age fills bits 0-1 and SUPPORTING fills bit 2, so meta stays within 0..7; for example,
		// age 2 while supporting gives 2|4 = 6.
		int age = Math.max(0, Math.min(3, state.func_177229_b(AGE)));
		return age | (state.func_177229_b(SUPPORTING) ? 4 : 0);
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Inverse of the packing above: meta 6 gives age 6&3 = 2, and SUPPORTING is true because
		// 6&4 is non-zero.
		return func_176223_P().func_177226_a(AGE, meta & 3).func_177226_a(SUPPORTING, (meta & 4) != 0);
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return SHAPE_BY_AGE[Math.max(0, Math.min(getMaxAge(), getAge(state)))];
	}

	@Override
	protected boolean func_185514_i(IBlockState state)
	{
		Block soil = state.func_177230_c();
		// Accepted soils are the mod's rich farmland, any farmland, the listed vanilla blocks and
		// any dirt block; anything else falls back to the parent plant's rule.
		if (soil == ModBlocks.RICH_SOIL_FARMLAND)
		{
			return true;
		}
		if (soil instanceof BlockFarmland)
		{
			return true;
		}
		if (soil == Blocks.field_150346_d)
		{
			return true;
		}
		if (soil == Blocks.field_150349_c)
		{
			return true;
		}
		if (soil == Blocks.field_185774_da)
		{
			return true;
		}
		if (soil instanceof BlockDirt)
		{
			return true;
		}
		return super.func_185514_i(state);
	}

	@Override
	public boolean func_180671_f(World worldIn, BlockPos pos, IBlockState state)
	{
		IBlockState soilState = worldIn.func_180495_p(pos.func_177977_b());
		// Both the soil below and water held at this position are required, and ticks and
		// neighbour updates break the plant when either is lost.
		return this.func_185514_i(soilState) && hasContainedWater(worldIn, pos, state);
	}

	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		// The whole tick, including the SUPPORTING sync, is skipped when the world's check around
		// pos with radius 1 fails.
		if (!worldIn.func_175697_a(pos, 1))
		{
			return;
		}
		if (!this.func_180671_f(worldIn, pos, state))
		{
			worldIn.func_175655_b(pos, true);
			return;
		}

		// Growth needs a reading of at least 6 at the position above, then a one-in-three roll;
		// since age never exceeds 3, the age bound always holds and only the roll decides.
		if (worldIn.func_175671_l(pos.func_177984_a()) >= 6)
		{
			int age = getAge(state);
			boolean shouldGrow = age <= getMaxAge() && rand.nextInt(3) == 0;
			if (net.minecraftforge.common.ForgeHooks.onCropsGrowPre(worldIn, pos, state, shouldGrow))
			{
				// A mature plant does not age further; it tries to place age-0 panicles above and
				// posts the grow event only if that succeeded.
				if (age == getMaxAge())
				{
					if (tryGrowPanicles(worldIn, pos, 0))
					{
						net.minecraftforge.common.ForgeHooks.onCropsGrowPost(worldIn, pos, state, worldIn.func_180495_p(pos));
					}
				}
				else
				{
					IBlockState grownState = state.func_177226_a(AGE, age + 1);
					worldIn.func_180501_a(pos, grownState, 2);
					net.minecraftforge.common.ForgeHooks.onCropsGrowPost(worldIn, pos, state, grownState);
				}
			}
		}

		// This runs even when nothing grew, so panicles placed or removed by other means are still
		// reflected in SUPPORTING.
		updateSupportingState(worldIn, pos);
	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		if (!this.func_180671_f(worldIn, pos, state))
		{
			worldIn.func_175655_b(pos, true);
			return;
		}

		updateSupportingState(worldIn, pos);
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		return ModItems.ITEMS.get("rice");
	}

	@Override
	public int func_149745_a(Random random)
	{
		return 1;
	}

	@Override
	public boolean func_176473_a(World worldIn, BlockPos pos, IBlockState state, boolean isClient)
	{
		IBlockState upperState = worldIn.func_180495_p(pos.func_177984_a());
		if (upperState.func_177230_c() instanceof BlockRicePanicles)
		{
			// Bone meal stays usable until the panicles above answer true to func_185525_y; with
			// no panicles above, this returns true.
			return !((BlockRicePanicles) upperState.func_177230_c()).func_185525_y(upperState);
		}
		return true;
	}

	@Override
	public boolean func_180670_a(World worldIn, Random rand, BlockPos pos, IBlockState state)
	{
		return true;
	}

	@Override
	public void func_176474_b(World worldIn, Random rand, BlockPos pos, IBlockState state)
	{
		// Bone meal adds 1 to 4 ages, capped at 7; for example, age 2 plus 4 gives 6, which
		// exceeds 3, so the rice reaches full age and the panicles start at 6 - 3 - 1 = 2.
		int ageGrowth = Math.min(getAge(state) + this.getBonemealAgeIncrease(worldIn), 7);
		if (ageGrowth <= getMaxAge())
		{
			worldIn.func_180501_a(pos, state.func_177226_a(AGE, ageGrowth), 2);
			return;
		}

		// Once panicles exist, the overflow goes to their own bone meal logic, and the rice's age
		// is left unchanged.
		IBlockState topState = worldIn.func_180495_p(pos.func_177984_a());
		if (topState.func_177230_c() instanceof BlockRicePanicles)
		{
			BlockRicePanicles panicles = (BlockRicePanicles) topState.func_177230_c();
			if (panicles.func_176473_a(worldIn, pos.func_177984_a(), topState, false))
			{
				panicles.func_176474_b(worldIn, rand, pos.func_177984_a(), topState);
			}
			return;
		}

		// Overflow past age 3 becomes the panicle age: 4 gives 0 and 7 gives 3, which matches the
		// clamp in tryGrowPanicles.
		int remainingGrowth = ageGrowth - getMaxAge() - 1;
		if (tryGrowPanicles(worldIn, pos, remainingGrowth))
		{
			// Rice is raised to full age only when the panicles were actually placed; the state is
			// read again to keep the SUPPORTING that tryGrowPanicles set.
			worldIn.func_180501_a(pos, worldIn.func_180495_p(pos).func_177226_a(AGE, getMaxAge()), 2);
		}
	}

	public int getMaxAge()
	{
		return 3;
	}

	protected int getAge(IBlockState state)
	{
		return state.func_177229_b(AGE);
	}

	protected int getBonemealAgeIncrease(World worldIn)
	{
		// This draws from the world's own random, not the rand passed to bone meal, and yields 1
		// to 4 inclusive.
		return 1 + worldIn.field_73012_v.nextInt(4);
	}

	private boolean tryGrowPanicles(World worldIn, BlockPos pos, int panicleAge)
	{
		BlockPos abovePos = pos.func_177984_a();
		// Panicles are placed only if the space above passes this first check and then the
		// panicles block's own placement and stay checks; on any failure nothing changes and false
		// is returned.
		if (!worldIn.func_175623_d(abovePos))
		{
			return false;
		}
		BlockRicePanicles paniclesBlock = (BlockRicePanicles) ModBlocks.RICE_PANICLES;
		IBlockState paniclesState = ModBlocks.RICE_PANICLES.func_176223_P().func_177226_a(BlockRicePanicles.AGE, Math.max(0, Math.min(3, panicleAge)));
		if (paniclesBlock.func_176196_c(worldIn, abovePos) && paniclesBlock.func_180671_f(worldIn, abovePos, paniclesState))
		{
			worldIn.func_180501_a(abovePos, paniclesState, 2);
			// SUPPORTING is set right after placement, so a caller that re-reads this state
			// already sees the flag as true.
			updateSupportingState(worldIn, pos);
			return true;
		}
		return false;
	}

	private void updateSupportingState(World worldIn, BlockPos pos)
	{
		IBlockState current = worldIn.func_180495_p(pos);
		// Guards against the plant having been replaced or broken earlier in the same call, for
		// example by the stay check.
		if (current.func_177230_c() != this)
		{
			return;
		}
		boolean supporting = worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() == ModBlocks.RICE_PANICLES;
		// Writes only when the value changes, which avoids a redundant state update on every tick.
		if (current.func_177229_b(SUPPORTING) != supporting)
		{
			worldIn.func_180501_a(pos, current.func_177226_a(SUPPORTING, supporting), 2);
		}
	}

	private boolean hasContainedWater(IBlockAccess worldIn, BlockPos pos, IBlockState state)
	{
		FluidState fluidState = FluidloggedUtils.getFluidState(worldIn, pos, state);
		// Water counts only if a fluid is present at pos and the library accepts it as loggable
		// for this state.
		return !fluidState.isEmpty() && isFluidloggable(state, worldIn, pos, fluidState);
	}
}
