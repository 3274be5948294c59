// Stand-in for Immersive Engineering's blusunrize.immersiveengineering.api.crafting.CrusherRecipe: the crusher's
// recipes, an input crushed into an output plus secondary outputs each given at its own chance.
package blusunrize.immersiveengineering.api.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class CrusherRecipe {
    public static final List<CrusherRecipe> recipeList = new ArrayList<>();
    public final ItemStack output;
    public final IngredientStack input;
    public final int energy;
    public final List<ItemStack> secondaryOutput = new ArrayList<>();
    public final List<Float> secondaryChance = new ArrayList<>();

    public CrusherRecipe(ItemStack output, Object input, int energy) {
        this.output = output;
        this.input = new IngredientStack(input);
        this.energy = energy;
    }

    public static CrusherRecipe addRecipe(ItemStack output, Object input, int energy) {
        CrusherRecipe recipe = new CrusherRecipe(output, input, energy);
        recipeList.add(recipe);
        return recipe;
    }

    /** Pairs of an output stack and its chance (0 to 1). */
    public CrusherRecipe addToSecondaryOutput(Object... outputs) {
        if (outputs.length % 2 != 0) {
            throw new IllegalArgumentException("Secondary outputs come in pairs of stack and chance");
        }
        for (int i = 0; i < outputs.length; i += 2) {
            secondaryOutput.add((ItemStack) outputs[i]);
            secondaryChance.add((Float) outputs[i + 1]);
        }
        return this;
    }

    public static CrusherRecipe findRecipe(ItemStack input) {
        return recipeList.stream().filter(recipe -> recipe.input.matches(input)).findFirst().orElse(null);
    }
}
