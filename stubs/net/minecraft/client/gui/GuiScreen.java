// Stand-in for Minecraft's net.minecraft.client.gui.GuiScreen: a screen; nothing is drawn.
package net.minecraft.client.gui;

import java.io.IOException;

import net.minecraft.client.Minecraft;

/**
 * Here keyTyped ignores every key, while Minecraft's closes the screen on escape.
 */
public class GuiScreen extends Gui {
    public Minecraft field_146297_k; // mc

    /** initGui: called when the screen opens */
    public void func_73866_w_() {
    }

    /** onGuiClosed */
    public void func_146281_b() {
    }

    /** keyTyped: a typed character and its key code */
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
    }
}
