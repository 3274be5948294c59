/*
 * Keeps the cooking pot recipes in an insertion-ordered map keyed by id and reads them from JSON.
 * Loading walks a directory, or a folder inside the mod's jar, in sorted path order. It checks
 * Forge conditions, turns each file into a recipe through CookingPotRecipeBuilder and adds it, and
 * a later recipe with the same id replaces the earlier one. Lookups scan the map in order, so the
 * first fitting recipe added wins. The reader helpers throw on bad input, and loadJsonFiles
 * catches that for each file.
 */
package com.rendario.farmersdelightlegacy.common.recipe.manager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rendario.farmersdelightlegacy.FarmersDelightLegacy;
import com.rendario.farmersdelightlegacy.common.recipe.CookingPotRecipe;
import com.rendario.farmersdelightlegacy.common.recipe.CookingPotRecipeBuilder;
import com.rendario.farmersdelightlegacy.common.registry.ItemCategories;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.JsonContext;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;

/**
 * The cooking pot recipes by id, in registration order; the first matching recipe wins. Recipe
 * files use the JSON form that CookingPotRecipeBuilder writes.
 */
public final class CookingPotRecipeManager {
    /**
     * Insertion order is lookup order; putting an existing id again keeps that id's original
     * position.
     */
    private static final Map<String, CookingPotRecipe> RECIPES = new LinkedHashMap<>();

    private CookingPotRecipeManager() {
    }

    public static List<CookingPotRecipe> getRecipes() {
        // A copy, so callers cannot change the registry through it.
        return new ArrayList<>(RECIPES.values());
    }

    /**
     * A recipe with an id already present replaces it in place.
     */
    public static void addRecipe(CookingPotRecipe recipe) {
        RECIPES.put(recipe.getRecipeId(), recipe);
    }

    /**
     * The first recipe whose ingredients pair off with the non-empty inputs, or null.
     */
    public static CookingPotRecipe findRecipe(List<ItemStack> inputs) {
        // Each recipe runs its own one-to-one match, in the order recipes were added.
        for (CookingPotRecipe recipe : RECIPES.values()) {
            if (recipe.matches(inputs)) {
                return recipe;
            }
        }
        return null;
    }

    /**
     * The container a meal is served in: that of the first recipe making it, else the meal's own
     * container item.
     */
    public static ItemStack getServingContainer(ItemStack meal) {
        for (CookingPotRecipe recipe : RECIPES.values()) {
            ItemStack result = recipe.getResultStack();
            if (ItemStack.func_179545_c(result, meal) && ItemStack.func_77970_a(result, meal)) {
                return recipe.getServingContainer();
            }
        }
        // An empty meal gives an empty stack rather than asking an item for its container.
        return meal.func_190926_b() ? ItemStack.field_190927_a : meal.func_77973_b().getContainerItem(meal);
    }

    /**
     * Reads "ingredients", "result", "cookingtime", "experience" and the optional "container"
     * (an empty object for none) and "group".
     */
    public static CookingPotRecipe fromJson(ResourceLocation id, JsonObject json) {
        // cookingtime and result are required and experience defaults to 0. A missing required key
        // throws, which loadJsonFiles logs as a skipped file.
        CookingPotRecipeBuilder builder = new CookingPotRecipeBuilder(readStack(json.getAsJsonObject("result")),
                json.get("cookingtime").getAsInt(), json.has("experience") ? json.get("experience").getAsFloat() : 0.0F);
        // Ingredients are added in file order, which plays no part in matching.
        for (JsonElement ingredient : json.getAsJsonArray("ingredients")) {
            builder.addIngredient(readIngredient(ingredient));
        }
        if (json.has("container")) {
            JsonObject container = json.getAsJsonObject("container");
            // An empty object sets an empty container, while leaving the key out keeps the
            // builder's default.
            builder.container(container.size() == 0 ? ItemStack.field_190927_a : readStack(container));
        }
        if (json.has("group")) {
            builder.group(json.get("group").getAsString());
        }
        return builder.build(id);
    }

    /**
     * Adds every recipe file under the directory; a file's id is the namespace and its path
     * without ".json", e.g. cooking/beef_stew. Files that fail to read are logged and skipped.
     */
    public static void loadRecipes(Path directory, String namespace) {
        loadJsonFiles(directory, namespace, (id, json) -> addRecipe(fromJson(id, json)));
    }

