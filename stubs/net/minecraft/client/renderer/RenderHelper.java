// Stand-in for Minecraft's net.minecraft.client.renderer.RenderHelper: the item lighting setups; no-ops here.
package net.minecraft.client.renderer;

public class RenderHelper {
    /** enableGUIStandardItemLighting */
    public static void func_74520_c() {
    }
}
