// Stand-in for Minecraft's net.minecraft.block.properties.PropertyHelper: name and value class of a property.
package net.minecraft.block.properties;

/**
 * Equality is identity here, but Minecraft's properties compare name and value class.
 */
public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
    private final Class<T> valueClass;
    private final String name;

    protected PropertyHelper(String name, Class<T> valueClass) {
        this.valueClass = valueClass;
        this.name = name;
    }

    @Override
    public String func_177701_a() {
        return name;
    }

    @Override
    public Class<T> func_177699_b() {
        return valueClass;
    }

    @Override
    public String toString() {
        return name + func_177700_c();
    }
}
