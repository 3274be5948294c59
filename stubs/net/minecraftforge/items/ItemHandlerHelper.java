// Stand-in for Forge's net.minecraftforge.items.ItemHandlerHelper: stack comparison for item handlers.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public class ItemHandlerHelper {
    /** Same item, metadata and tag, so the two may share a slot. */
    public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
        // Capabilities are not compared here, unlike Forge.
        return !a.func_190926_b() && ItemStack.func_179545_c(a, b) && ItemStack.func_77970_a(a, b);
    }
}
