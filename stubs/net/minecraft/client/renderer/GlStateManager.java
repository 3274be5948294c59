// Stand-in for Minecraft's net.minecraft.client.renderer.GlStateManager: the GL matrix and state calls; no-ops here.
package net.minecraft.client.renderer;

public class GlStateManager {
    /** pushMatrix */
    public static void func_179094_E() {
    }

    /** enableDepth */
    public static void func_179126_j() {
    }

    /** disableDepth */
    public static void func_179097_i() {
    }

    /** disableLighting */
    public static void func_179140_f() {
    }

    /** popMatrix */
    public static void func_179121_F() {
    }

    /** translate */
    public static void func_179109_b(float x, float y, float z) {
    }

    /** rotate */
    public static void func_179114_b(float angle, float x, float y, float z) {
    }

    /** scale */
    public static void func_179152_a(float x, float y, float z) {
    }
}
