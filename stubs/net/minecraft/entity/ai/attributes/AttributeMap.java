// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.AttributeMap: an entity's attribute values.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
    private final Map<IAttribute, IAttributeInstance> instances = new HashMap<>();

    /** registerAttribute */
    public IAttributeInstance func_111150_b(IAttribute attribute) {
        // Registering twice returns the existing instance; Minecraft throws instead.
        return instances.computeIfAbsent(attribute, key -> new IAttributeInstance() {
            private double base = key.func_111110_b();

            public void func_111128_a(double value) {
                base = value;
            }

            public double func_111126_e() {
                return base;
            }
        });
    }

    /** getAttributeInstance */
    public IAttributeInstance func_111151_a(IAttribute attribute) {
        return instances.get(attribute);
    }
}
