/*
 * Farmland variant that keeps a 0–7 moisture value in field_176531_a and turns back into rich
 * soil. Each server-side func_180645_a call does one of three things: it wets the block straight
 * to 7, boosts nearby plants once moisture is already 7, or dries it by one. hasWater decides
 * between these by scanning nearby blocks and Forge water tickets. When the block above fails
 * canRemainFarmland, func_176213_c and func_180650_b convert the block at once, while a neighbour
 * change only hands pos to func_175684_a. turnToRichSoil lifts entities resting in the top
 * sixteenth so they end up on top of the full block.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.common.compat.FluidloggingCompat;
import com.rendario.farmersdelightlegacy.common.registry.ModBlocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.BlockFenceGate;
import net.minecraft.block.BlockTrapDoor;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.FarmlandWaterManager;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockRichSoilFarmland extends BlockFarmland {
	public BlockRichSoilFarmland() {
		this.func_149711_c(0.7F);
		this.func_149752_b(2.7F);
		this.func_149672_a(SoundType.field_185849_b);
		// The default state starts dry, with moisture 0.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176531_a, 0));
		this.func_149675_a(true);
	}

	public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random rand) {
		if (worldIn.field_72995_K) {
			return;
		}

		int moisture = state.func_177229_b(field_176531_a);
		// Either water in range or a true result from func_175727_C for the block above counts as
		// wet.
		if (hasWater(worldIn, pos) || worldIn.func_175727_C(pos.func_177984_a())) {
			if (moisture < 7) {
				// A wet block jumps to 7 in one call (for example from 2 to 7), so plant boosting
				// only starts on a later call.
				worldIn.func_180501_a(pos, state.func_177226_a(field_176531_a, 7), 2);
			} else {
				// Fully moist farmland also boosts nearby plants
				BlockRichSoil.tryBoostingPlantsAboveAndBelow(worldIn, pos, rand);
			}
		} else if (moisture > 0) {
			// Without water, moisture drops by one per call, from 7 to 0 in seven calls, and then
			// stays at 0; this method never converts the block to rich soil itself.
			worldIn.func_180501_a(pos, state.func_177226_a(field_176531_a, moisture - 1), 2);
		}
	}

	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
		if (!worldIn.field_72995_K && !canRemainFarmland(worldIn, pos)) {
			turnToRichSoil(worldIn, pos);
		}

	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
		if (!worldIn.field_72995_K && !canRemainFarmland(worldIn, pos)) {
			// This path does not call turnToRichSoil directly; it passes pos, this block and a
			// delay of 1 to func_175684_a instead.
			worldIn.func_175684_a(pos, this, 1);
		}
	}

	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
		if (!worldIn.field_72995_K && !canRemainFarmland(worldIn, pos)) {
			turnToRichSoil(worldIn, pos);
		}

	}

	public void func_180658_a(World worldIn, BlockPos pos, Entity entityIn, float fallDistance) {
		// The fall is only forwarded to the entity with 1.0F, and the block is left unchanged on
		// landing.
		entityIn.func_180430_e(fallDistance, 1.0F);
	}

	/**
	 * Drops the rich soil item rather than this block, matching the pick-block stack below.
	 */
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return Item.func_150898_a(ModBlocks.RICH_SOIL);
	}

	@SideOnly(Side.CLIENT)
	public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state) {
		return new ItemStack(ModBlocks.RICH_SOIL);
	}

	private boolean hasWater(World worldIn, BlockPos pos) {
		// Covers the 9 by 9 area at this level and the level above, 162 positions, through
		// FluidloggingCompat; the Forge ticket is only checked when none of them contains water.
		for (BlockPos blockpos : BlockPos.func_177975_b(pos.func_177982_a(-4, 0, -4), pos.func_177982_a(4, 1, 4))) {
			if (FluidloggingCompat.containsWater(worldIn, blockpos)) {
				return true;
			}
		}
		return FarmlandWaterManager.hasBlockWaterTicket(worldIn, pos);
	}

	private boolean canRemainFarmland(World world, BlockPos pos) {
		IBlockState blockState = world.func_180495_p(pos.func_177984_a());
		Block block = blockState.func_177230_c();
		// Stays farmland when the material above fails func_76220_a, or when the block is a fence
		// gate, a trapdoor, or one of the two listed Blocks constants, even if solid.
		return !blockState.func_185904_a().func_76220_a() || block instanceof BlockFenceGate || block instanceof BlockTrapDoor || block == Blocks.field_150440_ba || block == Blocks.field_150423_aK;
	}

	private void turnToRichSoil(World worldIn, BlockPos pos) {
		worldIn.func_175656_a(pos, ModBlocks.RICH_SOIL.func_176223_P());
		// The box spans y+15/16 to y+1. An entity whose bottom is at y+0.97 gets min(0.0625, 0.03)
		// + 0.001 and ends at y+1.001; one whose bottom is at y+15/16 or lower is lifted the full
		// 0.0625.
		AxisAlignedBB soilBox = (new AxisAlignedBB(0.0D, 15.0D / 16.0D, 0.0D, 1.0D, 1.0D, 1.0D)).func_186670_a(pos);
		// Push entities standing on the farmland up so they don't sink into the full soil block
		for (Entity entity : worldIn.func_72839_b(null, soilBox)) {
			double offset = Math.min(soilBox.field_72337_e - soilBox.field_72338_b,
					soilBox.field_72337_e - entity.func_174813_aQ().field_72338_b);
			entity.func_70634_a(entity.field_70165_t, entity.field_70163_u + offset + 0.001D, entity.field_70161_v);
		}

	}

	@Override
	public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable) {
		// Only the top face can hold a plant.
		if (direction != EnumFacing.UP)
			return false;
		IBlockState plant = plantable.getPlant(world, pos.func_177984_a());
		Block plantBlock = plant.func_177230_c();
		EnumPlantType plantType = plantable.getPlantType(world, pos.func_177984_a());

		// Any plant of type Crop is accepted outright; the two listed Blocks constants are
		// accepted whatever their type, and everything else falls back to the parent's rules.
		if (plantType == EnumPlantType.Crop) {
			return true;
		} else {
			if (plantBlock == Blocks.field_150394_bc || plantBlock == Blocks.field_150393_bb) {
				return true;
			} else {
				return super.canSustainPlant(state, world, pos, direction, plantable);
			}
		}
	}

	@Override
	public boolean isFertile(World world, BlockPos pos) {
		IBlockState state = world.func_180495_p(pos);
		// Returns false once moisture reaches 0, and also when the block at pos is no longer this
		// one, for example after it has turned into rich soil.
		return state.func_177230_c() == this && state.func_177229_b(field_176531_a) > 0;
	}
}
