// Stand-in for the Farmers Future Delight mod's xy177.farmersfuturedelight.api.WorkstationRecipes: the recipes of its
// campfire and smithing table, each with its ingredients in slot order, a result made from the inputs, a time and the
// experience given. A recipe registered later is tried first, and replaces one under the same id.
package xy177.farmersfuturedelight.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;

public final class WorkstationRecipes {
    private static final Map<Type, List<Recipe>> RECIPES = new EnumMap<>(Type.class);

    private WorkstationRecipes() {
    }

    public enum Type {
        CAMPFIRE_COOKING, SMITHING
    }

    public static final class Recipe {
        public final ResourceLocation id;
        public final List<Ingredient> ingredients;
        public final Function<List<ItemStack>, ItemStack> result;
        public final int time;
        public final float experience;

        Recipe(ResourceLocation id, List<Ingredient> ingredients, Function<List<ItemStack>, ItemStack> result, int time, float experience) {
            this.id = id;
            this.ingredients = ingredients;
            this.result = result;
            this.time = time;
            this.experience = experience;
        }

        public boolean matches(List<ItemStack> inputs) {
            if (inputs.size() != ingredients.size()) {
                return false;
            }
            for (int i = 0; i < inputs.size(); i++) {
                if (!ingredients.get(i).apply(inputs.get(i))) {
                    return false;
                }
            }
            return true;
        }
    }

    public static void register(Type type, ResourceLocation id, List<Ingredient> ingredients, ItemStack result, int time, float experience) {
        register(type, id, ingredients, inputs -> result.func_77946_l(), time, experience);
    }

    public static void register(Type type, ResourceLocation id, List<Ingredient> ingredients, Function<List<ItemStack>, ItemStack> result,
                                int time, float experience) {
        List<Recipe> recipes = RECIPES.computeIfAbsent(type, key -> new ArrayList<>());
        recipes.removeIf(recipe -> recipe.id.equals(id));
        recipes.add(0, new Recipe(id, new ArrayList<>(ingredients), result, time, experience));
    }

    /** The first recipe of the type whose ingredients take the inputs, or null. */
    public static Recipe find(Type type, List<ItemStack> inputs) {
        return RECIPES.getOrDefault(type, new ArrayList<>()).stream().filter(recipe -> recipe.matches(inputs)).findFirst().orElse(null);
    }

    /** The upgraded item keeps the base item's damage and tag (enchantments, name); returns the result. */
    public static ItemStack copySmithingData(ItemStack base, ItemStack result) {
        result.func_77964_b(base.func_77960_j());
        if (base.func_77978_p() != null) {
            result.func_77982_d(base.func_77978_p().func_74737_b());
        }
        return result;
    }
}
