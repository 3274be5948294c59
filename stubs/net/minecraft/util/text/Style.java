// Stand-in for Minecraft's net.minecraft.util.text.Style: a component's colour, flags and click event, inherited from its parent.
package net.minecraft.util.text;

import net.minecraft.util.text.event.ClickEvent;

public class Style {
    // Flag names in JSON and their codes, in the order vanilla writes the codes.
    static final String[] FLAG_NAMES = {"bold", "italic", "underlined", "obfuscated", "strikethrough"};
    static final TextFormatting[] FLAG_CODES = {TextFormatting.BOLD, TextFormatting.ITALIC, TextFormatting.UNDERLINE,
            TextFormatting.OBFUSCATED, TextFormatting.STRIKETHROUGH};

    Style parent;
    TextFormatting color;
    final Boolean[] flags = new Boolean[FLAG_NAMES.length];
    ClickEvent clickEvent;

    /** getColor */
    public TextFormatting func_150215_a() {
        return color != null ? color : parent != null ? parent.func_150215_a() : null;
    }

    /** setColor */
    public Style func_150238_a(TextFormatting color) {
        this.color = color;
        return this;
    }

    /** getClickEvent */
    public ClickEvent func_150235_h() {
        return clickEvent != null ? clickEvent : parent != null ? parent.func_150235_h() : null;
    }

    boolean flag(int index) {
        return flags[index] != null ? flags[index] : parent != null && parent.flag(index);
    }

    /**
     * Vanilla also checks insertion and hover event, which this stub lacks.
     */
    boolean isEmpty() {
        for (Boolean flag : flags) {
            if (flag != null) return false;
        }
        return color == null && clickEvent == null;
    }

    String formattingCode() {
        StringBuilder code = new StringBuilder();
        if (func_150215_a() != null) code.append(func_150215_a());
        for (int index = 0; index < flags.length; index++) {
            if (flag(index)) code.append(FLAG_CODES[index]);
        }
        return code.toString();
    }

    // Own values and parent are copied; the click event is immutable and shared.
    Style copy() {
        Style copy = new Style();
        copy.parent = parent;
        copy.color = color;
        System.arraycopy(flags, 0, copy.flags, 0, flags.length);
        copy.clickEvent = clickEvent;
        return copy;
    }
}
