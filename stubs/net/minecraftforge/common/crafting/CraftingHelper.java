// Stand-in for Forge's net.minecraftforge.common.crafting.CraftingHelper: the recipe condition factories, registered by
// name or read from a mod's assets/<modid>/recipes/_factories.json, and the checking of a recipe's "conditions".
package net.minecraftforge.common.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.util.ResourceLocation;

public class CraftingHelper {
    /**
     * Starts empty here, while Forge's CraftingHelper registers its own condition types such as
     * forge:mod_loaded and forge:not; recipes naming them fail as unknown in this stub.
     */
    private static final Map<ResourceLocation, IConditionFactory> conditions = new HashMap<>();

    public static void register(ResourceLocation key, IConditionFactory factory) {
        if (conditions.containsKey(key)) {
            throw new IllegalStateException("Duplicate recipe condition factory: " + key);
        }
        conditions.put(key, factory);
    }

    /** Registers the "conditions" a mod's _factories.json names, each under modid:name; a mod without the file adds none. */
    public static void loadFactories(String modId) throws Exception {
        // Only the conditions section is read here; Forge's loader also registers the file's
        // ingredients and recipes factories.
        try (InputStream in = CraftingHelper.class.getResourceAsStream("/assets/" + modId + "/recipes/_factories.json")) {
            if (in == null) {
                return;
            }
            JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            if (json.has("conditions")) {
                for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("conditions").entrySet()) {
                    Object factory = Class.forName(entry.getValue().getAsString()).getDeclaredConstructor().newInstance();
                    if (!(factory instanceof IConditionFactory)) {
                        throw new JsonSyntaxException("Condition factory " + entry.getValue() + " is not an IConditionFactory");
                    }
                    register(new ResourceLocation(modId, entry.getKey()), (IConditionFactory) factory);
                }
            }
        }
    }

    public static BooleanSupplier getCondition(JsonObject json, JsonContext context) {
        ResourceLocation type = new ResourceLocation(context.appendModId(json.get("type").getAsString()));
        IConditionFactory factory = conditions.get(type);
        if (factory == null) {
            throw new JsonSyntaxException("Unknown condition type: " + type);
        }
        return factory.parse(context, json);
    }

    /** Whether every condition of a recipe holds; a recipe without conditions always loads. */
    public static boolean processConditions(JsonArray conditions, JsonContext context) {
        for (int i = 0; conditions != null && i < conditions.size(); i++) {
            if (!getCondition(conditions.get(i).getAsJsonObject(), context).getAsBoolean()) {
                return false;
            }
        }
        return true;
    }
}
