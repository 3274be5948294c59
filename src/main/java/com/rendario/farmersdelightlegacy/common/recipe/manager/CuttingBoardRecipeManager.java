/*
 * Keeps the cutting board recipes in one static registry keyed by recipe id and answers lookups
 * against it. Recipes come from JSON through fromJson, usually by way of loadRecipes, which relies
 * on CookingPotRecipeManager to walk files and to read stacks, tags and ingredients. Each recipe
 * becomes a CuttingBoardRecipeView holding two IngredientMatchers, one for the input and one for
 * the tool. findRecipe scans the recipes in insertion order and returns the first whose matches
 * accepts both stacks. hasRecipe, getProcessedResults and getRecipeSound all go through
 * findRecipe, so when two recipes accept the same pair, the one added first is always used.
 */
package com.rendario.farmersdelightlegacy.common.recipe.manager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rendario.farmersdelightlegacy.common.recipe.CookingPotRecipe;
import com.rendario.farmersdelightlegacy.common.recipe.ToolAction;
import com.rendario.farmersdelightlegacy.common.registry.ItemCategories;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;

/**
 * The cutting board recipes by id, in registration order: an input cut with a tool gives a list of
 * results, each with its own chance. The first recipe accepting both stacks is used.
 */
public final class CuttingBoardRecipeManager {
    /**
     * findRecipe walks this map in insertion order, so the earliest added recipe wins a tie;
     * putting an existing id again keeps that id's original position in the order.
     */
    private static final Map<String, CuttingBoardRecipeView> RECIPES = new LinkedHashMap<>();
    /**
     * Used only when getProcessedResults is given a null Random.
     */
    private static final Random FALLBACK_RANDOM = new Random();

    private CuttingBoardRecipeManager() {
    }

    public static List<CuttingBoardRecipeView> getRecipes() {
        // A snapshot copy: adding to or removing from it does not change the registry, and later
        // addRecipe calls do not show up in it.
        return new ArrayList<>(RECIPES.values());
    }

    /**
     * A recipe with an id already present replaces it in place.
     */
    public static void addRecipe(CuttingBoardRecipeView recipe) {
        RECIPES.put(recipe.getRecipeId(), recipe);
    }

    /**
     * A linear scan, so its cost grows with the number of recipes; it returns null rather than
     * throwing when nothing matches, which includes an empty registry.
     */
    public static CuttingBoardRecipeView findRecipe(ItemStack input, ItemStack tool) {
        for (CuttingBoardRecipeView recipe : RECIPES.values()) {
            if (recipe.matches(input, tool)) {
                return recipe;
            }
        }
        return null;
    }

    public static boolean hasRecipe(ItemStack input, ItemStack tool) {
        return findRecipe(input, tool) != null;
    }

    /**
     * Rolls every result against its chance; without a random source a shared one is used.
     */
    public static List<ItemStack> getProcessedResults(ItemStack input, ItemStack tool, Random random) {
        CuttingBoardRecipeView recipe = findRecipe(input, tool);
        if (recipe == null) {
            // The shared immutable empty list, so callers must not add to what they get back when
            // no recipe matched.
            return Collections.emptyList();
        }
        Random rolls = random == null ? FALLBACK_RANDOM : random;
        List<ItemStack> results = new ArrayList<>();
        // Results and chances are parallel lists whose equal length the view's constructor
        // enforces, so index i is valid in both.
        for (int i = 0; i < recipe.results.size(); i++) {
            float chance = recipe.chances.get(i);
            // A chance of 1 or more skips the roll and always drops; otherwise a float in [0,1) is
            // compared, so a chance of 0.25 drops on about a quarter of calls and a chance of 0 or
            // below never drops.
            if (chance >= 1.0F || rolls.nextFloat() < chance) {
                results.add(recipe.results.get(i).func_77946_l());
            }
        }
        return results;
    }

    /**
     * The matching recipe's own sound, or null for none.
     */
    public static SoundEvent getRecipeSound(ItemStack input, ItemStack tool) {
        CuttingBoardRecipeView recipe = findRecipe(input, tool);
        return recipe == null ? null : recipe.getSound();
    }

