// Stand-in for Minecraft's net.minecraft.block.BlockFenceGate: a gate that opens away from the player.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockFenceGate extends BlockHorizontal {
    /**
     * An open gate gets no collision or passability change here, while Minecraft's open gate has
     * no collision box.
     */
    public static final PropertyBool field_176466_a = PropertyBool.func_177716_a("open"); // OPEN
    public static final PropertyBool field_176465_b = PropertyBool.func_177716_a("powered"); // POWERED
    public static final PropertyBool field_176467_M = PropertyBool.func_177716_a("in_wall"); // IN_WALL

    /**
     * The wood type is ignored here; Minecraft takes the gate's map colour from it.
     */
    public BlockFenceGate(BlockPlanks.EnumType type) {
        super(Material.field_151575_d);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176466_a, false).func_177226_a(field_176465_b, false)
                .func_177226_a(field_176467_M, false));
    }

    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        EnumFacing.Axis axis = state.func_177229_b(field_185512_D).func_176740_k();
        boolean inWall = axis == EnumFacing.Axis.Z && (world.func_180495_p(pos.func_177976_e()).func_177230_c() instanceof BlockWall
                || world.func_180495_p(pos.func_177974_f()).func_177230_c() instanceof BlockWall)
                || axis == EnumFacing.Axis.X && (world.func_180495_p(pos.func_177978_c()).func_177230_c() instanceof BlockWall
                || world.func_180495_p(pos.func_177968_d()).func_177230_c() instanceof BlockWall);
        return state.func_177226_a(field_176467_M, inWall);
    }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        return world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76220_a() && super.func_176196_c(world, pos);
    }

    @Override
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        boolean powered = world.func_175640_z(pos);
        return func_176223_P().func_177226_a(field_185512_D, placer.func_174811_aO()).func_177226_a(field_176466_a, powered).func_177226_a(field_176465_b, powered);
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (state.func_177229_b(field_176466_a)) {
            state = state.func_177226_a(field_176466_a, false);
        } else {
            EnumFacing playerFacing = player.func_174811_aO();
            if (state.func_177229_b(field_185512_D) == playerFacing.func_176734_d()) {
                state = state.func_177226_a(field_185512_D, playerFacing);
            }
            state = state.func_177226_a(field_176466_a, true);
        }
        // No open or close sound event is played here, unlike Minecraft's gate.
        world.func_180501_a(pos, state, 10);
        return true;
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        if (!world.field_72995_K) {
            boolean powered = world.func_175640_z(pos);
            if (state.func_177229_b(field_176465_b) != powered) {
                // Redstone opening and closing is also silent here, where Minecraft plays the gate
                // sound.
                world.func_180501_a(pos, state.func_177226_a(field_176465_b, powered).func_177226_a(field_176466_a, powered), 2);
            }
        }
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
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_185512_D, EnumFacing.func_176731_b(meta)).func_177226_a(field_176466_a, (meta & 4) != 0)
                .func_177226_a(field_176465_b, (meta & 8) != 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_185512_D).func_176736_b() | (state.func_177229_b(field_176465_b) ? 8 : 0)
                | (state.func_177229_b(field_176466_a) ? 4 : 0);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{field_185512_D, field_176466_a, field_176465_b, field_176467_M});
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        return face != EnumFacing.UP && face != EnumFacing.DOWN
                ? (state.func_177229_b(field_185512_D).func_176740_k() == face.func_176746_e().func_176740_k() ? BlockFaceShape.MIDDLE_POLE : BlockFaceShape.UNDEFINED)
                : BlockFaceShape.UNDEFINED;
    }
}
