// Stand-in for Minecraft's net.minecraft.client.gui.inventory.GuiEditSign: the sign editor screen. Nothing is drawn; typed keys
// edit the sign's four lines as in vanilla (up/down/enter change line, backspace deletes, escape closes).
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.tileentity.TileEntitySign;
import net.minecraft.util.ChatAllowedCharacters;
import net.minecraft.util.text.TextComponentString;

public class GuiEditSign extends GuiScreen {
    private final TileEntitySign field_146848_f; // tileSign
    private int field_146851_h; // editLine

    public GuiEditSign(TileEntitySign sign) {
        this.field_146848_f = sign;
    }

    @Override
    public void func_73866_w_() {
        field_146848_f.func_145913_a(false);
    }

    /** onGuiClosed: the stand-in has no client connection for the vanilla sign packet; the sign becomes editable again */
    @Override
    public void func_146281_b() {
        field_146848_f.func_145913_a(true);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        if (keyCode == 200) {
            field_146851_h = field_146851_h - 1 & 3;
        }
        if (keyCode == 208 || keyCode == 28 || keyCode == 156) {
            field_146851_h = field_146851_h + 1 & 3;
        }
        String line = field_146848_f.field_145915_a[field_146851_h].func_150260_c();
        if (keyCode == 14 && !line.isEmpty()) {
            line = line.substring(0, line.length() - 1);
        }
        // There is no width check here. Minecraft also refuses a character that would make the
        // line wider than 90 pixels.
        if (ChatAllowedCharacters.func_71566_a(typedChar)) {
            line = line + typedChar;
        }
        field_146848_f.field_145915_a[field_146851_h] = new TextComponentString(line);
        if (keyCode == 1) {
            // The done button: the sign is marked changed and the screen closes.
            field_146848_f.func_70296_d();
            field_146297_k.func_147108_a(null);
        }
    }
}