    public static void loadJsonFiles(Path directory, String namespace, BiConsumer<ResourceLocation, JsonObject> reader) {
        // A missing directory is not an error; nothing is loaded from it.
        if (!Files.isDirectory(directory)) {
            return;
        }
        try (Stream<Path> files = Files.walk(directory)) {
            // Sorted, so recipes are added in the same path order on every run, which fixes the
            // lookup order.
            files.filter(file -> file.toString().endsWith(".json")).sorted().forEach(file -> {
                // Example: directory/cooking/beef_stew.json becomes cooking/beef_stew.json, with
                // backslashes turned to slashes, and cutting the 5 characters of ".json" gives the
                // id path.
                String path = directory.relativize(file).toString().replace('\\', '/');
                ResourceLocation id = new ResourceLocation(namespace, path.substring(0, path.length() - 5));
                try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    JsonObject json = new JsonParser().parse(in).getAsJsonObject();
                    // As Forge reads its recipe files: one whose "conditions" fail is left out.
                    if (!json.has("conditions") || CraftingHelper.processConditions(json.getAsJsonArray("conditions"), new JsonContext(namespace))) {
                        reader.accept(id, json);
                    }
                } catch (IOException | RuntimeException exception) {
                    FarmersDelightLegacy.LOGGER.error("Skipping recipe {}: {}", id, exception.toString());
                }
            });
        } catch (IOException exception) {
            FarmersDelightLegacy.LOGGER.error("Cannot list recipes in {}", directory, exception);
        }
    }

    /**
     * Loads a recipe folder of the mod's own resources, such as /data/farmersdelight/cooking_pot,
     * with the given loader, from the mod's jar as well as from a folder on disk.
     */
    public static void loadShipped(String folder, String namespace, BiConsumer<Path, String> loader) {
        try {
            // A missing folder makes getResource return null, and the exception that follows is
            // caught below and logged.
            URI uri = CookingPotRecipeManager.class.getResource(folder).toURI();
            // A URI that is not in a jar, such as a folder on disk, maps straight to a path.
            if (!"jar".equals(uri.getScheme())) {
                loader.accept(Paths.get(uri), namespace);
                return;
            }
            // The jar's file system is closed as soon as the loader returns, so the loader must
            // finish reading inside the call.
            try (FileSystem jar = FileSystems.newFileSystem(uri, Collections.emptyMap())) {
                loader.accept(jar.getPath(folder), namespace);
            }
        } catch (IOException | URISyntaxException | RuntimeException exception) {
            FarmersDelightLegacy.LOGGER.error("Cannot read the recipes in {}", folder, exception);
        }
    }

    /**
     * The ore name that a {"tag": id} ingredient stands for, through ItemCategories.tagMappings.
     */
    public static String readTag(JsonObject json) {
        String tag = json.get("tag").getAsString();
        String ore = ItemCategories.tagMappings().get(tag);
        // An unmapped tag fails the whole recipe file rather than yielding an ingredient.
        if (ore == null) {
            throw new IllegalArgumentException("Unmapped tag " + tag);
        }
        return ore;
    }

    /**
     * "ore:name" for an ore dictionary entry, an array for alternatives, a {"tag": id} object for
     * the ore name it maps to, or an item object, whose missing "data" matches any metadata.
     */
    public static CookingPotRecipe.IngredientEntry readIngredient(JsonElement json) {
        // Arrays recurse, so nested arrays become nested alternatives entries; an empty array
        // throws from forAlternatives.
        if (json.isJsonArray()) {
            List<CookingPotRecipe.IngredientEntry> alternatives = new ArrayList<>();
            for (JsonElement alternative : json.getAsJsonArray()) {
                alternatives.add(readIngredient(alternative));
            }
            return CookingPotRecipe.IngredientEntry.forAlternatives(alternatives);
        }
        if (json.isJsonPrimitive()) {
            String name = json.getAsString();
            // Plain strings other than ore names are refused; item ids must use the object form.
            if (!name.startsWith("ore:")) {
                throw new IllegalArgumentException("Expected \"ore:<name>\" but got " + name);
            }
            // The 4 characters of "ore:" are stripped, leaving the ore name.
            return CookingPotRecipe.IngredientEntry.forOreDict(name.substring(4));
        }
        JsonObject object = json.getAsJsonObject();
        if (object.has("tag")) {
            return CookingPotRecipe.IngredientEntry.forOreDict(readTag(object));
        }
        // No "data" key gives the wildcard here, unlike readStack, where missing data means 0.
        return CookingPotRecipe.IngredientEntry.forItem(readItem(object),
                object.has("data") ? object.get("data").getAsInt() : OreDictionary.WILDCARD_VALUE);
    }

    /**
     * An object with "item" and the optional "data", "count" and "nbt" (a tag in text form).
     */
    public static ItemStack readStack(JsonObject json) {
        // count defaults to 1 and data to 0, so a result without data is metadata 0, not any
        // metadata.
        ItemStack stack = new ItemStack(readItem(json), json.has("count") ? json.get("count").getAsInt() : 1,
                json.has("data") ? json.get("data").getAsInt() : 0);
        if (json.has("nbt")) {
            try {
                stack.func_77982_d(JsonToNBT.func_180713_a(json.get("nbt").getAsString()));
            } catch (NBTException exception) {
                // Wrapping the checked error as an IllegalArgumentException lets loadJsonFiles
                // catch it together with the other runtime errors.
                throw new IllegalArgumentException("Invalid nbt: " + exception.getMessage(), exception);
            }
        }
        return stack;
    }

    private static Item readItem(JsonObject json) {
        ResourceLocation id = new ResourceLocation(json.get("item").getAsString());
        // The registry is checked first, so an unknown id throws with its name instead of going on
        // with whatever the registry returns for a missing key.
        if (!ForgeRegistries.ITEMS.containsKey(id)) {
            throw new IllegalArgumentException("Unknown item " + id);
        }
        return ForgeRegistries.ITEMS.getValue(id);
    }
}
