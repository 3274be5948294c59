/*
 * Exposes cooking pot recipes to scripts. Adding a recipe wraps each script ingredient in a
 * ScriptIngredientMatcher and collects them in a CookingPotRecipeBuilder. The built recipe is then
 * registered through CookingPotRecipeManager. Lookup scans the same manager's recipe list and
 * wraps the match in a ZenCookingRecipe.
 */
package com.rendario.farmersdelightlegacy.common.compat.crafttweaker;

import com.rendario.farmersdelightlegacy.common.recipe.CookingPotRecipe;
import com.rendario.farmersdelightlegacy.common.recipe.CookingPotRecipeBuilder;
import com.rendario.farmersdelightlegacy.common.recipe.manager.CookingPotRecipeManager;

import crafttweaker.CraftTweakerAPI;
import crafttweaker.annotations.ZenRegister;
import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemStack;

import net.minecraft.util.ResourceLocation;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

/**
 * Cooking pot recipes from scripts. Each script ingredient fills one slot and is kept as given, so
 * a snapshot hands it back unchanged.
 */
@ZenRegister
@ZenClass("mods.farmersdelight.CookingPot")
public final class ZenCookingPotRecipes {

    private ZenCookingPotRecipes() {
    }

    /**
     * Adds the recipe, replacing one with the same id. The container counts only with
     * hasContainerDefinition; a recipe the builder refuses is logged and gives false.
     */
    @ZenMethod
    public static boolean addRecipeAdvanced(String id, IIngredient[] inputs, IItemStack output, IItemStack container,
                                            int cookingTime, float experience, boolean hasContainerDefinition, String group) {
        // The try covers the id parse, the builder and the registration, so any RuntimeException
        // among them becomes a logged error and false instead of breaking the script.
        try {
            CookingPotRecipeBuilder builder =
                new CookingPotRecipeBuilder(CraftTweakerCompatHelper.stackOf(output), cookingTime, experience).group(group);
            // Ingredients are added in the order of the inputs array. An empty array adds none,
            // and the builder alone decides whether that is allowed.
            for (IIngredient input : inputs) {
                builder.addIngredient(CookingPotRecipe.IngredientEntry.forMatcher(new ScriptIngredientMatcher(input)));
            }
            // When the flag is false, the container argument is never read, even if a stack was
            // given.
            if (hasContainerDefinition) {
                builder.container(CraftTweakerCompatHelper.stackOf(container));
            }
            // new ResourceLocation(id) can throw on a malformed id. That exception is caught below
            // like a builder refusal.
            CookingPotRecipeManager.addRecipe(builder.build(new ResourceLocation(id)));
            return true;
        } catch (RuntimeException exception) {
            CraftTweakerAPI.logError("Cannot add cooking pot recipe " + id + ": " + exception.getMessage());
            return false;
        }
    }

    /**
     * An editable snapshot of the recipe with this id, or null when there is none.
     */
    @ZenMethod
    public static ZenCookingRecipe getRecipe(String id) {
        // A linear scan that returns on the first match. Each call builds a new snapshot, so two
        // calls give separate objects.
        for (CookingPotRecipe recipe : CookingPotRecipeManager.getRecipes()) {
            if (recipe.getRecipeId().equals(id)) {
                return new ZenCookingRecipe(recipe);
            }
        }
        // A missing id reaches the script as null, not as an error.
        return null;
    }
}
