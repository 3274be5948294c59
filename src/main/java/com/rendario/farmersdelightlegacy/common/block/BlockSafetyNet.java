/*
 * Defines a thin horizontal net that cancels fall handling for entities that are not sneaking and
 * bounces them upward. Sneaking entities get the inherited fall and landing behavior instead.
 * Selection and collision use the same slab.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.common.compat.FluidloggingCompat;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockSafetyNet extends Block {

    /**
     * A full-width slab 2/16 thick, from y 0.4375 to 0.5625, centered in the block's height.
     */
    private static final AxisAlignedBB SHAPE = new AxisAlignedBB(0, 0.4375D, 0, 1.0D, 0.5625D, 1.0D);

    public BlockSafetyNet() {
        super(Material.field_151593_r);
        func_149711_c(0.2F);
        func_149752_b(0.2F);
        func_149672_a(SoundType.field_185854_g);
    }

    protected BlockStateContainer func_180661_e() {
        return FluidloggingCompat.createBlockState(this);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Every state maps to metadata 0, so metadata carries no state information.
        return 0;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return SHAPE;
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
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
    public void func_180658_a(World worldIn, BlockPos pos, Entity entityIn, float fallDistance) {
        if (entityIn.func_70093_af()) {
            super.func_180658_a(worldIn, pos, entityIn, fallDistance);
        } else {
            // Non-sneaking entities get func_180430_e with the fall distance and 0, in place of
            // the inherited handling.
            entityIn.func_180430_e(fallDistance, 0);
        }
    }

    @Override
    public void func_176216_a(World worldIn, Entity entityIn) {
        if (entityIn.func_70093_af()) {
            super.func_176216_a(worldIn, entityIn);
        } else {
            bounceEntity(entityIn);
        }
    }

    private void bounceEntity(Entity entityIn) {
        // Only downward motion is reversed, scaled by 0.6 for living entities and 0.8 for others.
        // A living entity arriving at -0.5 leaves at 0.3; upward or zero motion is left unchanged.
        if (entityIn.field_70181_x < 0.0D) {
            double weightOffset = entityIn instanceof EntityLivingBase ? 0.6 : 0.8;
            entityIn.field_70181_x = -entityIn.field_70181_x * weightOffset;
        }
    }

    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }
}
