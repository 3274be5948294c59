/*
 * Wraps a CraftTweaker ingredient as a cooking pot stack matcher, converting each ItemStack to an
 * IItemStack before testing it. RecipeScript.ingredient unwraps it through getIngredient, so
 * script-defined ingredients come back as the same object.
 */
package com.rendario.farmersdelightlegacy.common.compat.crafttweaker;

import com.rendario.farmersdelightlegacy.common.recipe.CookingPotRecipe;

import crafttweaker.api.item.IIngredient;
import crafttweaker.api.minecraft.CraftTweakerMC;

import net.minecraft.item.ItemStack;

final class ScriptIngredientMatcher implements CookingPotRecipe.IngredientStackMatcher {

    private final IIngredient ingredient;

    ScriptIngredientMatcher(IIngredient ingredient) {
        this.ingredient = ingredient;
    }

    IIngredient getIngredient() {
        return ingredient;
    }

    @Override
    public boolean matches(ItemStack stack) {
        return ingredient.matches(CraftTweakerMC.getIItemStack(stack));
    }
}
