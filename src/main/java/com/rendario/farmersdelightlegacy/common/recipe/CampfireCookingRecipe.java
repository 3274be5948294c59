/*
 * Holds one fixed cooking recipe. Its input stacks and result are copied when stored and again
 * when handed out, so no caller ever shares a stack with it. matches tests a stack against each
 * input with the ore dictionary's non-strict item test, so a wildcard input accepts any metadata.
 */
package com.rendario.farmersdelightlegacy.common.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * One campfire-style cooking step, shared by the stove and the skillet: any of the input stacks
 * turns into the result after the cooking time. An input with metadata 32767 matches every
 * metadata of its item.
 */
public final class CampfireCookingRecipe {
    private final String recipeId;
    private final List<ItemStack> inputs = new ArrayList<>();
    private final ItemStack result;
    private final int cookingTime;

    public CampfireCookingRecipe(String recipeId, List<ItemStack> inputs, ItemStack result, int cookingTime) {
        this.recipeId = recipeId;
        for (ItemStack input : inputs) {
            // Copies are stored so that later changes to the caller's list or stacks cannot alter
            // the recipe.
            this.inputs.add(input.func_77946_l());
        }
        this.result = result.func_77946_l();
        this.cookingTime = cookingTime;
    }

    /**
     * A "namespace:path" id.
     */
    public String getRecipeId() {
        return recipeId;
    }

    /**
     * Copies, so callers cannot change the recipe.
     */
    public List<ItemStack> getInputs() {
        List<ItemStack> copies = new ArrayList<>();
        for (ItemStack input : inputs) {
            copies.add(input.func_77946_l());
        }
        return copies;
    }

    public ItemStack getResultStack() {
        return result.func_77946_l();
    }

    /**
     * In ticks, as on a campfire; the skillet shortens it.
     */
    public int getCookingTime() {
        return cookingTime;
    }

    public boolean matches(ItemStack stack) {
        // An empty stack never matches, so an empty hand finds no recipe.
        if (stack.func_190926_b()) {
            return false;
        }
        for (ItemStack input : inputs) {
            // The first input that fits decides; the order of inputs does not change the answer.
            if (OreDictionary.itemMatches(input, stack, false)) {
                return true;
            }
        }
        return false;
    }
}
