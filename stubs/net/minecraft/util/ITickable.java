// Stand-in for Minecraft's net.minecraft.util.ITickable: updated every world tick.
package net.minecraft.util;

public interface ITickable {
    /** update */
    void func_73660_a();
}
