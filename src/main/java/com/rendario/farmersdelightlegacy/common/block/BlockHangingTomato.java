/*
 * Tomato vine variant that always reports having a rope and keeps only the property from
 * func_185524_e in its state and metadata. When it is broken on the server, a rope is put back if
 * rope permanence is enabled and the position now holds neither this block nor the configured
 * default rope vine.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.common.Configuration;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class BlockHangingTomato extends BlockTomatoVine {
	
	public BlockHangingTomato() {
		super(true);
	}
	
	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { func_185524_e() });
	}
	
	@Override
	public int func_176201_c(IBlockState state) {
		return func_185527_x(state);
	}
	
	@Override
	public IBlockState func_176203_a(int meta) {
		// Masking keeps only the low two bits, so meta 6 decodes as 2.
		return func_185528_e(meta & 0b00000011);
	}
	
	@Override
	protected boolean hasRope(IBlockState state) {
		return true;
	}
	
	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state) {
		// Parent removal runs first, so the check below sees whatever block is now at the
		// position.
		super.func_180663_b(world, pos, state);
		
		if (Configuration.enableTomatoRopePermanence && !world.field_72995_K && world.func_180495_p(pos).func_177230_c() != this && world.func_180495_p(pos).func_177230_c() != Configuration.getDefaultTomatoVineRopeBlock())
			placeRope(world, pos);
	}
	
}
