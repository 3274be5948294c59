// Stand-in for Minecraft's net.minecraft.block.BlockDirt: dirt, coarse dirt and podzol.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockDirt extends Block {
    /**
     * This stub has no snowy property, which Minecraft's dirt sets when snow lies on top.
     */
    public static final PropertyEnum<DirtType> field_176386_a = PropertyEnum.func_177709_a("variant", DirtType.class); // VARIANT

    protected BlockDirt() {
        super(Material.field_151578_c);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176386_a, DirtType.DIRT));
        func_149672_a(SoundType.field_185849_b);
    }

    @Override
    public int func_180651_a(IBlockState state) {
        DirtType type = state.func_177229_b(field_176386_a);
        return type == DirtType.PODZOL ? DirtType.DIRT.ordinal() : type.ordinal();
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // A meta of 3 or more gives podzol here, where Minecraft falls back to plain dirt.
        return func_176223_P().func_177226_a(field_176386_a, DirtType.values()[Math.min(meta, 2)]);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176386_a).ordinal();
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{field_176386_a});
    }

    public enum DirtType implements IStringSerializable {
        DIRT("dirt"), COARSE_DIRT("coarse_dirt"), PODZOL("podzol");

        private final String name;

        DirtType(String name) {
            this.name = name;
        }

        @Override
        public String func_176610_l() {
            return name;
        }
    }
}