    /**
     * Reads "ingredients" and the optional "tool" (each an array of matcher elements), "result"
     * (stack objects with an optional "chance", 1 by default), "sound" and "group".
     */
    public static CuttingBoardRecipeView fromJson(ResourceLocation id, JsonObject json) {
        // The recipe id's namespace becomes the default for item tokens written without one, so
        // "cabbage" in a recipe whose id has namespace farmersdelight means
        // farmersdelight:cabbage.
        String namespace = id.func_110624_b();
        IngredientMatcher input = IngredientMatcher.fromJson(json.get("ingredients"), namespace);
        // With no "tool" key the tool matcher is empty, which makes matches require an empty held
        // stack, that is, a recipe done by hand.
        IngredientMatcher tool = json.has("tool") ? IngredientMatcher.fromJson(json.get("tool"), namespace)
                : IngredientMatcher.fromTokens(new String[0], namespace);
        List<ItemStack> results = new ArrayList<>();
        List<Float> chances = new ArrayList<>();
        // A missing "result" key, or an element that is not an object, ends in an exception, so no
        // recipe is built for that JSON.
        for (JsonElement result : json.getAsJsonArray("result")) {
            JsonObject object = result.getAsJsonObject();
            results.add(CookingPotRecipeManager.readStack(object));
            // Without "chance" a result counts as 1, which getProcessedResults treats as a
            // guaranteed drop.
            chances.add(object.has("chance") ? object.get("chance").getAsFloat() : 1.0F);
        }
        SoundEvent sound = null;
        // An unregistered sound id is rejected here rather than stored as null, because null
        // already means "no sound" to getRecipeSound callers.
        if (json.has("sound")) {
            ResourceLocation soundId = new ResourceLocation(json.get("sound").getAsString());
            sound = ForgeRegistries.SOUND_EVENTS.getValue(soundId);
            if (sound == null) {
                throw new IllegalArgumentException("Unknown sound " + soundId);
            }
        }
        // The group defaults to the empty string; the constructor then rejects an empty input or
        // an empty result list.
        return new CuttingBoardRecipeView(id.toString(), json.has("group") ? json.get("group").getAsString() : "", input, tool,
                results, chances, sound);
    }

    /**
     * Adds every recipe file under the directory, named as CookingPotRecipeManager.loadRecipes
     * names them.
     */
    public static void loadRecipes(Path directory, String namespace) {
        // Each parsed file goes straight into addRecipe, so a later file with an id already in the
        // registry replaces the earlier recipe in its slot.
        CookingPotRecipeManager.loadJsonFiles(directory, namespace, (id, json) -> addRecipe(fromJson(id, json)));
    }

    /**
     * One cutting recipe as callers see it. The result and chance lists run in parallel.
     */
    public static final class CuttingBoardRecipeView {
        private final String recipeId;
        private final String group;
        private final IngredientMatcher input;
        private final IngredientMatcher tool;
        /**
         * Filled by the constructor from the caller's stacks instead of keeping the caller's list,
         * so later changes to that list do not reach this recipe.
         */
        private final List<ItemStack> results = new ArrayList<>();
        private final List<Float> chances;
        private final SoundEvent sound;

        public CuttingBoardRecipeView(String recipeId, String group, IngredientMatcher input, IngredientMatcher tool,
                List<ItemStack> results, List<Float> chances, SoundEvent sound) {
            // Checked before any field is set. A recipe needs some input, at least one result, and
            // exactly one chance per result, so two results with one chance throw. An empty tool
            // matcher is allowed.
            if (input.isEmpty() || results.isEmpty() || results.size() != chances.size()) {
                throw new IllegalArgumentException("Cutting recipe " + recipeId + " needs an input and one chance per result");
            }
            this.recipeId = recipeId;
            this.group = group;
            this.input = input;
            this.tool = tool;
            for (ItemStack result : results) {
                this.results.add(result.func_77946_l());
            }
            // Stored as an unmodifiable copy, so getResultChances can hand it out directly without
            // callers being able to change it.
            this.chances = Collections.unmodifiableList(new ArrayList<>(chances));
            this.sound = sound;
        }

        public String getRecipeId() {
            return recipeId;
        }

        public String getGroup() {
            return group;
        }

