// Stand-in for Immersive Engineering's blusunrize.immersiveengineering.api.crafting.MetalPressRecipe: the metal press's
// recipes, an input pressed in a mold into an output.
package blusunrize.immersiveengineering.api.crafting;

import blusunrize.immersiveengineering.api.ComparableItemStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class MetalPressRecipe {
    public static final List<MetalPressRecipe> recipeList = new ArrayList<>();
    public final ItemStack output;
    public final IngredientStack input;
    public final ComparableItemStack mold;
    public final int energy;

    public MetalPressRecipe(ItemStack output, Object input, ItemStack mold, int energy) {
        this.output = output;
        this.input = new IngredientStack(input);
        this.mold = new ComparableItemStack(mold);
        this.energy = energy;
    }

    public static MetalPressRecipe addRecipe(ItemStack output, Object input, ItemStack mold, int energy) {
        MetalPressRecipe recipe = new MetalPressRecipe(output, input, mold, energy);
        recipeList.add(recipe);
        return recipe;
    }

    public static MetalPressRecipe findRecipe(ItemStack mold, ItemStack input) {
        return recipeList.stream().filter(recipe -> recipe.mold.equals(new ComparableItemStack(mold)) && recipe.input.matches(input))
                .findFirst().orElse(null);
    }
}
