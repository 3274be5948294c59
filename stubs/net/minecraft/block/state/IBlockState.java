// Stand-in for Minecraft's net.minecraft.block.state.IBlockState: one combination of a block's property values;
// its behaviour questions are answered by the block.
package net.minecraft.block.state;

import java.util.Collection;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public interface IBlockState {
    /** getPropertyKeys */
    Collection<IProperty<?>> func_177227_a();

    /** getValue */
    <T extends Comparable<T>> T func_177229_b(IProperty<T> property);

    /** withProperty */
    <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

    /** getProperties */
    Map<IProperty<?>, Comparable<?>> func_177228_b();

    /** getBlock */
    Block func_177230_c();

    /** getMaterial */
    @SuppressWarnings("deprecation")
    default Material func_185904_a() {
        return func_177230_c().func_149688_o(this);
    }

    /** isFullBlock */
    default boolean func_185913_b() {
        return func_177230_c().func_149730_j(this);
    }

    /** isFullCube */
    default boolean func_185917_h() {
        return func_177230_c().func_149686_d(this);
    }

    /** isOpaqueCube */
    default boolean func_185914_p() {
        return func_177230_c().func_149662_c(this);
    }

    /** isTopSolid */
    default boolean func_185898_k() {
        // This stub works out top solidity from the material and full-cube check without asking
        // the block, so a block's own isTopSolid override, such as a slab's, has no effect here,
        // unlike Minecraft, whose state asks block.isTopSolid.
        return func_185904_a().func_76220_a() && func_185917_h();
    }

    /** getLightValue */
    default int func_185906_d() {
        return func_177230_c().func_149750_m(this);
    }

    /** getActualState */
    default IBlockState func_185899_b(IBlockAccess world, BlockPos pos) {
        return func_177230_c().func_176221_a(this, world, pos);
    }

    /** getBoundingBox */
    default AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos) {
        return func_177230_c().func_185496_a(this, world, pos);
    }

    /** getCollisionBoundingBox */
    default AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos) {
        return func_177230_c().func_180646_a(this, world, pos);
    }

    /** getBlockFaceShape */
    default BlockFaceShape func_193401_d(IBlockAccess world, BlockPos pos, EnumFacing facing) {
        return func_177230_c().func_193383_a(world, this, pos, facing);
    }

    /** getBlockHardness */
    default float func_185887_b(World world, BlockPos pos) {
        return func_177230_c().func_176195_g(this, world, pos);
    }

    /** withRotation */
    default IBlockState func_185907_a(Rotation rotation) {
        return func_177230_c().func_185499_a(this, rotation);
    }

    /** withMirror */
    default IBlockState func_185902_a(Mirror mirror) {
        return func_177230_c().func_185471_a(this, mirror);
    }

    /** neighborChanged */
    default void func_189546_a(World world, BlockPos pos, Block block, BlockPos fromPos) {
        func_177230_c().func_189540_a(this, world, pos, block, fromPos);
    }

    default boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side) {
        return func_177230_c().isSideSolid(this, world, pos, side);
    }
}
