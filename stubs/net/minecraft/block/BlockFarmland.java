// Stand-in for Minecraft's net.minecraft.block.BlockFarmland: tilled soil that is moist near water, dries out, and
// turns back to dirt when trampled or covered.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.FarmlandWaterManager;

public class BlockFarmland extends Block {
    public static final PropertyInteger field_176531_a = PropertyInteger.func_177719_a("moisture", 0, 7); // MOISTURE
    protected static final AxisAlignedBB field_194405_c = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.9375D, 1.0D); // FARMLAND_AABB

    protected BlockFarmland() {
        super(Material.field_151578_c);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176531_a, 0));
        func_149675_a(true);
        func_149713_g(255);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return field_194405_c;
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
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        int moisture = state.func_177229_b(field_176531_a);
        if (!hasWater(world, pos) && !world.func_175727_C(pos.func_177984_a())) {
            if (moisture > 0) {
                world.func_180501_a(pos, state.func_177226_a(field_176531_a, moisture - 1), 2);
            } else if (!hasCrops(world, pos)) {
                func_190970_b(world, pos);
            }
        } else if (moisture < 7) {
            world.func_180501_a(pos, state.func_177226_a(field_176531_a, 7), 2);
        }
    }

    @Override
    public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance) {
        // Any large enough living entity tramples here; Minecraft also needs the mobGriefing rule
        // for non-players, and Forge fires its farmland trample event first.
        if (!world.field_72995_K && world.field_73012_v.nextFloat() < fallDistance - 0.5F && entity instanceof net.minecraft.entity.EntityLivingBase
                && entity.field_70130_N * entity.field_70130_N * entity.field_70131_O > 0.512F) {
            func_190970_b(world, pos);
        }
        super.func_180658_a(world, pos, entity, fallDistance);
    }

    /** turnToDirt */
    protected static void func_190970_b(World world, BlockPos pos) {
        // Entities standing in the block are not lifted onto the new dirt here, as they are in
        // Minecraft.
        world.func_175656_a(pos, Blocks.field_150346_d.func_176223_P());
    }

    private boolean hasCrops(World world, BlockPos pos) {
        Block block = world.func_180495_p(pos.func_177984_a()).func_177230_c();
        return block instanceof net.minecraftforge.common.IPlantable
                && canSustainPlant(world.func_180495_p(pos), world, pos, EnumFacing.UP, (net.minecraftforge.common.IPlantable) block);
    }

    private boolean hasWater(World world, BlockPos pos) {
        for (BlockPos near : BlockPos.func_177975_b(pos.func_177982_a(-4, 0, -4), pos.func_177982_a(4, 1, 4))) {
            if (world.func_180495_p(near).func_185904_a() == Material.field_151586_h) {
                return true;
            }
        }
        return FarmlandWaterManager.hasBlockWaterTicket(world, pos);
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        if (world.func_180495_p(pos.func_177984_a()).func_185904_a().func_76220_a()) {
            func_190970_b(world, pos);
        }
    }

    @Override
    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
        if (world.func_180495_p(pos.func_177984_a()).func_185904_a().func_76220_a()) {
            func_190970_b(world, pos);
        }
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Blocks.field_150346_d.func_180660_a(Blocks.field_150346_d.func_176223_P(), rand, fortune);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176531_a, meta & 7);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176531_a);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{field_176531_a});
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        return face == EnumFacing.DOWN ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
    }
}