        public IngredientMatcher getInput() {
            return input;
        }

        /**
         * An empty tool matcher means the recipe is done by hand, with nothing held.
         */
        public IngredientMatcher getTool() {
            return tool;
        }

        /**
         * Builds a new list on each call, so callers cannot reorder or shrink the stored results
         * through it.
         */
        public List<ItemStack> getResultStacks() {
            List<ItemStack> copies = new ArrayList<>();
            for (ItemStack result : results) {
                copies.add(result.func_77946_l());
            }
            return copies;
        }

        public List<Float> getResultChances() {
            return chances;
        }

        public SoundEvent getSound() {
            return sound;
        }

        /**
         * The input is tested with matches and the tool with matchesTool, which also accepts tool
         * classes. An empty tool matcher instead requires the tool stack to be empty, so holding a
         * knife fails a by-hand recipe.
         */
        public boolean matches(ItemStack inputStack, ItemStack toolStack) {
            return input.matches(inputStack) && (tool.isEmpty() ? toolStack.func_190926_b() : tool.matchesTool(toolStack));
        }
    }

    /**
     * Any of a set of item stacks, ore dictionary names and custom ingredient entries. A stack
     * with metadata 32767 matches any metadata, and one with a tag only stacks with an equal tag.
     */
    public static final class IngredientMatcher {
        /**
         * matches accepts a stack when any one of these three lists accepts it; a matcher with all
         * three empty is what isEmpty reports.
         */
        private final List<ItemStack> itemStacks = new ArrayList<>();
        private final List<String> oreDictNames = new ArrayList<>();
        private final List<CookingPotRecipe.IngredientEntry> customIngredients = new ArrayList<>();

        /**
         * Each token is "ore:name" or an item id with an optional "@metadata" ("@*" for any); an
         * id without a namespace takes the given one.
         */
        public static IngredientMatcher fromTokens(String[] tokens, String namespace) {
            // An empty token array gives an empty matcher, which fromJson uses for a recipe with
            // no tool.
            IngredientMatcher matcher = new IngredientMatcher();
            for (String token : tokens) {
                matcher.addToken(token, namespace);
            }
            return matcher;
        }

        /**
         * An array (or a single element) of tokens, stack objects, {"tag": id} tags, {"action": name}
         * tool actions and arrays of alternatives.
         */
        public static IngredientMatcher fromJson(JsonElement json, String namespace) {
            IngredientMatcher matcher = new IngredientMatcher();
            // A single element that is not an array is wrapped in a one-element array, so both
            // shapes go through the same loop.
            JsonArray elements = json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
            if (!json.isJsonArray()) {
                elements.add(json);
            }
            for (JsonElement element : elements) {
                // The order of checks decides what an element means: a primitive is a token, a
                // nested array is one custom ingredient read by readIngredient, and for objects
                // "action" wins over "tag", while an object with neither is read as a stack.
                if (element.isJsonPrimitive()) {
                    matcher.addToken(element.getAsString(), namespace);
                } else if (element.isJsonArray()) {
                    matcher.customIngredients.add(CookingPotRecipeManager.readIngredient(element));
                } else if (element.getAsJsonObject().has("action")) {
                    ToolAction action = new ToolAction(element.getAsJsonObject().get("action").getAsString());
                    matcher.customIngredients.add(CookingPotRecipe.IngredientEntry.forMatcher(action));
                } else if (element.getAsJsonObject().has("tag")) {
                    matcher.oreDictNames.add(CookingPotRecipeManager.readTag(element.getAsJsonObject()));
                } else {
                    matcher.itemStacks.add(CookingPotRecipeManager.readStack(element.getAsJsonObject()));
                }
            }
            return matcher;
        }

        /**
         * A matcher of custom ingredient entries alone, such as script ingredients.
         */
        public static IngredientMatcher fromEntries(List<CookingPotRecipe.IngredientEntry> entries) {
            IngredientMatcher matcher = new IngredientMatcher();
            matcher.customIngredients.addAll(entries);
            return matcher;
        }

