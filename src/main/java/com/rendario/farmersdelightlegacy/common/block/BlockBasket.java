/*
 * Defines a container block whose state pairs a six-way opening direction with a redstone-driven
 * ENABLED flag, while its inventory, item gathering and comparator reading all go through the
 * TileEntityBasket at the same position. Placement picks the opening from the placer's pitch and
 * heading and sets ENABLED from the current redstone power. Later power changes reach
 * updateEnabled through the block-added and neighbour-changed hooks. Entity collisions are handed
 * to the tile entity, breaking the block spills its inventory, and the collision walls leave the
 * opening side uncovered. Facing and flag are packed into four metadata bits so the state survives
 * saving.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.common.tile.TileEntityBasket;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDirectional;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A woven basket whose open side faces FACING. Like a hopper it gathers item entities lying in
 * or in front of its opening while ENABLED, which a redstone signal turns off; its 27 slots open
 * in a chest screen.
 */
public class BlockBasket extends BlockDirectional implements ITileEntityProvider {
    /**
     * True while the block is unpowered and false while it receives redstone power, since every
     * writer stores the negation of the powered check.
     */
    public static final PropertyBool ENABLED = PropertyBool.func_177716_a("enabled");
    /**
     * Thickness of each collision wall in block units: 2/16 = 0.125, so the east wall spans x from
     * 0.875 to 1.
     */
    private static final double WALL = 2 / 16D;

    public BlockBasket() {
        super(Material.field_151575_d);
        func_149711_c(1.5F);
        func_149672_a(SoundType.field_185848_a);
        // The default state opens upward and is enabled; placement replaces both values.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176387_N, EnumFacing.UP).func_177226_a(ENABLED, true));
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityBasket();
    }

    /**
     * The opening faces up when placed looking down, down when looking up, and otherwise toward
     * the placer.
     */
    @Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        // A pitch above 45 degrees means the placer looks down, below -45 up. In between, the
        // opening points back at the placer: a player looking north with pitch 0 gets an opening
        // facing south.
        EnumFacing opening = placer.field_70125_A > 45.0F ? EnumFacing.UP
                : placer.field_70125_A < -45.0F ? EnumFacing.DOWN : placer.func_174811_aO().func_176734_d();
        // A basket placed where power already arrives starts disabled.
        return func_176223_P().func_177226_a(field_176387_N, opening).func_177226_a(ENABLED, !worldIn.func_175640_z(pos));
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        TileEntity tileEntity = worldIn.func_175625_s(pos);
        // Only the server opens the inventory screen; both sides return true so the click is
        // consumed and the held item is not used.
        if (!worldIn.field_72995_K && tileEntity instanceof TileEntityBasket) {
            playerIn.func_71007_a((TileEntityBasket) tileEntity);
        }
        return true;
    }

    @Override
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
        // Re-checks power once the block is in the world, for placements that did not go through
        // the placement state.
        updateEnabled(worldIn, pos, state);
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        updateEnabled(worldIn, pos, state);
    }

    /**
     * The tile entity stays through the change, since only a different block replaces it.
     */
    private void updateEnabled(World world, BlockPos pos, IBlockState state) {
        boolean enabled = !world.func_175640_z(pos);
        // Writing only on a real change avoids a state write for every neighbour update that
        // leaves the power unchanged.
        if (state.func_177229_b(ENABLED) != enabled) {
            world.func_180501_a(pos, state.func_177226_a(ENABLED, enabled), 4);
        }
    }

    @Override
    public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn) {
        // All handling of a touching entity is left to the tile entity; nothing happens when none
        // is present.
        TileEntity tileEntity = worldIn.func_175625_s(pos);
        if (tileEntity instanceof TileEntityBasket) {
            ((TileEntityBasket) tileEntity).onEntityCollision(entityIn);
        }
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        TileEntity tileEntity = worldIn.func_175625_s(pos);
        if (tileEntity instanceof TileEntityBasket) {
            // The inventory is spilled before the super call, which removes the tile entity; the
            // comparator update lets adjacent comparators fall back.
            InventoryHelper.func_180175_a(worldIn, pos, (TileEntityBasket) tileEntity);
            worldIn.func_175666_e(pos, this);
        }
        super.func_180663_b(worldIn, pos, state);
    }

    @Override
    public boolean func_149740_M(IBlockState state) {
        return true;
    }

    @Override
    public int func_180641_l(IBlockState blockState, World worldIn, BlockPos pos) {
        TileEntity tileEntity = worldIn.func_175625_s(pos);
        // Signal strength follows how full the inventory is, and is 0 when no basket tile entity
        // is present.
        return tileEntity instanceof TileEntityBasket ? Container.func_94526_b((TileEntityBasket) tileEntity) : 0;
    }

    /**
     * A wall on every side but the open one, so items can fall in through the opening.
     */
    @Override
    public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entityIn, boolean isActualState) {
        EnumFacing opening = state.func_177229_b(field_176387_N);
        for (EnumFacing side : EnumFacing.values()) {
            if (side != opening) {
                // A side at the positive end of its axis gets a wall from 1 - WALL to 1, otherwise
                // from 0 to WALL. Example: WEST gives x from 0 to 0.125.
                double low = side.func_176743_c() == EnumFacing.AxisDirection.POSITIVE ? 1 - WALL : 0;
                double high = side.func_176743_c() == EnumFacing.AxisDirection.POSITIVE ? 1 : WALL;
                EnumFacing.Axis axis = side.func_176740_k();
                // Only the side's own axis is thinned and the other two span the whole block, so
                // the five walls form a box open on one face.
                func_185492_a(pos, entityBox, collidingBoxes, new AxisAlignedBB(
                        axis == EnumFacing.Axis.X ? low : 0, axis == EnumFacing.Axis.Y ? low : 0, axis == EnumFacing.Axis.Z ? low : 0,
                        axis == EnumFacing.Axis.X ? high : 1, axis == EnumFacing.Axis.Y ? high : 1, axis == EnumFacing.Axis.Z ? high : 1));
            }
        }
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        // Neither full nor opaque, because the walls leave a hollow interior.
        return false;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        // The open side gives nothing to attach to; every other face counts as solid.
        return face == state.func_177229_b(field_176387_N) ? BlockFaceShape.UNDEFINED : BlockFaceShape.SOLID;
    }

    /**
     * Bits 0-2 hold the facing index and bit 3 is set while disabled.
     */
    @Override
    public int func_176201_c(IBlockState state) {
        // Example: opening east (index 5) while disabled gives 5 | 8 = 13.
        return state.func_177229_b(field_176387_N).func_176745_a() | (state.func_177229_b(ENABLED) ? 0 : 8);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Reverses the packing: 13 & 7 = 5 gives east, and 13 & 8 being nonzero gives disabled.
        return func_176223_P().func_177226_a(field_176387_N, EnumFacing.func_82600_a(meta & 7)).func_177226_a(ENABLED, (meta & 8) == 0);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        // Both properties must be registered here for the states built above to be valid.
        return new BlockStateContainer(this, field_176387_N, ENABLED);
    }

    @Override
    public IBlockState func_185499_a(IBlockState state, Rotation rot) {
        // Rotation only turns the opening; an up or down opening is left as it is by a horizontal
        // rotation.
        return state.func_177226_a(field_176387_N, rot.func_185831_a(state.func_177229_b(field_176387_N)));
    }

    @Override
    public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(field_176387_N)));
    }
}
