// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.IAttribute: a named attribute with a default.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    /** getDefaultValue */
    double func_111110_b();
}
