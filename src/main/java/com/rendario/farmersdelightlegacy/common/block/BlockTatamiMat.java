/*
 * Defines a flat mat that spans two blocks; both halves share one facing and differ only by PART.
 * func_180642_a picks a facing whose next block passes func_176200_f. func_180633_a creates the
 * HEAD there if the block beneath has a solid top, and otherwise breaks the new FOOT.
 * func_189540_a removes a half whose partner is gone, or both halves once the support below loses
 * its solid top. The facing always points from FOOT to HEAD, so each half finds its partner from
 * PART and facing alone.
 */
package com.rendario.farmersdelightlegacy.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Two-part (foot/head) flat mat block that needs solid ground below both parts.
 */
public class BlockTatamiMat extends BlockHorizontal {

	/**
	 * The strings "foot" and "head" are the values func_176610_l reports for the PART property.
	 */
	public enum EnumMatPart implements IStringSerializable {
		FOOT("foot"),
		HEAD("head");

		private final String name;

		EnumMatPart(String name) {
			this.name = name;
		}

		@Override
		public String func_176610_l() {
			return this.name;
		}
	}

	public static final PropertyEnum<EnumMatPart> PART = PropertyEnum.func_177709_a("part", EnumMatPart.class);

	/**
	 * One eighth of a block tall over the full footprint; both bounding-box methods below return
	 * it.
	 */
	private static final AxisAlignedBB SHAPE = new AxisAlignedBB(0, 0, 0, 1, 0.125, 1);

	public BlockTatamiMat() {
		super(Material.field_151593_r);
		func_149711_c(0.3f);
		func_149752_b(0.3f);
		func_149672_a(SoundType.field_185854_g);
		this.func_180632_j(this.field_176227_L.func_177621_b()
				.func_177226_a(field_185512_D, EnumFacing.NORTH)
				.func_177226_a(PART, EnumMatPart.FOOT));
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		return SHAPE;
	}

