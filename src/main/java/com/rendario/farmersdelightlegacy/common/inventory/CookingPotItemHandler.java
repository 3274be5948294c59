/*
 * Exposes a TileEntityCookingPot to item automation from one side, letting inserts and extracts
 * through only where the pot's side checks for that slot allow them.
 */
package com.rendario.farmersdelightlegacy.common.inventory;

import com.rendario.farmersdelightlegacy.common.tile.TileEntityCookingPot;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.items.wrapper.InvWrapper;

public final class CookingPotItemHandler extends InvWrapper {
    private final TileEntityCookingPot cookingPot;
    private final EnumFacing side;

    public CookingPotItemHandler(TileEntityCookingPot cookingPot, EnumFacing side) {
        super(cookingPot);
        this.cookingPot = cookingPot;
        this.side = side;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        // A refused insert returns the whole stack, which tells the caller that nothing was taken.
        if (!cookingPot.func_180462_a(slot, stack, side)) {
            return stack;
        }
        return super.insertItem(slot, stack, simulate);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        // The side check looks at the slot's current stack, not at the requested amount; a refused
        // extract returns the empty stack.
        if (!cookingPot.func_180461_b(slot, getStackInSlot(slot), side)) {
            return ItemStack.field_190927_a;
        }
        return super.extractItem(slot, amount, simulate);
    }
}
