// Stand-in for Forge's net.minecraftforge.event.entity.player.ItemTooltipEvent: posted by ItemStack.getTooltip with the
// finished lines, which listeners may change.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ItemTooltipEvent extends PlayerEvent {
    private final ItemStack itemStack;
    private final List<String> toolTip;

    /**
     * The flags are ignored here; Forge's event keeps them for getFlags.
     */
    public ItemTooltipEvent(ItemStack itemStack, EntityPlayer player, List<String> toolTip, ITooltipFlag flags) {
        super(player);
        this.itemStack = itemStack;
        this.toolTip = toolTip;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public List<String> getToolTip() {
        return toolTip;
    }
}
