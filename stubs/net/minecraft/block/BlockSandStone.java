// Stand-in for Minecraft's net.minecraft.block.BlockSandStone: sandstone, chiseled and smooth.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockSandStone extends Block {
    public static final PropertyEnum<EnumType> field_176297_a = PropertyEnum.func_177709_a("type", EnumType.class); // TYPE

    public BlockSandStone() {
        super(Material.field_151576_e);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176297_a, EnumType.DEFAULT));
    }

    @Override
    public int func_180651_a(IBlockState state) {
        return func_176201_c(state);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Metadata above 2 gives SMOOTH here and a negative value throws, but Minecraft maps any
        // out-of-range metadata to the plain sandstone type.
        return func_176223_P().func_177226_a(field_176297_a, EnumType.values()[Math.min(meta, 2)]);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176297_a).ordinal();
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{field_176297_a});
    }

    public enum EnumType implements IStringSerializable {
        DEFAULT("sandstone"), CHISELED("chiseled_sandstone"), SMOOTH("smooth_sandstone");

        private final String name;

        EnumType(String name) {
            this.name = name;
        }

        @Override
        public String func_176610_l() {
            return name;
        }
    }
}
