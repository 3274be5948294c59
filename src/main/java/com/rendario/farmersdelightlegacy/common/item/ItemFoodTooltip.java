/*
 * Makes a food item whose eating time is set per item and whose on-eat step is public, so code
 * outside the item can run it.
 */
package com.rendario.farmersdelightlegacy.common.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * A food whose eating time can be set and whose on-eat behaviour other blocks can run, as a pie
 * does when a slice is eaten from the block.
 */
public class ItemFoodTooltip extends ItemFood {
    /**
     * Eating time in ticks, 32 by default. It applies to every stack of this item.
     */
    private int useDuration = 32;

    public ItemFoodTooltip(int amount, float saturation, boolean isWolfFood) {
        super(amount, saturation, isWolfFood);
    }

    /**
     * Returns this, so it can be chained onto the constructor when the item is registered.
     */
    public ItemFoodTooltip setUseDuration(int ticks) {
        this.useDuration = ticks;
        return this;
    }

    /**
     * Ignores the stack and returns the same time for every stack.
     */
    public int func_77626_a(ItemStack stack) {
        return useDuration;
    }

    /**
     * Adds nothing to the parent step. Declaring it public is what lets other classes call it.
     */
    public void func_77849_c(ItemStack stack, World world, EntityPlayer player) {
        super.func_77849_c(stack, world, player);
    }
}
