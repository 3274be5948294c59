/*
 * Defines a block that faces one of six directions and can pair with one neighbour of the same
 * type. On placement, func_180642_a marks the new block PAIRED when it is placed against an
 * unpaired block of this type while func_70093_af is false. func_180633_a then rewrites that
 * neighbour to point back and be PAIRED too. func_189540_a clears PAIRED once the block that the
 * facing points at is no longer this type. Facing and PAIRED share one metadata value.
 */
package com.rendario.farmersdelightlegacy.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDirectional;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockTatami extends BlockDirectional {

	public static final PropertyBool PAIRED = PropertyBool.func_177716_a("paired");

	public BlockTatami() {
		super(Material.field_151580_n);
		func_149711_c(0.8f);
		func_149752_b(0.8f);
		func_149672_a(SoundType.field_185854_g);
		// The default state faces DOWN and is unpaired, which matches the fallback in
		// func_176203_a.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176387_N, EnumFacing.DOWN).func_177226_a(PAIRED, false));
	}

	@Override
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		// targetPos is the neighbour in direction facing.func_176734_d(), and the new state's
		// facing is set to that same direction. So a paired block's facing always points at its
		// partner, which func_180633_a and func_189540_a rely on.
		BlockPos targetPos = pos.func_177972_a(facing.func_176734_d());
		IBlockState targetState = worldIn.func_180495_p(targetPos);
		boolean canPair = !placer.func_70093_af() && targetState.func_177230_c() == this && !targetState.func_177229_b(PAIRED);
		return this.func_176223_P().func_177226_a(field_176387_N, facing.func_176734_d()).func_177226_a(PAIRED, canPair);
	}

	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
		super.func_180633_a(worldIn, pos, state, placer, stack);
		if (!worldIn.field_72995_K && !placer.func_70093_af()) {
			BlockPos facingPos = pos.func_177972_a(state.func_177229_b(field_176387_N));
			IBlockState facingState = worldIn.func_180495_p(facingPos);
			if ((facingState.func_177230_c() == this) && !facingState.func_177229_b(PAIRED)) {
				// The partner gets this block's state with the facing reversed and PAIRED true,
				// written with flags 3, so each half points at the other.
				worldIn.func_180501_a(facingPos, state.func_177226_a(field_176387_N, state.func_177229_b(field_176387_N).func_176734_d()).func_177226_a(PAIRED, true), 3);
			}
		}
	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
		// Only a change reported from the partner position counts. When the pairing is cleared,
		// the early return skips super.
		if (state.func_177229_b(PAIRED) && fromPos.equals(pos.func_177972_a(state.func_177229_b(field_176387_N)))) {
			IBlockState facingState = worldIn.func_180495_p(fromPos);
			if (facingState.func_177230_c() != this) {
				worldIn.func_180501_a(pos, state.func_177226_a(PAIRED, false), 3);
				return;
			}
		}
		super.func_189540_a(state, worldIn, pos, blockIn, fromPos);
	}

	@Override
	public IBlockState func_185499_a(IBlockState state, Rotation rot) {
		return state.func_177226_a(field_176387_N, rot.func_185831_a(state.func_177229_b(field_176387_N)));
	}

	@Override
	public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(field_176387_N)));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[]{field_176387_N, PAIRED});
	}

	@Override
	public int func_176201_c(IBlockState state) {
		// The facing index takes values up to 7, and PAIRED adds 8. Example: index 5 paired gives
		// 13, which decodes to 13 & 7 = 5 and paired because 13 & 8 = 8.
		int meta = state.func_177229_b(field_176387_N).func_176745_a();
		if (state.func_177229_b(PAIRED)) {
			meta |= 8;
		}
		return meta;
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		EnumFacing facing = EnumFacing.func_82600_a(meta & 7);
		// A null result from func_82600_a falls back to DOWN.
		if (facing == null) {
			facing = EnumFacing.DOWN;
		}
		return this.func_176223_P()
				.func_177226_a(field_176387_N, facing)
				.func_177226_a(PAIRED, (meta & 8) != 0);
	}
}
