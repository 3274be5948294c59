// Stand-in for Minecraft's net.minecraft.client.util.ITooltipFlag: whether advanced tooltips are on.
package net.minecraft.client.util;

public interface ITooltipFlag {
    /**
     * Lacks Minecraft's ADVANCED flag and isAdvanced method.
     */
    enum TooltipFlags implements ITooltipFlag {
        NORMAL
    }
}
