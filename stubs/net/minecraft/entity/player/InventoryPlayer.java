// Stand-in for Minecraft's net.minecraft.entity.player.InventoryPlayer: 36 main slots, the selected hotbar slot and
// the off hand.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class InventoryPlayer implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a); // mainInventory
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a); // offHandInventory
    public int field_70461_c; // currentItem
    public EntityPlayer field_70458_d; // player

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    /** getCurrentItem */
    public ItemStack func_70448_g() {
        return field_70462_a.get(field_70461_c);
    }

    /** getSizeInventory */
    public int func_70302_i_() {
        // No armor list here, so the size is 37 and index 36 is the off hand; Minecraft counts 41
        // slots, with armor at 36 to 39 and the off hand at 40.
        return field_70462_a.size() + field_184439_c.size();
    }

    /** getStackInSlot */
    public ItemStack func_70301_a(int index) {
        return index < field_70462_a.size() ? field_70462_a.get(index) : field_184439_c.get(index - field_70462_a.size());
    }

    /** setInventorySlotContents */
    public void func_70299_a(int index, ItemStack stack) {
        if (index < field_70462_a.size()) {
            field_70462_a.set(index, stack);
        } else {
            field_184439_c.set(index - field_70462_a.size(), stack);
        }
    }

    /** decrStackSize */
    public ItemStack func_70298_a(int index, int count) {
        return index < field_70462_a.size() ? ItemStackHelper.func_188382_a(field_70462_a, index, count)
                : ItemStackHelper.func_188382_a(field_184439_c, index - field_70462_a.size(), count);
    }

    /** removeStackFromSlot */
    public ItemStack func_70304_b(int index) {
        ItemStack stack = func_70301_a(index);
        func_70299_a(index, ItemStack.field_190927_a);
        return stack;
    }

    /** isEmpty */
    public boolean func_191420_l() {
        for (int i = 0; i < func_70302_i_(); i++) {
            if (!func_70301_a(i).func_190926_b()) {
                return false;
            }
        }
        return true;
    }

    /** clear */
    public void func_174888_l() {
        field_70462_a.clear();
        field_184439_c.clear();
    }

    public int func_70297_j_() { return 64; } // getInventoryStackLimit
    public void func_70296_d() { } // markDirty
    public boolean func_70300_a(EntityPlayer player) { return !field_70458_d.field_70128_L && player.func_70068_e(field_70458_d) <= 64.0D; } // isUsableByPlayer
    public void func_174889_b(EntityPlayer player) { } // openInventory
    public void func_174886_c(EntityPlayer player) { } // closeInventory
    public boolean func_94041_b(int index, ItemStack stack) { return true; } // isItemValidForSlot
    public int func_174887_a_(int id) { return 0; } // getField
    public void func_174885_b(int id, int value) { } // setField
    public int func_174890_g() { return 0; } // getFieldCount
    public String func_70005_c_() { return "container.inventory"; } // getName
    public boolean func_145818_k_() { return false; } // hasCustomName
    public ITextComponent func_145748_c_() { return new TextComponentTranslation(func_70005_c_()); } // getDisplayName

    /** decrementAnimations: each stack's Item.onUpdate, with its slot and whether that slot is the selected one */
    public void func_70429_k() {
        for (NonNullList<ItemStack> list : java.util.Arrays.asList(field_70462_a, field_184439_c)) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).func_190926_b()) {
                    list.get(i).func_77973_b().func_77663_a(list.get(i), field_70458_d.field_70170_p, field_70458_d, i, i == field_70461_c);
                }
            }
        }
    }

    /** getFirstEmptyStack */
    public int func_70447_i() {
        for (int i = 0; i < field_70462_a.size(); i++) {
            if (field_70462_a.get(i).func_190926_b()) {
                return i;
            }
        }
        return -1;
    }

    /** storeItemStack: a slot holding the same item with room left */
    public int func_70432_d(ItemStack stack) {
        // Searches the main slots from 0 only; Minecraft tries the selected slot and then the off
        // hand first.
        for (int i = 0; i < field_70462_a.size(); i++) {
            ItemStack slot = field_70462_a.get(i);
            if (!slot.func_190926_b() && ItemStack.func_179545_c(slot, stack) && ItemStack.func_77970_a(slot, stack)
                    && slot.func_190916_E() < slot.func_77976_d()) {
                return i;
            }
        }
        return -1;
    }

    /** addItemStackToInventory: merges into matching stacks, then empty slots; what is left stays in the stack */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        }
        int before = stack.func_190916_E();
        int slot;
        while (!stack.func_190926_b() && (slot = func_70432_d(stack)) >= 0) {
            ItemStack target = field_70462_a.get(slot);
            int moved = Math.min(stack.func_190916_E(), target.func_77976_d() - target.func_190916_E());
            target.func_190917_f(moved);
            stack.func_190918_g(moved);
        }
        if (!stack.func_190926_b() && (slot = func_70447_i()) >= 0) {
            field_70462_a.set(slot, stack.func_77946_l());
            stack.func_190920_e(0);
        }
        // Unlike Minecraft, a creative player's stack that found no room is not emptied and
        // reported as added.
        return stack.func_190916_E() < before;
    }

}
