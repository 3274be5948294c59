// Stand-in for Minecraft's net.minecraft.nbt.NBTUtil: only reading a block state from its name and properties.
package net.minecraft.nbt;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class NBTUtil {
    /** readBlockState: the named block's default state with each known property set; air for unknown blocks */
    public static IBlockState func_190008_d(NBTTagCompound tag) {
        Block block = tag.func_150297_b("Name", 8) ? ForgeRegistries.BLOCKS.getValue(new ResourceLocation(tag.func_74779_i("Name"))) : null;
        if (block == null) return Blocks.field_150350_a.func_176223_P();
        IBlockState state = block.func_176223_P();
        NBTTagCompound properties = tag.func_74775_l("Properties");
        for (String key : properties.func_150296_c()) {
            IProperty<?> property = block.func_176194_O().func_185920_a(key);
            if (property != null) state = withValue(state, property, properties.func_74779_i(key));
        }
        return state;
    }

    private static <T extends Comparable<T>> IBlockState withValue(IBlockState state, IProperty<T> property, String name) {
        for (T value : property.func_177700_c()) {
            if (property.func_177702_a(value).equals(name)) return state.func_177226_a(property, value);
        }
        // Minecraft logs a warning when no value has this name; here the state is kept silently.
        return state;
    }
}
