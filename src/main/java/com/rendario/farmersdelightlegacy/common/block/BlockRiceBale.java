/*
 * A directional bale block whose facing comes from the clicked face when placed. It stores that
 * facing's index as metadata and keeps it consistent when structures are rotated or mirrored. It
 * catches fire and burns, and it softens falls onto it.
 */
package com.rendario.farmersdelightlegacy.common.block;

import net.minecraft.block.BlockDirectional;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockRiceBale extends BlockDirectional {
	public BlockRiceBale() {
		super(Material.field_151580_n);
		this.func_149711_c(0.5F);
		this.func_149752_b(2.5F);
		this.func_149672_a(SoundType.field_185850_c);
		// The default state faces up, which is what metadata-less or default lookups return.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176387_N, EnumFacing.UP));
	}

	public void func_180658_a(World worldIn, BlockPos pos, Entity entityIn, float fallDistance) {
		// Passing 0.2 as the damage multiplier cuts fall damage on the bale to about a fifth; the
		// super call is skipped so normal fall damage is not applied as well.
		entityIn.func_180430_e(fallDistance, 0.2F);
	}

	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		// Facing is the clicked face itself, so a bale placed against a wall points out of that
		// wall.
		return this.func_176223_P().func_177226_a(field_176387_N, facing);
	}

	public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, EnumFacing face) {
		// How readily nearby fire spreads onto this block; the high value makes it catch quickly.
		return 60;
	}

	public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
		// Chance of being consumed once burning, lower than the spread value, so it ignites easily
		// but burns away more slowly.
		return 20;
	}

	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, field_176387_N);
	}

	public IBlockState func_185499_a(IBlockState state, Rotation rot) {
		return state.func_177226_a(field_176387_N, rot.func_185831_a(state.func_177229_b(field_176387_N)));
	}

	public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(field_176387_N)));
	}

	public int func_176201_c(IBlockState state) {
		// Metadata is the facing's index from 0 to 5, which the next method turns back into the
		// same facing.
		return state.func_177229_b(field_176387_N).func_176745_a();
	}

	public IBlockState func_176203_a(int meta) {
		// The facing lookup wraps indices modulo the six facings, so metadata from 6 to 15 still
		// gives a valid state.
		return this.func_176223_P().func_177226_a(field_176387_N, EnumFacing.func_82600_a(meta));
	}
}
