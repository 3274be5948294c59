/*
 * Converts recipe stacks and ingredient descriptions into Gson JSON values, so recipes can be
 * written out as JSON rather than registered at runtime. stack writes a single item; the
 * cooking-pot ingredient overload recurses over alternatives and ends in either stack or an "ore:"
 * string. The cutting-board overload flattens a matcher into one array by reusing both. Custom
 * callbacks cause an IllegalStateException, except a plain tool action.
 */
package com.rendario.farmersdelightlegacy.common.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.rendario.farmersdelightlegacy.common.recipe.manager.CuttingBoardRecipeManager;

import java.util.Objects;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

final class RecipeJson {
    private RecipeJson() {
    }

    /**
     * Writes the item id, data and count, and adds an "nbt" string built from the item tag plus
     * any Forge capabilities. An empty stack is rejected, and an item without a registry name
     * fails in requireNonNull.
     */
    static JsonObject stack(ItemStack stack) {
        if (stack.func_190926_b()) {
            throw new IllegalArgumentException("Recipe stack must not be empty");
        }
        JsonObject json = new JsonObject();
        json.addProperty("item", Objects.requireNonNull(stack.func_77973_b().getRegistryName()).toString());
        json.addProperty("data", stack.func_77960_j());
        json.addProperty("count", stack.func_190916_E());
        NBTTagCompound serialized = stack.serializeNBT();
        NBTTagCompound data = serialized.func_74775_l("tag").func_74737_b();
        // Forge capabilities are kept alongside the item tag
        if (serialized.func_150297_b("ForgeCaps", 10)) {
            data.func_74782_a("ForgeCaps", serialized.func_74781_a("ForgeCaps"));
        }
        if (!data.func_82582_d()) {
            json.addProperty("nbt", data.toString());
        }
        return json;
    }

    /**
     * Alternatives are checked before callbacks, so an entry with alternatives becomes an array of
     * their serialized forms and its own matcher is never inspected. Otherwise an ore name becomes
     * "ore:" plus the name, and anything else becomes one item with count 1 and the entry's
     * metadata.
     */
    static JsonElement ingredient(CookingPotRecipe.IngredientEntry ingredient) {
        if (!ingredient.getAlternatives().isEmpty()) {
            JsonArray alternatives = new JsonArray();
            for (CookingPotRecipe.IngredientEntry alternative : ingredient.getAlternatives()) {
                alternatives.add(ingredient(alternative));
            }
            return alternatives;
        }
        if (ingredient.getStackMatcher() != null || ingredient.hasCustomRemainderProvider()) {
            throw new IllegalStateException(
                    "Custom ingredient callbacks require runtime recipe registration");
        }
        if (ingredient.getOreDictName() != null) {
            return new JsonPrimitive("ore:" + ingredient.getOreDictName());
        }
        return stack(new ItemStack(ingredient.getItem(), 1, ingredient.getMetadata()));
    }

    /**
     * Output order is stacks, then ore names, then custom entries; a matcher with one stack and
     * one ore name gives [{item...}, "ore:name"].
     */
    static JsonArray ingredient(CuttingBoardRecipeManager.IngredientMatcher ingredient) {
        JsonArray json = new JsonArray();
        for (ItemStack stack : ingredient.getItemStacks()) {
            json.add(stack(stack));
        }
        for (String ore : ingredient.getOreDictNames()) {
            json.add(new JsonPrimitive("ore:" + ore));
        }
        for (CookingPotRecipe.IngredientEntry entry : ingredient.getCustomIngredients()) {
            // Only a ToolAction without a remainder provider can be written as an {"action": name}
            // object; any other custom entry goes through the cooking-pot overload, which throws
            // for callbacks.
            if (entry.getStackMatcher() instanceof ToolAction && !entry.hasCustomRemainderProvider()) {
                JsonObject action = new JsonObject();
                action.addProperty("action", ((ToolAction) entry.getStackMatcher()).getAction());
                json.add(action);
            } else {
                json.add(ingredient(entry));
            }
        }
        return json;
    }
}
