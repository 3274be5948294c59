/*
 * A Forge JSON recipe condition that holds only when every listed item is registered, every listed
 * ore name has entries, and every item listed as absent is not registered.
 */
package com.rendario.farmersdelightlegacy.common.recipe.condition;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.crafting.IConditionFactory;
import net.minecraftforge.common.crafting.JsonContext;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;

public final class IngredientsAvailableCondition implements IConditionFactory {
    @Override
    public BooleanSupplier parse(JsonContext context, JsonObject json) {
        // The check runs each time the supplier is called, not during parse, and reads the
        // captured JSON object each time.
        return () -> matches(json);
    }

    /**
     * Each key is optional, and an empty object passes. For example,
     * {"items":["minecraft:stone"],"items_absent":["x:y"]} is true only while x:y is unregistered.
     */
    public static boolean matches(JsonObject json) {
        if (json.has("items")) {
            for (JsonElement item : json.getAsJsonArray("items")) {
                if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(item.getAsString()))) {
                    return false;
                }
            }
        }
        if (json.has("ores")) {
            for (JsonElement ore : json.getAsJsonArray("ores")) {
                if (OreDictionary.getOres(ore.getAsString(), false).isEmpty()) {
                    return false;
                }
            }
        }
        if (json.has("items_absent")) {
            for (JsonElement item : json.getAsJsonArray("items_absent")) {
                if (ForgeRegistries.ITEMS.containsKey(new ResourceLocation(item.getAsString()))) {
                    return false;
                }
            }
        }
        return true;
    }
}
