/*
 * Exposes cutting board recipes to scripts. Adding a recipe converts the outputs to stacks and
 * boxes the chances into a list. The inputs and the tools each become one matcher, and all of it
 * goes into a CuttingBoardRecipeView registered with CuttingBoardRecipeManager. Lookup scans that
 * manager's recipes and wraps the match in a ZenCuttingRecipe.
 */
package com.rendario.farmersdelightlegacy.common.compat.crafttweaker;

import com.rendario.farmersdelightlegacy.common.recipe.CookingPotRecipe;
import com.rendario.farmersdelightlegacy.common.recipe.manager.CuttingBoardRecipeManager;

import crafttweaker.CraftTweakerAPI;
import crafttweaker.annotations.ZenRegister;
import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

/**
 * Cutting board recipes from scripts. Inputs and tools are kept as the script gives them, so a
 * snapshot hands them back unchanged; no tools means the recipe is cut by hand.
 */
@ZenRegister
@ZenClass("mods.farmersdelight.CuttingBoard")
public final class ZenCuttingBoardRecipes {

    private ZenCuttingBoardRecipes() {
    }

    /**
     * Adds the recipe, replacing one with the same id. Each output has the chance at its index; an
     * unknown sound is logged and the recipe plays none. A recipe the board refuses is logged and
     * gives false.
     */
    @ZenMethod
    public static boolean addRecipeAdvanced(String id, IIngredient[] inputs, IIngredient[] tools, IItemStack[] outputs,
                                            float[] chances, String sound, String group) {
        // Any RuntimeException thrown while building or registering, including a refusal by the
        // recipe view, is logged with the id and turns into false.
        try {
            // Outputs keep the script's order, because their positions pair them with chances.
            List<ItemStack> results = new ArrayList<>();
            for (IItemStack output : outputs) {
                results.add(CraftTweakerCompatHelper.stackOf(output));
            }
            // The two arrays are paired by index, and their lengths are not compared here. For
            // example, outputs [a, b] with chances [1.0, 0.5] give a always and b half the time.
            List<Float> resultChances = new ArrayList<>();
            for (float chance : chances) {
                resultChances.add(chance);
            }
            CuttingBoardRecipeManager.addRecipe(new CuttingBoardRecipeManager.CuttingBoardRecipeView(
                id, group, matcher(inputs), matcher(tools), results, resultChances, RecipeScript.sound(sound)));
            return true;
        } catch (RuntimeException exception) {
            CraftTweakerAPI.logError("Cannot add cutting board recipe " + id + ": " + exception.getMessage());
            return false;
        }
    }

    /**
     * An editable snapshot of the recipe with this id, or null when there is none.
     */
    @ZenMethod
    public static ZenCuttingRecipe getRecipe(String id) {
        // A linear scan that returns a new snapshot of the first recipe whose id matches.
        for (CuttingBoardRecipeManager.CuttingBoardRecipeView recipe : CuttingBoardRecipeManager.getRecipes()) {
            if (recipe.getRecipeId().equals(id)) {
                return new ZenCuttingRecipe(recipe);
            }
        }
        return null;
    }

    /**
     * Wraps each script ingredient in the same entry type the cooking pot uses, in array order,
     * and combines them into one matcher.
     */
    private static CuttingBoardRecipeManager.IngredientMatcher matcher(IIngredient[] ingredients) {
        List<CookingPotRecipe.IngredientEntry> entries = new ArrayList<>();
        for (IIngredient ingredient : ingredients) {
            entries.add(CookingPotRecipe.IngredientEntry.forMatcher(new ScriptIngredientMatcher(ingredient)));
        }
        return CuttingBoardRecipeManager.IngredientMatcher.fromEntries(entries);
    }
}
