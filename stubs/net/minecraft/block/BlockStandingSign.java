// Stand-in for Minecraft's net.minecraft.block.BlockStandingSign: a sign on a post, turned one of sixteen ways (the metadata).
package net.minecraft.block;

import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

/**
 * Unlike Minecraft, nothing here breaks the sign when the block under it is removed.
 */
public class BlockStandingSign extends BlockSign {
    public static final PropertyInteger field_176413_a = PropertyInteger.func_177719_a("rotation", 0, 15); // ROTATION

    public BlockStandingSign() {
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176413_a, 0));
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176413_a, meta);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176413_a);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176413_a);
    }
}
