/*
 * Converts script item stacks to game stacks for the CraftTweaker recipe classes.
 */
package com.rendario.farmersdelightlegacy.common.compat.crafttweaker;

import crafttweaker.api.item.IItemStack;
import crafttweaker.api.minecraft.CraftTweakerMC;

import net.minecraft.item.ItemStack;

/**
 * Conversions the script classes share.
 */
final class CraftTweakerCompatHelper {

    private CraftTweakerCompatHelper() {
    }

    /**
     * The game stack behind a script stack; a missing stack (null) gives the empty stack.
     */
    static ItemStack stackOf(IItemStack stack) {
        // The recipe classes convert outputs and containers here, so changing the conversion
        // changes it for all of them.
        return CraftTweakerMC.getItemStack(stack);
    }
}
