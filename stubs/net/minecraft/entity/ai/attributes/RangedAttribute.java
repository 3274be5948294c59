// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.RangedAttribute.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {
    private final double defaultValue;

    public RangedAttribute(IAttribute parent, String name, double defaultValue, double min, double max) {
        // Min and max go unused; Minecraft clamps values to them.
        this.defaultValue = defaultValue;
    }

    @Override
    public double func_111110_b() {
        return defaultValue;
    }
}
