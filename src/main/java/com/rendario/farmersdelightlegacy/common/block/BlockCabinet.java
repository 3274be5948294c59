package com.rendario.farmersdelightlegacy.common.block;

import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

/**
 * A wooden cabinet facing the player who placed it; OPEN shows its doors open while it is in use.
 */
public class BlockCabinet extends BlockHorizontal {
    public static final PropertyBool OPEN = PropertyBool.func_177716_a("open");

    public BlockCabinet() {
        super(Material.field_151575_d);
        func_149711_c(2.5F);
        func_149672_a(SoundType.field_185848_a);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_185512_D, EnumFacing.NORTH).func_177226_a(OPEN, false));
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_185512_D).func_176736_b() | (state.func_177229_b(OPEN) ? 4 : 0);
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_185512_D, EnumFacing.func_176731_b(meta & 3)).func_177226_a(OPEN, (meta & 4) != 0);
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_185512_D, OPEN);
    }
}
