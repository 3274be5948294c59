// Stand-in for Minecraft's net.minecraft.block.properties.IProperty: a named property of a block state.
package net.minecraft.block.properties;

import java.util.Collection;

public interface IProperty<T extends Comparable<T>> {
    /** getName */
    String func_177701_a();

    /** getAllowedValues */
    Collection<T> func_177700_c();

    /** getValueClass */
    Class<T> func_177699_b();

    /** getName: the name of a value */
    String func_177702_a(T value);
}
