// Stand-in for Minecraft's net.minecraft.dispenser.IBehaviorDispenseItem: what a dispenser does with one item.
package net.minecraft.dispenser;

import net.minecraft.item.ItemStack;

public interface IBehaviorDispenseItem {
    /** dispense: returns what stays in the dispenser's slot */
    ItemStack func_82482_a(IBlockSource source, ItemStack stack);
}
