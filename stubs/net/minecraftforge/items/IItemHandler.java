// Stand-in for Forge's net.minecraftforge.items.IItemHandler: slot access for automation.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

/**
 * Has no getSlots, unlike Forge's interface.
 */
public interface IItemHandler {
    ItemStack getStackInSlot(int slot);

    /** Returns what did not fit; with simulate nothing changes. */
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

    ItemStack extractItem(int slot, int amount, boolean simulate);

    int getSlotLimit(int slot);
}
