// Stand-in for Minecraft's net.minecraft.client.gui.FontRenderer: the text font; only its line height, nothing is drawn.
package net.minecraft.client.gui;

public class FontRenderer {
    public int field_78288_b = 9; // FONT_HEIGHT
}
