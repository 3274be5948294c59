/*
 * Defines a horizontally facing container block whose inventory lives in the TileEntityCabinet at
 * the same position. Placement turns the front toward the placer, a server-side click opens that
 * inventory, breaking spills it and updates comparators, and comparators read how full it is.
 * Facing and the OPEN flag share the metadata; this class only stores and restores OPEN, and no
 * method here changes it.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.common.tile.TileEntityCabinet;

import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A wooden cabinet facing the player who placed it; right-clicking opens its 27 slots. OPEN shows
 * its doors open while someone has it open.
 */
public class BlockCabinet extends BlockHorizontal implements ITileEntityProvider {
    public static final PropertyBool OPEN = PropertyBool.func_177716_a("open");

    public BlockCabinet() {
        super(Material.field_151575_d);
        func_149711_c(2.5F);
        func_149672_a(SoundType.field_185848_a);
        // Defaults to facing north with the doors shut.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_185512_D, EnumFacing.NORTH).func_177226_a(OPEN, false));
    }

    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityCabinet();
    }

    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        TileEntity tileEntity = worldIn.func_175625_s(pos);
        // The screen opens only on the server; both sides return true so the click is consumed.
        if (!worldIn.field_72995_K && tileEntity instanceof TileEntityCabinet) {
            playerIn.func_71007_a((TileEntityCabinet) tileEntity);
        }
        return true;
    }

    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        // The front faces back at the placer: a player looking east places a cabinet facing west.
        return func_176223_P().func_177226_a(field_185512_D, placer.func_174811_aO().func_176734_d());
    }

    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        TileEntity tileEntity = worldIn.func_175625_s(pos);
        if (tileEntity instanceof TileEntityCabinet) {
            // The spill must come before the super call, which removes the tile entity.
            InventoryHelper.func_180175_a(worldIn, pos, (TileEntityCabinet) tileEntity);
            worldIn.func_175666_e(pos, this);
        }
        super.func_180663_b(worldIn, pos, state);
    }

    public boolean func_149740_M(IBlockState state) {
        return true;
    }

    public int func_180641_l(IBlockState blockState, World worldIn, BlockPos pos) {
        TileEntity tileEntity = worldIn.func_175625_s(pos);
        // Reads 0 when no cabinet tile entity is present.
        return tileEntity instanceof TileEntityCabinet ? Container.func_94526_b((TileEntityCabinet) tileEntity) : 0;
    }

    public IBlockState func_185499_a(IBlockState state, Rotation rot) {
        // Only the facing is rotated; OPEN is kept.
        return state.func_177226_a(field_185512_D, rot.func_185831_a(state.func_177229_b(field_185512_D)));
    }

    public IBlockState func_185471_a(IBlockState state, Mirror mirror) {
        return state.func_185907_a(mirror.func_185800_a(state.func_177229_b(field_185512_D)));
    }

    public int func_176201_c(IBlockState state) {
        // The horizontal index takes two bits (south 0, west 1, north 2, east 3) and OPEN adds 4,
        // so north and open gives 2 | 4 = 6.
        return state.func_177229_b(field_185512_D).func_176736_b() | (state.func_177229_b(OPEN) ? 4 : 0);
    }

    public IBlockState func_176203_a(int meta) {
        // Example: 6 & 3 = 2 gives north and 6 & 4 gives open.
        return func_176223_P().func_177226_a(field_185512_D, EnumFacing.func_176731_b(meta & 3)).func_177226_a(OPEN, (meta & 4) != 0);
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_185512_D, OPEN);
    }
}
