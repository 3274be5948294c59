// Stand-in for Minecraft's net.minecraft.client.gui.Gui: the drawing helpers of screens; nothing is drawn.
package net.minecraft.client.gui;

public class Gui {
    /** drawTexturedModalRect: a part of the bound texture at the position */
    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
    }
}
