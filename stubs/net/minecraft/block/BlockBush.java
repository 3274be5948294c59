// Stand-in for Minecraft's net.minecraft.block.BlockBush with Forge's IPlantable: a plant that needs soil below and
// drops when it loses it.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

/**
 * Unlike Minecraft's fence gate: no collision or passability override.
 */
public class BlockBush extends Block implements IPlantable {
    protected static final AxisAlignedBB field_185515_b = new AxisAlignedBB(0.3D, 0.0D, 0.3D, 0.7D, 0.6D, 0.7D); // BUSH_AABB

    public BlockBush() {
        this(Material.field_151585_k);
    }

    public BlockBush(Material material) {
        // The map colour is fixed here, while Minecraft's BlockBush takes it from the material
        // passed in.
        this(material, MapColor.field_151660_b);
    }

    public BlockBush(Material material, MapColor mapColor) {
        super(material, mapColor);
        // No creative tab is set here, unlike Minecraft, which puts bushes in the decorations tab.
        func_149675_a(true);
    }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        IBlockState soil = world.func_180495_p(pos.func_177977_b());
        return super.func_176196_c(world, pos) && soil.func_177230_c().canSustainPlant(soil, world, pos.func_177977_b(), EnumFacing.UP, this);
    }

    /** canSustainBush */
    protected boolean func_185514_i(IBlockState state) {
        Block block = state.func_177230_c();
        return block == Blocks.field_150349_c || block == Blocks.field_150346_d || block == Blocks.field_150458_ak;
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        super.func_189540_a(state, world, pos, block, fromPos);
        func_176475_e(world, pos, state);
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        func_176475_e(world, pos, state);
    }

    /** checkAndDropBlock */
    protected void func_176475_e(World world, BlockPos pos, IBlockState state) {
        if (!func_180671_f(world, pos, state)) {
            func_176226_b(world, pos, state, 0);
            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        }
    }

    /** canBlockStay */
    public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
        if (state.func_177230_c() == this) {
            IBlockState soil = world.func_180495_p(pos.func_177977_b());
            return soil.func_177230_c().canSustainPlant(soil, world, pos.func_177977_b(), EnumFacing.UP, this);
        }
        return func_185514_i(world.func_180495_p(pos.func_177977_b()));
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return field_185515_b;
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185506_k;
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
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    /** As Forge: Crop for the vanilla crops and stems alone, Plains for the rest of the plants here */
    @Override
    public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
        // Forge's BlockBush gives the dead bush Desert, the lily pad Water, both mushrooms Cave
        // and nether wart Nether, while this stub gives them all Plains.
        return this == Blocks.field_150464_aj || this == Blocks.field_150459_bM || this == Blocks.field_150469_bN || this == Blocks.field_185773_cZ
                || this == Blocks.field_150394_bc || this == Blocks.field_150393_bb ? EnumPlantType.Crop : EnumPlantType.Plains;
    }

    @Override
    public IBlockState getPlant(IBlockAccess world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        return state.func_177230_c() == this ? state : func_176223_P();
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }
}
