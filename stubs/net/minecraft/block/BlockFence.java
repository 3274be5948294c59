// Stand-in for Minecraft's net.minecraft.block.BlockFence: a post joining fences, gates and solid sides.
package net.minecraft.block;

import java.util.List;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockFence extends Block {
    public static final PropertyBool field_176526_a = PropertyBool.func_177716_a("north"); // NORTH
    public static final PropertyBool field_176525_b = PropertyBool.func_177716_a("east"); // EAST
    public static final PropertyBool field_176527_M = PropertyBool.func_177716_a("south"); // SOUTH
    public static final PropertyBool field_176528_N = PropertyBool.func_177716_a("west"); // WEST
    protected static final AxisAlignedBB PILLAR_AABB = new AxisAlignedBB(0.375D, 0.0D, 0.375D, 0.625D, 1.5D, 0.625D);

    public BlockFence(Material material, MapColor mapColor) {
        super(material, mapColor);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176526_a, false).func_177226_a(field_176525_b, false)
                .func_177226_a(field_176527_M, false).func_177226_a(field_176528_N, false));
    }

    @Override
    public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes,
                              Entity entity, boolean isActualState) {
        // Only the centre post collides here, while Minecraft also adds a box for each joined
        // side.
        func_185492_a(pos, entityBox, collidingBoxes, PILLAR_AABB);
    }

    /** canConnectTo */
    public boolean func_176524_e(IBlockAccess world, BlockPos pos, EnumFacing facing) {
        IBlockState state = world.func_180495_p(pos);
        BlockFaceShape shape = state.func_193401_d(world, pos, facing);
        Block block = state.func_177230_c();
        boolean gateOrFence = shape == BlockFaceShape.MIDDLE_POLE && (state.func_185904_a() == field_149764_J || block instanceof BlockFenceGate);
        return !func_194142_e(block) && shape == BlockFaceShape.SOLID || gateOrFence;
    }

    /** isExcepBlockForAttachWithPiston: blocks a fence never joins although their side is solid */
    protected static boolean func_194142_e(Block block) {
        // Only liquids are excluded here; Minecraft also keeps fences off leaves, glass,
        // glowstone, ice, pumpkins, melons, barriers and a few others.
        return block instanceof BlockLiquid;
    }

    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_177226_a(field_176526_a, func_176524_e(world, pos.func_177978_c(), EnumFacing.SOUTH))
                .func_177226_a(field_176525_b, func_176524_e(world, pos.func_177974_f(), EnumFacing.WEST))
                .func_177226_a(field_176527_M, func_176524_e(world, pos.func_177968_d(), EnumFacing.NORTH))
                .func_177226_a(field_176528_N, func_176524_e(world, pos.func_177976_e(), EnumFacing.EAST));
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return 0;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{field_176526_a, field_176525_b, field_176528_N, field_176527_M});
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        return face != EnumFacing.UP && face != EnumFacing.DOWN ? BlockFaceShape.MIDDLE_POLE : BlockFaceShape.CENTER;
    }
}
