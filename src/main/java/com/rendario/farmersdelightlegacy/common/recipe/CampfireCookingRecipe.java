package com.rendario.farmersdelightlegacy.common.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * One campfire-style cooking step, shared by the stove and the skillet: any of the input stacks
 * turns into the result after the cooking time. An input with metadata 32767 matches every
 * metadata of its item.
 */
public final class CampfireCookingRecipe {
    private static final int ANY_METADATA = Short.MAX_VALUE;
    private final String recipeId;
    private final List<ItemStack> inputs = new ArrayList<>();
    private final ItemStack result;
    private final int cookingTime;

    public CampfireCookingRecipe(String recipeId, List<ItemStack> inputs, ItemStack result, int cookingTime) {
        this.recipeId = recipeId;
        for (ItemStack input : inputs) {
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
        if (stack.func_190926_b()) {
            return false;
        }
        for (ItemStack input : inputs) {
            if (input.func_77973_b() == stack.func_77973_b()
                    && (input.func_77960_j() == ANY_METADATA || input.func_77960_j() == stack.func_77960_j())) {
                return true;
            }
        }
        return false;
    }
}
