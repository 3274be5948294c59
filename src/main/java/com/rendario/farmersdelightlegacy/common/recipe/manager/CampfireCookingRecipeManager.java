/*
 * Builds the campfire recipe list lazily from a table of registry names and serves lookups over
 * it. getRecipes resolves both items of every row, skips rows that cannot be resolved, and keeps
 * the list. While fewer recipes than rows were built, it builds the list again on each call.
 * findRecipe scans that list in table order and returns the first recipe whose input matches.
 */
package com.rendario.farmersdelightlegacy.common.recipe.manager;

import com.rendario.farmersdelightlegacy.common.recipe.CampfireCookingRecipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * The campfire cooking recipes: raw meat, fish, eggs and potatoes cooked on a stove or in a
 * skillet. They are built from the registered items; a pair whose item is not registered yet is
 * skipped, and the list is built again on later calls until every pair is found.
 */
public final class CampfireCookingRecipeManager {
    /**
     * Thirty seconds, as on a campfire.
     */
    private static final int DEFAULT_COOKING_TIME = 600;
    /**
     * input id, input metadata (-1 for any), result id, result metadata, cooking time.
     */
    private static final Object[][] DEFAULTS = {
            {"minecraft:beef", -1, "minecraft:cooked_beef", 0, DEFAULT_COOKING_TIME},
            {"minecraft:chicken", -1, "minecraft:cooked_chicken", 0, DEFAULT_COOKING_TIME},
            {"minecraft:porkchop", -1, "minecraft:cooked_porkchop", 0, DEFAULT_COOKING_TIME},
            {"minecraft:mutton", -1, "minecraft:cooked_mutton", 0, DEFAULT_COOKING_TIME},
            {"minecraft:rabbit", -1, "minecraft:cooked_rabbit", 0, DEFAULT_COOKING_TIME},
            {"minecraft:fish", 0, "minecraft:cooked_fish", 0, DEFAULT_COOKING_TIME},
            {"minecraft:fish", 1, "minecraft:cooked_fish", 1, DEFAULT_COOKING_TIME},
            {"minecraft:potato", -1, "minecraft:baked_potato", 0, DEFAULT_COOKING_TIME},
            {"minecraft:egg", -1, "farmersdelight:fried_egg", 0, DEFAULT_COOKING_TIME},
            {"farmersdelight:bacon", -1, "farmersdelight:cooked_bacon", 0, DEFAULT_COOKING_TIME},
            {"farmersdelight:chicken_cuts", -1, "farmersdelight:cooked_chicken_cuts", 0, DEFAULT_COOKING_TIME},
            {"farmersdelight:cod_slice", -1, "farmersdelight:cooked_cod_slice", 0, DEFAULT_COOKING_TIME},
            {"farmersdelight:salmon_slice", -1, "farmersdelight:cooked_salmon_slice", 0, DEFAULT_COOKING_TIME},
            {"farmersdelight:mutton_chops", -1, "farmersdelight:cooked_mutton_chops", 0, DEFAULT_COOKING_TIME},
            {"farmersdelight:minced_beef", -1, "farmersdelight:beef_patty", 0, DEFAULT_COOKING_TIME},
            // A whole ham takes twice as long.
            {"farmersdelight:ham", -1, "farmersdelight:smoked_ham", 0, 2 * DEFAULT_COOKING_TIME}};

    /**
     * Null until the first call. It is then only replaced as a whole, never changed, because each
     * stored list is unmodifiable.
     */
    private static List<CampfireCookingRecipe> recipes;

    private CampfireCookingRecipeManager() {
    }

    public static List<CampfireCookingRecipe> getRecipes() {
        // Example: with 16 rows and one item not found yet, 15 recipes are built and the next call
        // builds again; once all 16 resolve, the list is kept.
        if (recipes == null || recipes.size() < DEFAULTS.length) {
            List<CampfireCookingRecipe> built = new ArrayList<>();
            for (Object[] entry : DEFAULTS) {
                Item input = Item.func_111206_d((String) entry[0]);
                Item result = Item.func_111206_d((String) entry[2]);
                // A row is skipped when either its input or its result cannot be resolved; a later
                // rebuild tries it again.
                if (input == null || result == null) {
                    continue;
                }
                // In the table, -1 becomes the ore dictionary wildcard below, which
                // CampfireCookingRecipe.matches accepts for any metadata.
                int inputMeta = (Integer) entry[1];
                // The id is named after the result, e.g. "farmersdelight:campfire/cooked_fish_1".
                String resultPath = ((String) entry[2]).substring(((String) entry[2]).indexOf(':') + 1);
                // Only a non-zero result metadata adds a suffix, which keeps the two fish rows
                // apart as cooked_fish and cooked_fish_1.
                String id = "farmersdelight:campfire/" + resultPath + ((Integer) entry[3] != 0 ? "_" + entry[3] : "");
                built.add(new CampfireCookingRecipe(id,
                        Collections.singletonList(new ItemStack(input, 1, inputMeta < 0 ? OreDictionary.WILDCARD_VALUE : inputMeta)),
                        new ItemStack(result, 1, (Integer) entry[3]), (Integer) entry[4]));
            }
            // Unmodifiable, so callers of getRecipes cannot add or remove recipes.
            recipes = Collections.unmodifiableList(built);
        }
        return recipes;
    }

    /**
     * The first recipe whose input matches the stack, or null for an empty stack or no match.
     */
    public static CampfireCookingRecipe findRecipe(ItemStack stack) {
        if (stack.func_190926_b()) {
            return null;
        }
        // The order follows the table, so when two rows match a stack, the earlier row wins.
        for (CampfireCookingRecipe recipe : getRecipes()) {
            if (recipe.matches(stack)) {
                return recipe;
            }
        }
        return null;
    }
}
