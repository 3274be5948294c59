// Stand-in for Minecraft's net.minecraft.tileentity.TileEntityDispenser: the dispenser's nine slots.
package net.minecraft.tileentity;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * This extends TileEntity directly rather than Minecraft's lockable loot container, so there is no
 * name, loot table, saved slots or item handler, and setting a slot neither caps the count nor
 * marks it dirty.
 */
public class TileEntityDispenser extends TileEntity {
    private static final Random RNG = new Random();
    private final NonNullList<ItemStack> stacks = NonNullList.func_191197_a(9, ItemStack.field_190927_a);

    /** getDispenseSlot: one of the filled slots at random, or -1 when all are empty */
    public int func_146017_i() {
        int slot = -1;
        int filled = 0;
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).func_190926_b() && RNG.nextInt(++filled) == 0) {
                slot = i;
            }
        }
        return slot;
    }

    /** getStackInSlot */
    public ItemStack func_70301_a(int index) {
        return stacks.get(index);
    }

    /** setInventorySlotContents */
    public void func_70299_a(int index, ItemStack stack) {
        stacks.set(index, stack);
    }
}
