/*
 * Defines a thin rope fence that links to other rope fences, to rope fence gates set crosswise to
 * the link, and to solid faces of other blocks. func_176221_a recomputes the four connection
 * properties from the neighbors. The outline, collision and ray-trace methods all build their
 * boxes from that computed state, so the stored state never decides a shape. getShape is the
 * shared builder: a central post plus one arm per connected side, at a height the caller picks.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.common.compat.FluidloggingCompat;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockFence;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockRopeFence extends BlockFence {

    /**
     * Post and arms span 7/16 to 9/16 on their narrow axes, a rod 2/16 wide centered in the block.
     */
    private static final double EDGE_MIN = 0.4375;
    private static final double EDGE_MAX = 0.5625;

    public BlockRopeFence() {
        super(Material.field_151575_d, MapColor.field_151663_o);
        func_149711_c(1);
        func_149752_b(1);
        func_149672_a(SoundType.field_185848_a);
    }

    protected BlockStateContainer func_180661_e() {
        return FluidloggingCompat.createBlockState(this, field_176526_a, field_176525_b, field_176527_M, field_176528_N);
    }

    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public boolean func_176524_e(IBlockAccess world, BlockPos pos, EnumFacing facing) {
        IBlockState blockState = world.func_180495_p(pos);
        // Rope fences always link to each other. A rope fence gate links only when the link runs
        // along a horizontal axis that differs from the gate's own facing axis, so the gate sits
        // across the fence line.
        if (blockState.func_177230_c() instanceof BlockRopeFence) {
            return true;
        } else if (blockState.func_177230_c() instanceof BlockRopeFenceGate) {
            EnumFacing.Axis axis = facing.func_176740_k();
            return axis.func_176722_c() && blockState.func_177229_b(BlockRopeFenceGate.field_185512_D).func_176740_k() != axis;
        } else {
            // Any other block links only when func_194142_e returns false for it and its face
            // toward this fence is BlockFaceShape.SOLID.
            return !func_194142_e(blockState.func_177230_c()) && blockState.func_193401_d(world, pos, facing) == BlockFaceShape.SOLID;
        }
    }

    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        // Each connection property is read fresh from the neighbor at one adjacent position,
        // paired with the EnumFacing constant passed to the link test. Nothing is cached, so each
        // call reads the world again.
        return state.func_177226_a(field_176526_a, this.func_176524_e(world, pos.func_177978_c(), EnumFacing.SOUTH))
                .func_177226_a(field_176525_b, this.func_176524_e(world, pos.func_177974_f(), EnumFacing.WEST))
                .func_177226_a(field_176527_M, this.func_176524_e(world, pos.func_177968_d(), EnumFacing.NORTH))
                .func_177226_a(field_176528_N, this.func_176524_e(world, pos.func_177976_e(), EnumFacing.EAST));
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        // Top and bottom report CENTER, while every horizontal face reports UNDEFINED.
        return face.func_176740_k().func_176722_c() ? BlockFaceShape.UNDEFINED : BlockFaceShape.CENTER;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        // The outline is one box that reaches from the post to the block edge on each connected
        // side. For example, if only field_176525_b is linked, it spans x 0.4375 to 1 and z 0.4375
        // to 0.5625 at full height. Two links at a right angle give a square that also covers the
        // empty corner.
        state = func_176221_a(state, source, pos);
        return new AxisAlignedBB(
                state.func_177229_b(field_176528_N) ? 0 : EDGE_MIN,
                0,
                state.func_177229_b(field_176526_a) ? 0 : EDGE_MIN,
                state.func_177229_b(field_176525_b) ? 1 : EDGE_MAX,
                1,
                state.func_177229_b(field_176527_M) ? 1 : EDGE_MAX);
    }

    @Override
    public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState) {
        // A stored state gets its connections computed first, so collision follows the current
        // neighbors.
        if (!isActualState) {
            state = func_176221_a(state, worldIn, pos);
        }

        // Collision is taller than the rendered shape so entities cannot step over it
        for (AxisAlignedBB box : getShape(state, 1.5)) {
            func_185492_a(pos, entityBox, collidingBoxes, box);
        }
    }

    @Nullable
    public RayTraceResult func_180636_a(IBlockState state, World worldIn, BlockPos pos, Vec3d start, Vec3d end) {
        // Each getShape box is traced on its own and the hit nearest start wins. A ray through the
        // empty corner of an L-shaped fence therefore misses, unlike with the square outline. The
        // result is null when no box is hit.
        RayTraceResult closestIntercept = null;

        for (AxisAlignedBB shape : getShape(func_176221_a(state, worldIn, pos), 1)) {
            RayTraceResult intercept = func_185503_a(pos, start, end, shape);
            if (intercept != null) {
                if (closestIntercept == null || start.func_72436_e(intercept.field_72307_f) < start.func_72436_e(closestIntercept.field_72307_f)) {
                    closestIntercept = intercept;
                }
            }
        }
        return closestIntercept;
    }

    /**
     * Builds up to five block-local boxes: the post, then one arm for each connected side,
     * reaching to z 0, z 1, x 0 or x 1 in that order. All arms share the given height, which is 1
     * for ray tracing and 1.5 for collision.
     */
    private static List<AxisAlignedBB> getShape(IBlockState state, double height) {
        List<AxisAlignedBB> shapes = new ArrayList<>(5);

        shapes.add(new AxisAlignedBB(EDGE_MIN, 0, EDGE_MIN, EDGE_MAX, height, EDGE_MAX));

        if (state.func_177229_b(field_176526_a)) {
            shapes.add(new AxisAlignedBB(EDGE_MIN, 0, 0, EDGE_MAX, height, EDGE_MIN));
        }

        if (state.func_177229_b(field_176527_M)) {
            shapes.add(new AxisAlignedBB(EDGE_MIN, 0, EDGE_MAX, EDGE_MAX, height, 1));
        }

        if (state.func_177229_b(field_176528_N)) {
            shapes.add(new AxisAlignedBB(0, 0, EDGE_MIN, EDGE_MIN, height, EDGE_MAX));
        }

        if (state.func_177229_b(field_176525_b)) {
            shapes.add(new AxisAlignedBB(EDGE_MAX, 0, EDGE_MIN, 1, height, EDGE_MAX));
        }

        return shapes;
    }

    @Override
    public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return 20;
    }

    @Override
    public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return 5;
    }
}
