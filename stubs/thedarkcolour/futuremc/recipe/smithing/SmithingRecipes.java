// Stand-in for the Future MC mod's thedarkcolour.futuremc.recipe.smithing.SmithingRecipes (a Kotlin object): the
// smithing table's recipes.
package thedarkcolour.futuremc.recipe.smithing;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public final class SmithingRecipes {
    public static final SmithingRecipes INSTANCE = new SmithingRecipes();
    private final List<SmithingRecipe> recipes = new ArrayList<>();

    private SmithingRecipes() {
    }

    public List<SmithingRecipe> getRecipes() {
        return recipes;
    }

    /** The first recipe taking this base and material, or null. */
    public SmithingRecipe getRecipe(ItemStack input, ItemStack material) {
        return recipes.stream().filter(recipe -> recipe.matches(input, material)).findFirst().orElse(null);
    }
}
