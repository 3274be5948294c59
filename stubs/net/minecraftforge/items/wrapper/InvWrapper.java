// Stand-in for Forge's net.minecraftforge.items.wrapper.InvWrapper: an item handler over every slot of an IInventory.
package net.minecraftforge.items.wrapper;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

public class InvWrapper implements IItemHandler {
    private final IInventory inv;

    public InvWrapper(IInventory inv) {
        this.inv = inv;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return inv.func_70301_a(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        ItemStack inSlot = inv.func_70301_a(slot);
        if (!inSlot.func_190926_b() && (inSlot.func_190916_E() >= Math.min(inSlot.func_77976_d(), getSlotLimit(slot))
                || !ItemHandlerHelper.canItemStacksStack(stack, inSlot))) {
            return stack;
        }
        if (!inv.func_94041_b(slot, stack)) {
            return stack;
        }
        int room = Math.min(stack.func_77976_d(), getSlotLimit(slot)) - inSlot.func_190916_E();
        ItemStack rest = stack.func_77946_l();
        ItemStack moved = rest.func_77979_a(room);
        if (!simulate) {
            moved.func_190917_f(inSlot.func_190916_E());
            inv.func_70299_a(slot, moved);
            inv.func_70296_d();
        }
        return rest.func_190926_b() ? ItemStack.field_190927_a : rest;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack inSlot = inv.func_70301_a(slot);
        if (amount <= 0 || inSlot.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        if (simulate) {
            ItemStack copy = inSlot.func_77946_l();
            copy.func_190920_e(Math.min(amount, inSlot.func_190916_E()));
            return copy;
        }
        ItemStack taken = inv.func_70298_a(slot, Math.min(amount, inSlot.func_190916_E()));
        inv.func_70296_d();
        return taken;
    }

    @Override
    public int getSlotLimit(int slot) {
        return inv.func_70297_j_();
    }
}