	@Override
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
		return SHAPE;
	}

	@Override
	public boolean func_149686_d(IBlockState state) {
		return false;
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
		return BlockFaceShape.UNDEFINED;
	}

	@Override
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		// Tries the placer's func_174811_aO direction first and switches to the opposite only when
		// that side fails func_176200_f and the opposite passes. Example: north blocked and south
		// free gives south. If both are blocked, north is kept and func_180633_a later breaks the
		// block.
		EnumFacing placementFacing = placer.func_174811_aO();
		BlockPos pairPos = pos.func_177972_a(placementFacing);
		IBlockState pairState = worldIn.func_180495_p(pairPos);
		if (!pairState.func_177230_c().func_176200_f(worldIn, pairPos)) {
			EnumFacing opposite = placementFacing.func_176734_d();
			BlockPos oppositePairPos = pos.func_177972_a(opposite);
			IBlockState oppositePairState = worldIn.func_180495_p(oppositePairPos);
			if (oppositePairState.func_177230_c().func_176200_f(worldIn, oppositePairPos)) {
				placementFacing = opposite;
			}
		}
		return this.func_176223_P().func_177226_a(field_185512_D, placementFacing).func_177226_a(PART, EnumMatPart.FOOT);
	}

	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos) {
		// Besides the inherited check, the block below must report a solid top side.
		return super.func_176196_c(worldIn, pos) && worldIn.func_180495_p(pos.func_177977_b()).isSideSolid(worldIn, pos.func_177977_b(), EnumFacing.UP);
	}

	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
		super.func_180633_a(worldIn, pos, state, placer, stack);
		if (worldIn.field_72995_K) return;

		// The HEAD goes one step along the facing and keeps the FOOT's facing. It needs both a
		// func_176200_f space and a solid-topped block beneath it.
		BlockPos pairPos = pos.func_177972_a(state.func_177229_b(field_185512_D));
		IBlockState pairTargetState = worldIn.func_180495_p(pairPos);
		if (pairTargetState.func_177230_c().func_176200_f(worldIn, pairPos) && worldIn.func_180495_p(pairPos.func_177977_b()).isSideSolid(worldIn, pairPos.func_177977_b(), EnumFacing.UP)) {
			worldIn.func_180501_a(pairPos, state.func_177226_a(PART, EnumMatPart.HEAD), 3);
		} else {
			// If we can't create a valid pair space, break this block.
			worldIn.func_175655_b(pos, true);
		}
	}

	@Override
	public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player) {
		// Acts only for a FOOT broken while field_75098_d is set: its HEAD is cleared with
		// func_175698_g before super runs. Breaking a HEAD takes no extra action here.
		if (!worldIn.field_72995_K && player.field_71075_bZ.field_75098_d && state.func_177229_b(PART) == EnumMatPart.FOOT) {
			BlockPos pairPos = pos.func_177972_a(state.func_177229_b(field_185512_D));
			IBlockState pairState = worldIn.func_180495_p(pairPos);
			if (pairState.func_177230_c() == this && pairState.func_177229_b(PART) == EnumMatPart.HEAD) {
				worldIn.func_175698_g(pairPos);
			}
		}
		super.func_176208_a(worldIn, pos, state, player);
	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
		// A FOOT looks along its facing and a HEAD looks the opposite way, because the facing
		// points from FOOT to HEAD.
		EnumFacing toPair = state.func_177229_b(PART) == EnumMatPart.FOOT ? state.func_177229_b(field_185512_D) : state.func_177229_b(field_185512_D).func_176734_d();
		BlockPos pairPos = pos.func_177972_a(toPair);
		IBlockState pairState = worldIn.func_180495_p(pairPos);

		// The partner must be this block with the other PART; a neighbour with the same PART
		// counts as missing.
		boolean pairValid = pairState.func_177230_c() == this && pairState.func_177229_b(PART) != state.func_177229_b(PART);
		boolean hasSupport = worldIn.func_180495_p(pos.func_177977_b()).isSideSolid(worldIn, pos.func_177977_b(), EnumFacing.UP);

		// The partner check comes first, so a lone half is only removed and never reaches the
		// support check. Both early returns skip super.
		if (!pairValid) {
			// Our partner disappeared, so we have to break the block as well.
			worldIn.func_175698_g(pos);
			return;
		}

		if (!hasSupport) {
			// Block is not supported anymore, so both sides are breaking.
			if (!worldIn.field_72995_K) {
				// Determine which part is which
				BlockPos footPos = state.func_177229_b(PART) == EnumMatPart.FOOT ? pos : pairPos;
				BlockPos headPos = state.func_177229_b(PART) == EnumMatPart.FOOT ? pairPos : pos;
				// Both positions are read again, and each removal is guarded by a check that the
				// block there is still this type.
				IBlockState footState = worldIn.func_180495_p(footPos);
				IBlockState headState = worldIn.func_180495_p(headPos);
				// Break with drop for the foot
				if (footState.func_177230_c() == this) {
					worldIn.func_175655_b(footPos, true);
				}
				// Remove the head without drop
				if (headState.func_177230_c() == this) {
					worldIn.func_175698_g(headPos);
				}
			}
			return;
		}

		super.func_189540_a(state, worldIn, pos, blockIn, fromPos);
	}

	@Override
	public IBlockState func_185499_a(IBlockState state, Rotation rot) {
		return state.func_177226_a(field_185512_D, rot.func_185831_a(state.func_177229_b(field_185512_D)));
	}

	@Override
	public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(field_185512_D)));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[]{field_185512_D, PART});
	}

	@Override
	public int func_176201_c(IBlockState state) {
		// The horizontal index takes values 0-3, and HEAD adds 4; func_176203_a masks with 3 and
		// 4. Example: index 1 as HEAD gives 5, which decodes to index 1 and HEAD.
		int meta = state.func_177229_b(field_185512_D).func_176736_b();
		if (state.func_177229_b(PART) == EnumMatPart.HEAD) {
			meta |= 4;
		}
		return meta;
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		EnumFacing facing = EnumFacing.func_176731_b(meta & 3);
		EnumMatPart part = (meta & 4) != 0 ? EnumMatPart.HEAD : EnumMatPart.FOOT;
		return this.func_176223_P().func_177226_a(field_185512_D, facing).func_177226_a(PART, part);
	}
}
