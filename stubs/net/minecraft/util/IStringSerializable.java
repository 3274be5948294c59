// Stand-in for Minecraft's net.minecraft.util.IStringSerializable: a value with a lower-case name.
package net.minecraft.util;

public interface IStringSerializable {
    /** getName */
    String func_176610_l();
}
