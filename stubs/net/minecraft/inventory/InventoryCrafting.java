// Stand-in for Minecraft's net.minecraft.inventory.InventoryCrafting: the width x height grid of a crafting table.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class InventoryCrafting implements IInventory {
    private final NonNullList<ItemStack> stacks;

    /** The container is not told of changes here: no container of the stand-in recomputes a result. */
    public InventoryCrafting(Container eventHandler, int width, int height) {
        this.stacks = NonNullList.func_191197_a(width * height, ItemStack.field_190927_a);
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

    @Override public void func_70299_a(int index, ItemStack stack) { stacks.set(index, stack); }

    @Override public int func_70297_j_() { return 64; }

    @Override public void func_70296_d() { }

    @Override public boolean func_70300_a(EntityPlayer player) { return true; }

    @Override public void func_174889_b(EntityPlayer player) { }

    @Override public void func_174886_c(EntityPlayer player) { }

    @Override public boolean func_94041_b(int index, ItemStack stack) { return true; }

    @Override public int func_174887_a_(int id) { return 0; }

    @Override public void func_174885_b(int id, int value) { }

    @Override public int func_174890_g() { return 0; }

    @Override public void func_174888_l() { stacks.replaceAll(stack -> ItemStack.field_190927_a); }

    @Override public String func_70005_c_() { return "container.crafting"; }

    @Override public boolean func_145818_k_() { return false; }

    @Override public ITextComponent func_145748_c_() { return new TextComponentTranslation(func_70005_c_()); }
}
