// Stand-in for Minecraft's net.minecraft.client.gui.GuiIngame: the in-game overlay and its action-bar message; nothing is drawn.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;

public class GuiIngame {
    public String field_73838_g = ""; // overlayMessage
    public int field_73845_h; // overlayMessageTime

    public GuiIngame(Minecraft mc) {
    }

    /** setOverlayMessage: shown above the hotbar for 60 ticks */
    public void func_175188_a(ITextComponent component, boolean animateColor) {
        // animateColor is ignored here, while Minecraft keeps it to cycle the message colour.
        field_73838_g = component.func_150260_c();
        field_73845_h = 60;
    }
}