        private void addToken(String token, String namespace) {
            if (token.startsWith("ore:")) {
                // The "ore:" prefix is four characters long, so "ore:cropOnion" stores
                // "cropOnion"; the name itself is not checked at this point.
                oreDictNames.add(token.substring(4));
                return;
            }
            // The token is split at the first "@" only, so "mod:item@3" gives the id "mod:item"
            // and the metadata "3".
            String[] parts = token.split("@", 2);
            // The namespace is added only when the id has no colon, so "cabbage" with namespace
            // farmersdelight becomes farmersdelight:cabbage.
            ResourceLocation id = new ResourceLocation(parts[0].contains(":") ? parts[0] : namespace + ":" + parts[0]);
            // An unknown item makes loading throw, instead of producing a matcher that can never
            // match.
            if (!ForgeRegistries.ITEMS.containsKey(id)) {
                throw new IllegalArgumentException("Unknown item " + id);
            }
            // No "@" means metadata 0, not any metadata; "@*" means the wildcard; anything else
            // must parse as an integer or a NumberFormatException is thrown.
            int metadata = parts.length == 1 ? 0 : "*".equals(parts[1]) ? OreDictionary.WILDCARD_VALUE : Integer.parseInt(parts[1]);
            itemStacks.add(new ItemStack(ForgeRegistries.ITEMS.getValue(id), 1, metadata));
        }

        public boolean isEmpty() {
            return itemStacks.isEmpty() && oreDictNames.isEmpty() && customIngredients.isEmpty();
        }

        public List<ItemStack> getItemStacks() {
            return Collections.unmodifiableList(itemStacks);
        }

        public List<String> getOreDictNames() {
            return Collections.unmodifiableList(oreDictNames);
        }

        public List<CookingPotRecipe.IngredientEntry> getCustomIngredients() {
            return Collections.unmodifiableList(customIngredients);
        }

        public boolean matches(ItemStack stack) {
            // An empty stack is rejected before any of the three lists is consulted.
            if (stack.func_190926_b()) {
                return false;
            }
            for (ItemStack pattern : itemStacks) {
                if (OreDictionary.itemMatches(pattern, stack, false) && (!pattern.func_77942_o() || ItemStack.func_77970_a(pattern, stack))) {
                    return true;
                }
            }
            for (String ore : oreDictNames) {
                // Ore names are checked through ItemCategories rather than OreDictionary, so
                // anything ItemCategories counts under the name is accepted.
                if (ItemCategories.contains(ore, stack)) {
                    return true;
                }
            }
            // Custom entries are tried last; with none, the result is false.
            return customIngredients.stream().anyMatch(entry -> entry.matches(stack));
        }

        /**
         * As matches, but an ore name also counts as a tool class: "knife" takes any item with the
         * knife tool class and "toolAxe" any with the axe class.
         */
        public boolean matchesTool(ItemStack stack) {
            if (matches(stack)) {
                return true;
            }
            // An empty stack gets an empty list, so the tool-class check is never run on it.
            for (String ore : stack.func_190926_b() ? Collections.<String>emptyList() : oreDictNames) {
                // Strips "tool" and lowercases the next letter, so "toolAxe" becomes "axe" and
                // "toolPickaxe" becomes "pickaxe". A name that is exactly "tool", or that lacks
                // the prefix, is used as it is, so "knife" stays "knife".
                String toolClass = ore.startsWith("tool") && ore.length() > 4
                        ? Character.toLowerCase(ore.charAt(4)) + ore.substring(5) : ore;
                if (stack.func_77973_b().getToolClasses(stack).contains(toolClass)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Every stack this matcher lists, for display.
         */
        public List<ItemStack> asStacks() {
            // Duplicates are kept, so a stack listed directly and also under an ore name appears
            // twice. Ore stacks are added as getOres returns them, and passing false asks it not
            // to create an entry for an unknown name.
            List<ItemStack> stacks = new ArrayList<>();
            for (ItemStack stack : itemStacks) {
                stacks.add(stack.func_77946_l());
            }
            for (String ore : oreDictNames) {
                stacks.addAll(OreDictionary.getOres(ore, false));
            }
            for (CookingPotRecipe.IngredientEntry entry : customIngredients) {
                stacks.addAll(entry.getDisplayStacks());
            }
            return stacks;
        }
    }
}
