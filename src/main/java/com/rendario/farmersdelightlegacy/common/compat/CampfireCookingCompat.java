/*
 * Turns a campfire cooking recipe's inputs into plain item stacks, one per input and in input
 * order, so that other campfires can match them.
 */
package com.rendario.farmersdelightlegacy.common.compat;

import com.rendario.farmersdelightlegacy.common.recipe.CampfireCookingRecipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * Hands this mod's campfire recipes to other mods' campfires as plain stacks.
 */
final class CampfireCookingCompat {
    private CampfireCookingCompat() {
    }

    /**
     * One stack per accepted input. An any-metadata input of an item without subtypes becomes
     * metadata 0; one with subtypes stays any-metadata, which ingredients also accept.
     */
    static List<ItemStack> expandInputs(CampfireCookingRecipe recipe) {
        List<ItemStack> stacks = new ArrayList<>();
        for (ItemStack input : recipe.getInputs()) {
            // Short.MAX_VALUE is the any-metadata value. For example, an input with metadata 32767
            // whose item's func_77614_k is false is changed to metadata 0.
            if (input.func_77960_j() == Short.MAX_VALUE && !input.func_77973_b().func_77614_k()) {
                // The stack returned by getInputs is changed here and is not copied first.
                input.func_77964_b(0);
            }
            // Every input is added, so the list is as long as the input list, and a recipe with no
            // inputs gives an empty list.
            stacks.add(input);
        }
        return stacks;
    }
}
