// Stand-in for Forge's net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent: asks how long a fuel burns.
package net.minecraftforge.event.furnace;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class FurnaceFuelBurnTimeEvent extends Event {
    private final ItemStack itemStack;
    private int burnTime;

    public FurnaceFuelBurnTimeEvent(ItemStack itemStack, int burnTime) {
        this.itemStack = itemStack;
        this.burnTime = burnTime;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    /** Setting a burn time cancels the event, so later listeners keep it. */
    public void setBurnTime(int burnTime) {
        this.burnTime = burnTime;
        setCanceled(true);
    }

    public int getBurnTime() {
        return burnTime;
    }
}
