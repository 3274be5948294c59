/*
 * Feast block with four servings, using a bowl container and leftovers, whose light level and
 * client-side sparkle particles both scale with the SERVINGS value; its two-box shape never
 * changes.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.client.particle.ParticleSparkle;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public final class BlockGleamingSalad extends BlockFeast {

	private static final FoodShape SHAPE = new FoodShape(
			FoodShape.box( 3,  0,  3, 13,  2, 13),
			FoodShape.box( 2,  2,  2, 14,  6, 14)
		);
	
	public BlockGleamingSalad() {
		super(4, "gleaming_salad", "minecraft:bowl", true);
		func_149711_c(0.5F);
	}
	
	@Override
	protected FoodShape getShape(IBlockState state) {
		return SHAPE;
	}

	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
		// Light rises by 3 per remaining serving: 4 servings give 12, and 0 gives 0.
		return func_176221_a(state, world, pos).func_177229_b(SERVINGS) * 3;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState state, World world, BlockPos pos, Random random) {
		int servings = func_176221_a(state, world, pos).func_177229_b(SERVINGS);

		// Chance per call is 5% per serving, so 4 servings give 0.2; the sparkle sits at half
		// height, between 0.25 and 0.75 across the block in each horizontal axis.
		if (random.nextFloat() < 0.05F * servings)
			ParticleSparkle.spawn(world,
					pos.func_177958_n() + 0.25 + random.nextDouble() * 0.5,
					pos.func_177956_o() + 0.5,
					pos.func_177952_p() + 0.25 + random.nextDouble() * 0.5
			);
	}
	
}
