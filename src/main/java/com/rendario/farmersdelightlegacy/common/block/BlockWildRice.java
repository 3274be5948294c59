/*
 * Defines a two-block-tall wild rice plant whose halves are told apart by HALF, with the lower one
 * on "fdTerrain" soil that has water beside it or inside it. Placing the lower half adds the upper
 * one, and any neighbour change removes both halves together once either one can no longer stay.
 * Items drop only while both halves are present: a player holding shears gets wild rice, and any
 * other removal gives rice. Bonemeal does not grow the plant; it drops a copy of the block as an
 * item.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.common.compat.FluidloggingCompat;
import com.rendario.farmersdelightlegacy.common.registry.BlockCategories;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockDoublePlant;
import net.minecraft.block.IGrowable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Mirror;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class BlockWildRice extends BlockBush implements IGrowable
{
	/**
	 * Marks each block as the lower or upper part of the plant.
	 */
	public static final PropertyEnum<BlockDoublePlant.EnumBlockHalf> HALF = PropertyEnum.func_177709_a("half", BlockDoublePlant.EnumBlockHalf.class);

	private static final AxisAlignedBB SHAPE = new AxisAlignedBB(0.125D, 0D, 0.125D, 0.875D, 1.0d, 0.875D);

	public BlockWildRice()
	{
		super(Material.field_151585_k);
		func_149711_c(0.0F);
		func_149672_a(SoundType.field_185850_c);
		func_149675_a(true);
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(HALF, BlockDoublePlant.EnumBlockHalf.LOWER));
	}

	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return SHAPE;
	}

	@Override
	protected boolean func_185514_i(IBlockState state)
	{
		return BlockCategories.contains("fdTerrain", state);
	}

	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// The target block must be replaceable, the soil below must be in the "fdTerrain"
		// category, the block above must be air, and water must be next to or inside the soil
		// block.
		return worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos) && this.func_185514_i(worldIn.func_180495_p(pos.func_177977_b())) && worldIn.func_175623_d(pos.func_177984_a()) && hasNearbyWater(worldIn, pos.func_177977_b());
	}

	@Override
	public boolean func_180671_f(World worldIn, BlockPos pos, IBlockState state)
	{
		BlockDoublePlant.EnumBlockHalf half = state.func_177229_b(HALF);
		if (half == BlockDoublePlant.EnumBlockHalf.UPPER)
		{
			IBlockState lowerState = worldIn.func_180495_p(pos.func_177977_b());
			// An upper half only needs a lower half of this block directly beneath it.
			return lowerState.func_177230_c() == this && lowerState.func_177229_b(HALF) == BlockDoublePlant.EnumBlockHalf.LOWER;
		}
		IBlockState soil = worldIn.func_180495_p(pos.func_177977_b());
		// A lower half needs valid soil with water and a block of this type above it, so it cannot
		// stay once its upper half is gone.
		return this.func_185514_i(soil) && hasNearbyWater(worldIn, pos.func_177977_b()) && worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() == this;
    }

	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		// Adds the upper half only from a lower half with air above, and never where field_72995_K
		// is set.
		if (!worldIn.field_72995_K && state.func_177229_b(HALF) == BlockDoublePlant.EnumBlockHalf.LOWER && worldIn.func_175623_d(pos.func_177984_a()))
		{
			worldIn.func_180501_a(pos.func_177984_a(), this.func_176223_P().func_177226_a(HALF, BlockDoublePlant.EnumBlockHalf.UPPER), 2);
		}
		super.func_176213_c(worldIn, pos, state);
	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		this.func_176475_e(worldIn, pos, state);
	}

	protected void func_176475_e(World worldIn, BlockPos pos, IBlockState state)
	{
		if (!this.func_180671_f(worldIn, pos, state))
		{
			// Drops before removal, because hasCounterpart looks at the other half and would fail
			// once it is gone. Passing an empty tool means this path always yields rice.
			if (!worldIn.field_72995_K) spawnHarvestDrop(worldIn, pos, state, ItemStack.field_190927_a);

			// Remove this half and the matching other half
			FluidloggingCompat.removeBlock(worldIn, pos);
			// The other half is removed only if it is still this block.
			if (state.func_177229_b(HALF) == BlockDoublePlant.EnumBlockHalf.LOWER
					&& worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() == this)
			{
				FluidloggingCompat.removeBlock(worldIn, pos.func_177984_a());
			}
			if (state.func_177229_b(HALF) == BlockDoublePlant.EnumBlockHalf.UPPER
					&& worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == this)
			{
				FluidloggingCompat.removeBlock(worldIn, pos.func_177977_b());
			}
		}
	}

	@Override
	public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player)
	{
		// Players with field_75098_d set get no drop; others get a drop chosen by the item in
		// their main hand.
		if (!worldIn.field_72995_K && !player.field_71075_bZ.field_75098_d && hasCounterpart(worldIn, pos, state))
		{
			spawnHarvestDrop(worldIn, pos, state, player.func_184614_ca());
		}

		super.func_176208_a(worldIn, pos, state, player);
	}

	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		Item rice = ForgeRegistries.ITEMS.getValue(new ResourceLocation("farmersdelight", "rice"));
		// Falls back to the item form of Blocks.field_150350_a when no rice item is registered.
		return rice != null ? rice : Item.func_150898_a(Blocks.field_150350_a);
	}

	public int func_149745_a(Random random)
	{
		return 1;
	}

	/**
	 * Super is not called, so only the stat and the exhaustion are applied here. Drops come from
	 * spawnHarvestDrop.
	 */
	@Override
	public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack)
	{
		// Only the block's stat and 0.005 exhaustion are applied here, so breaking adds no item on
		// top of the drop from spawnHarvestDrop.
		player.func_71029_a(StatList.func_188055_a(this));
		player.func_71020_j(0.005F);
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// A lone half drops nothing, which avoids two drops when both halves are broken.
		if (!hasCounterpart(world, pos, state)) return;

		Item rice = ForgeRegistries.ITEMS.getValue(new ResourceLocation("farmersdelight", "rice"));
		if (rice != null) drops.add(new ItemStack(rice));
	}

	@Override
	public boolean func_176473_a(World worldIn, BlockPos pos, IBlockState state, boolean isClient)
	{
		// Always reports that it can grow, so bonemeal is accepted every time.
		return true;
	}

	public boolean func_180670_a(World worldIn, Random rand, BlockPos pos, IBlockState state)
	{
		// About 30% of bonemeal uses go on to call func_176474_b.
		return rand.nextFloat() < 0.3f;
	}

	@Override
	public void func_176474_b(World worldIn, Random rand, BlockPos pos, IBlockState state)
	{
		// Redirects a call on the upper half to the block below it.
		if (state.func_177229_b(HALF) == BlockDoublePlant.EnumBlockHalf.UPPER) {
			pos = pos.func_177977_b();
			state = worldIn.func_180495_p(pos);
		}

		if (state.func_177230_c() == this && state.func_177229_b(HALF) == BlockDoublePlant.EnumBlockHalf.LOWER)
		{
			// Drops one item of this block at the lower half; the plant itself is unchanged.
			Block.func_180635_a(worldIn, pos, new ItemStack (this));
		}
		else return;
	}

	public IBlockState func_176203_a(int meta)
	{
		// Bit 0 picks the half: meta 3 gives 3 & 1 = 1, which is UPPER.
		return this.func_176223_P().func_177226_a(HALF, (meta & 1) == 1 ? BlockDoublePlant.EnumBlockHalf.UPPER : BlockDoublePlant.EnumBlockHalf.LOWER);
	}

	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(HALF) == BlockDoublePlant.EnumBlockHalf.UPPER ? 1 : 0;
	}

	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, HALF);
	}

	public IBlockState func_185499_a(IBlockState state, Rotation rot)
	{
		// HALF does not depend on direction, so rotation and mirroring leave the state as it is.
		return state;
	}

	public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) { return state; }

	private boolean hasNearbyWater(World worldIn, BlockPos pos)
	{
		// True if water is beside the position or inside it, as reported by FluidloggingCompat.
		return FluidloggingCompat.hasAdjacentWater(worldIn, pos) || FluidloggingCompat.containsWater(worldIn, pos);
	}

	private boolean hasCounterpart(IBlockAccess world, BlockPos pos, IBlockState state)
	{
		BlockDoublePlant.EnumBlockHalf half = state.func_177229_b(HALF);
		// The other half is one block up from a lower half and one block down from an upper one.
		BlockPos otherPos = half == BlockDoublePlant.EnumBlockHalf.LOWER ? pos.func_177984_a() : pos.func_177977_b();
		IBlockState otherState = world.func_180495_p(otherPos);
		// The other block must be this plant with the opposite half.
		return otherState.func_177230_c() == this && otherState.func_177229_b(HALF) != half;
	}

	// Drops wild rice when broken with shears, rice otherwise
	private void spawnHarvestDrop(World worldIn, BlockPos pos, IBlockState state, ItemStack tool)
	{
		if (!hasCounterpart(worldIn, pos, state)) return;

		boolean shears = !tool.func_190926_b() && tool.func_77973_b() == Items.field_151097_aZ;
		ResourceLocation dropId = new ResourceLocation("farmersdelight", shears ? "wild_rice" : "rice");
		Item drop = ForgeRegistries.ITEMS.getValue(dropId);
		if (drop != null) Block.func_180635_a(worldIn, pos, new ItemStack (drop));
	}
}
