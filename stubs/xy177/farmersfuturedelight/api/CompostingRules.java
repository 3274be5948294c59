// Stand-in for the Farmers Future Delight mod's xy177.farmersfuturedelight.api.CompostingRules: its composter's rules,
// each an id with the items it accepts and the chance (0 to 1) that one raises the compost level.
package xy177.farmersfuturedelight.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;

public final class CompostingRules {
    private static final Map<ResourceLocation, Ingredient> INGREDIENTS = new LinkedHashMap<>();
    private static final Map<ResourceLocation, Double> CHANCES = new LinkedHashMap<>();

    private CompostingRules() {
    }

    /** A rule under an id already taken replaces it only when asked to. */
    public static void register(ResourceLocation id, Ingredient ingredient, double chance, boolean replace) {
        if (replace || !INGREDIENTS.containsKey(id)) {
            INGREDIENTS.put(id, ingredient);
            CHANCES.put(id, chance);
        }
    }

    /** The chance of the first rule taking the stack, 0 when none does. */
    public static double getChance(ItemStack stack) {
        for (Map.Entry<ResourceLocation, Ingredient> rule : INGREDIENTS.entrySet()) {
            if (rule.getValue().apply(stack)) {
                return CHANCES.get(rule.getKey());
            }
        }
        return 0.0D;
    }
}
