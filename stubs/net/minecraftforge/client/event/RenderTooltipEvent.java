// Stand-in for Forge's net.minecraftforge.client.event.RenderTooltipEvent: posted while a stack's tooltip is drawn.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

public abstract class RenderTooltipEvent extends Event {
    private final ItemStack stack;
    private final List<String> lines;
    private final int x;
    private final int y;
    private final FontRenderer fr;

    RenderTooltipEvent(ItemStack stack, List<String> lines, int x, int y, FontRenderer fr) {
        this.stack = stack;
        this.lines = lines;
        this.x = x;
        this.y = y;
        this.fr = fr;
    }

    public ItemStack getStack() {
        return stack;
    }

    public List<String> getLines() {
        return lines;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public FontRenderer getFontRenderer() {
        return fr;
    }

    /** After the lines' text is drawn, with the tooltip's top-left text corner at x, y. */
    public static class PostText extends RenderTooltipEvent {
        /**
         * Forge's PostText also takes the tooltip's width and height, which this stub leaves out.
         */
        public PostText(ItemStack stack, List<String> lines, int x, int y, FontRenderer fr) {
            super(stack, lines, x, y, fr);
        }
    }
}
