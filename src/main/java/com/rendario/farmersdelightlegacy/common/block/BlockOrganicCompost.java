/*
 * A compost block that matures through random ticks. On each server-side tick, with a probability
 * DecompositionRecipeManager gives for this position, it either advances LEVEL by one or, once
 * LEVEL has reached getMaxCompostingStage, turns into rich soil. LEVEL is stored directly as block
 * metadata, and comparators read how many stages remain.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.common.recipe.manager.DecompositionRecipeManager;
import com.rendario.farmersdelightlegacy.common.registry.ModBlocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockOrganicCompost extends Block {
	/**
	 * The range 0 to 7 matches getMaxCompostingStage and the metadata clamp below, and fits in
	 * four metadata bits.
	 */
	public static final PropertyInteger LEVEL = PropertyInteger.func_177719_a("level", 0, 7);

	public BlockOrganicCompost() {
		super(Material.field_151578_c);
		func_149711_c(1.2F);
		func_149672_a(SoundType.field_185850_c);
		// Enables random ticking; without it the composting tick never runs.
		func_149675_a(true);
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(LEVEL, 0));
	}

	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
		if (worldIn.field_72995_K) {
			return;
		}

		float chance = DecompositionRecipeManager.getDecompositionChance(worldIn, pos);
		// With a chance of 0.25, any roll above 0.25 returns early, so about one tick in four
		// progresses; a chance of 1 or more always progresses.
		if (rand.nextFloat() > chance) {
			return;
		}

		int level = state.func_177229_b(LEVEL);

		// At level 7 the block is replaced rather than incremented, so going from 0 to soil takes
		// eight successful ticks; flag 3 updates neighbours and clients.
		if (level >= getMaxCompostingStage()) {
			worldIn.func_180501_a(pos, ModBlocks.RICH_SOIL.func_176223_P(), 3);
		} else {
			worldIn.func_180501_a(pos, state.func_177226_a(LEVEL, level + 1), 3);
		}
	}

	public int getMaxCompostingStage() {
		return 7;
	}

	@Override
	public boolean func_149740_M(IBlockState state) {
		return true;
	}

	// Comparator output shrinks as composting progresses
	@Override
	public int func_180641_l(IBlockState blockState, World worldIn, BlockPos pos) {
		// Level 0 gives 8 and level 7 gives 1, so the output is never 0 while the block exists.
		return getMaxCompostingStage() + 1 - blockState.func_177229_b(LEVEL);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) {
		super.func_180655_c(stateIn, worldIn, pos, rand);

		if (rand.nextInt(10) == 0) {
			worldIn.func_175688_a(EnumParticleTypes.TOWN_AURA, pos.func_177958_n() + rand.nextFloat(), pos.func_177956_o() + 1.1D, pos.func_177952_p() + rand.nextFloat(), 0.0D, 0.0D, 0.0D);
		}
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(LEVEL);
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Clamping keeps metadata outside 0 to 7 from being rejected by the property.
		return func_176223_P().func_177226_a(LEVEL, Math.max(0, Math.min(7, meta)));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, LEVEL);
	}
}
