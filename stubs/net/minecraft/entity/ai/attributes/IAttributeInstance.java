// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.IAttributeInstance: an attribute's value on an entity.
package net.minecraft.entity.ai.attributes;

public interface IAttributeInstance {
    /** setBaseValue */
    void func_111128_a(double value);

    /** getAttributeValue */
    double func_111126_e();
}
