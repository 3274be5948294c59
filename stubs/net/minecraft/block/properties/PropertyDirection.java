// Stand-in for Minecraft's net.minecraft.block.properties.PropertyDirection: a facing property.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.Predicate;

import net.minecraft.util.EnumFacing;

public class PropertyDirection extends PropertyEnum<EnumFacing> {
    protected PropertyDirection(String name, Collection<EnumFacing> values) {
        super(name, EnumFacing.class, values);
    }

    /** create: all six facings */
    public static PropertyDirection func_177714_a(String name) {
        return new PropertyDirection(name, Arrays.asList(EnumFacing.values()));
    }

    /** create: the facings the filter accepts */
    public static PropertyDirection func_177712_a(String name, Predicate<EnumFacing> filter) {
        // The filter here is a java.util.function.Predicate, while Minecraft's
        // PropertyDirection.create takes a Guava Predicate.
        return new PropertyDirection(name, Arrays.stream(EnumFacing.values()).filter(filter).collect(java.util.stream.Collectors.toList()));
    }

}
