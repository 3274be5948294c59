// Stand-in for Minecraft's net.minecraft.block.properties.PropertyInteger: the whole numbers from min to max.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PropertyInteger extends PropertyHelper<Integer> {
    private final List<Integer> allowedValues = new ArrayList<>();

    protected PropertyInteger(String name, int min, int max) {
        super(name, Integer.class);
        if (min < 0 || max <= min) {
            throw new IllegalArgumentException("Bad range " + min + ".." + max + " for " + name);
        }
        for (int value = min; value <= max; value++) {
            allowedValues.add(value);
        }
    }

    /** create */
    public static PropertyInteger func_177719_a(String name, int min, int max) {
        return new PropertyInteger(name, min, max);
    }

    @Override
    public Collection<Integer> func_177700_c() {
        // This stub hands out its own mutable list, while Minecraft's PropertyInteger returns an
        // immutable set.
        return allowedValues;
    }

    @Override
    public String func_177702_a(Integer value) {
        return value.toString();
    }
}
