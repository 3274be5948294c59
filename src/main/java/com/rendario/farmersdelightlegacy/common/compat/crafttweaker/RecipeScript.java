/*
 * Converts the mod's cooking pot and cutting board recipe data into CraftTweaker ingredients, and
 * renders those ingredients back into ZenScript source text. The two ingredient-building methods
 * turn recipe entries and matchers into IIngredient values. The text side (quote, stack and the
 * array form of ingredients) produces the arguments that the recipe classes' toCommandString
 * methods join into a call. The sound method resolves cutting board sound names. All helpers are
 * static and share no state.
 */
package com.rendario.farmersdelightlegacy.common.compat.crafttweaker;

import com.google.gson.JsonPrimitive;
import com.rendario.farmersdelightlegacy.common.recipe.CookingPotRecipe;
import com.rendario.farmersdelightlegacy.common.recipe.ToolAction;
import com.rendario.farmersdelightlegacy.common.recipe.manager.CuttingBoardRecipeManager;

import crafttweaker.CraftTweakerAPI;
import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemStack;
import crafttweaker.api.item.IngredientAny;
import crafttweaker.api.item.IngredientOr;
import crafttweaker.api.item.IngredientStack;
import crafttweaker.api.minecraft.CraftTweakerMC;
import crafttweaker.api.oredict.IOreDictEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

final class RecipeScript {

    private RecipeScript() {
    }

    /**
     * Gson writes the string as a JSON literal, so the result is wrapped in double quotes with
     * special characters escaped: the value a"b becomes "a\"b".
     */
    static String quote(String value) {
        return new JsonPrimitive(value).toString();
    }

    /**
     * A null or empty name returns null and logs nothing, which is how a cutting recipe with no
     * sound is expressed. An unknown name or one the ResourceLocation constructor rejects is
     * logged and also returns null.
     */
    static SoundEvent sound(String sound) {
        if (sound == null || sound.isEmpty()) {
            return null;
        }
        try {
            SoundEvent event = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(sound));
            if (event == null) {
                CraftTweakerAPI.logError("Unknown cutting recipe sound: " + sound);
            }
            return event;
        } catch (IllegalArgumentException exception) {
            CraftTweakerAPI.logError("Invalid cutting recipe sound: " + sound, exception);
            return null;
        }
    }

    /**
     * Alternatives take precedence over every other field and are folded from the left by
     * recursion, so entries A, B, C become A.or(B).or(C). Assumes a non-empty alternatives list
     * holds convertible entries, since each one recurses here.
     */
    static IIngredient ingredient(CookingPotRecipe.IngredientEntry entry) {
        if (!entry.getAlternatives().isEmpty()) {
            IIngredient result = ingredient(entry.getAlternatives().get(0));
            for (int index = 1; index < entry.getAlternatives().size(); index++) {
                result = result.or(ingredient(entry.getAlternatives().get(index)));
            }
            return result;
        }

        // Matchers built from script ingredients are unwrapped, so an ingredient defined in a
        // script comes back as the same object instead of an approximation.
        if (entry.getStackMatcher() instanceof ScriptIngredientMatcher) {
            return ((ScriptIngredientMatcher) entry.getStackMatcher()).getIngredient();
        }
        if (entry.getStackMatcher() instanceof ToolAction) {
            return ZenToolIngredient.of(((ToolAction) entry.getStackMatcher()).getAction());
        }
        // Concrete items become a stack of size one that keeps the entry's metadata.
        if (entry.getItem() != null) {
            return CraftTweakerMC.getIItemStack(new ItemStack(entry.getItem(), 1, entry.getMetadata()));
        }
        if (entry.getOreDictName() != null) {
            return CraftTweakerMC.getOreDict(entry.getOreDictName());
        }
        // An entry with none of the forms above is logged and then rejected, so callers building a
        // whole recipe fail at this point.
        CraftTweakerAPI.logError("Recipe ingredient has no CraftTweaker representation");
        throw new IllegalArgumentException("Recipe ingredient has no CraftTweaker representation");
    }

    /**
     * Output order is fixed: explicit stacks first, then ore dictionary names, then custom
     * entries. With tool set, ore names become tool ingredients that match through the board's
     * tool check rather than plain ore dictionary entries.
     */
    static IIngredient[] ingredients(CuttingBoardRecipeManager.IngredientMatcher matcher, boolean tool) {
        List<IIngredient> result = new ArrayList<>();

        for (ItemStack stack : matcher.getItemStacks()) {
            result.add(CraftTweakerMC.getIItemStack(stack));
        }

        for (String ore : matcher.getOreDictNames()) {
            result.add(tool ? ZenToolIngredient.ore(ore) : CraftTweakerMC.getOreDict(ore));
        }

        for (CookingPotRecipe.IngredientEntry entry : matcher.getCustomIngredients()) {
            result.add(ingredient(entry));
        }

        return result.toArray(new IIngredient[0]);
    }

    /**
     * Renders an array literal, each element rendered by ingredientCommand: two elements x and y
     * give "[x, y]", and an empty array gives "[]".
     */
    static String ingredients(IIngredient[] ingredients) {
        return Arrays.stream(ingredients)
            .map(RecipeScript::ingredientCommand)
            .collect(Collectors.joining(", ", "[", "]"));
    }

    private static String ingredientCommand(IIngredient ingredient) {
        // ZenToolIngredient is tested here before the IngredientStack branch because it extends
        // IngredientStack and its getInternal returns itself, so that branch would recurse on it
        // forever.
        if (ingredient instanceof IItemStack || ingredient instanceof IOreDictEntry
            || ingredient instanceof ZenToolIngredient || ingredient == IngredientAny.INSTANCE) {
            return ingredient.toCommandString();
        }
        // Alternatives are rendered recursively into a parenthesised pipe list, such as "(a | b)".
        if (ingredient instanceof IngredientOr) {
            IIngredient[] alternatives = (IIngredient[]) ingredient.getInternal();
            return Arrays.stream(alternatives)
                .map(RecipeScript::ingredientCommand)
                .collect(Collectors.joining(" | ", "(", ")"));
        }
        // An amount wrapper renders as the inner ingredient times the count: an inner x with
        // amount 3 gives "(x) * 3".
        if (ingredient instanceof IngredientStack) {
            return "(" + ingredientCommand((IIngredient) ingredient.getInternal()) + ") * " + ingredient.getAmount();
        }

        // Anything else, such as an ingredient carrying conditions or transformers, has no source
        // form here, so the export is logged and aborted.
        CraftTweakerAPI.logError("Ingredient callbacks cannot be exported as source code; use the recipe snapshot to preserve them");
        throw new IllegalArgumentException("Ingredient callbacks cannot be exported as source code");
    }

    /**
     * A missing stack is written as the bare word null so the generated call still has that
     * argument.
     */
    static String stack(IItemStack stack) {
        return stack == null ? "null" : stack.toCommandString();
    }
}
