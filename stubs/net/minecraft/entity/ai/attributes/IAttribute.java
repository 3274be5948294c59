// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.IAttribute: a named attribute with a default.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    /** getName */
    String func_111108_a();

    /** getDefaultValue */
    double func_111110_b();
}
