// Stand-in for Minecraft's net.minecraft.inventory.InventoryBasic: a named list of slots, as a villager carries.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class InventoryBasic implements IInventory {
    private final String title;
    private final boolean customName;
    private final NonNullList<ItemStack> stacks;

    public InventoryBasic(String title, boolean customName, int slotCount) {
        this.title = title;
        this.customName = customName;
        this.stacks = NonNullList.func_191197_a(slotCount, ItemStack.field_190927_a);
    }

    /** addItem: fills the first empty slot or merges into equal stacks in slot order; returns what did not fit */
    public ItemStack func_174894_a(ItemStack stack) {
        ItemStack rest = stack.func_77946_l();
        for (int slot = 0; slot < stacks.size(); slot++) {
            ItemStack held = stacks.get(slot);
            if (held.func_190926_b()) {
                stacks.set(slot, rest);
                return ItemStack.field_190927_a;
            }
            if (ItemStack.func_179545_c(held, rest)) {
                int moved = Math.min(rest.func_190916_E(), Math.min(func_70297_j_(), held.func_77976_d()) - held.func_190916_E());
                if (moved > 0) {
                    held.func_190917_f(moved);
                    rest.func_190918_g(moved);
                    if (rest.func_190926_b()) {
                        return ItemStack.field_190927_a;
                    }
                }
            }
        }
        return rest;
    }

    @Override public int func_70302_i_() { return stacks.size(); }

    @Override public boolean func_191420_l() { return stacks.stream().allMatch(ItemStack::func_190926_b); }

    @Override public ItemStack func_70301_a(int index) {
        return index >= 0 && index < stacks.size() ? stacks.get(index) : ItemStack.field_190927_a;
    }

    @Override public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = func_70301_a(index);
        return stack.func_190926_b() || count <= 0 ? ItemStack.field_190927_a : stack.func_77979_a(count);
    }

    @Override public ItemStack func_70304_b(int index) {
        ItemStack stack = func_70301_a(index);
        stacks.set(index, ItemStack.field_190927_a);
        return stack;
    }

    /**
     * Stores the stack as given, while the game's version also cuts its count to the stack limit
     * of 64 and calls markDirty.
     */
    @Override public void func_70299_a(int index, ItemStack stack) { stacks.set(index, stack); }

    @Override public int func_70297_j_() { return 64; }

    /**
     * Does nothing here, while the game's basic inventory tells its change listeners, which this
     * stub has no way to add.
     */
    @Override public void func_70296_d() { }

    @Override public boolean func_70300_a(EntityPlayer player) { return true; }

    @Override public void func_174889_b(EntityPlayer player) { }

    @Override public void func_174886_c(EntityPlayer player) { }

    @Override public boolean func_94041_b(int index, ItemStack stack) { return true; }

    @Override public int func_174887_a_(int id) { return 0; }

    @Override public void func_174885_b(int id, int value) { }

    @Override public int func_174890_g() { return 0; }

    @Override public void func_174888_l() { stacks.replaceAll(stack -> ItemStack.field_190927_a); }

    @Override public String func_70005_c_() { return title; }

    @Override public boolean func_145818_k_() { return customName; }

    /**
     * Always plain text here, while the game gives a translated title unless customName is set.
     */
    @Override public ITextComponent func_145748_c_() { return new TextComponentString(title); }
}
