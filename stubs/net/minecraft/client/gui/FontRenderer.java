// Stand-in for Minecraft's net.minecraft.client.gui.FontRenderer: the text font; its line height and text widths, nothing is drawn.
package net.minecraft.client.gui;

public class FontRenderer {
    public int field_78288_b = 9; // FONT_HEIGHT

    /** getStringWidth: each glyph is taken as the default one, 5 pixels and 1 of spacing; a formatting code (§ and its letter) takes none */
    public int func_78256_a(String text) {
        // A null text throws here, where Minecraft's getStringWidth returns 0.
        int width = 0;
        for (int index = 0; index < text.length(); index++) {
            if (text.charAt(index) == '\u00a7') {
                index++;
            } else {
                width += 6;
            }
        }
        return width;
    }

    /** drawString: nothing is drawn; gives the x where the text ends */
    public int func_78276_b(String text, int x, int y, int color) {
        return x + func_78256_a(text);
    }
}
