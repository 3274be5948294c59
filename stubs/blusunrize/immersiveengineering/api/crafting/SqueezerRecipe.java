// Stand-in for Immersive Engineering's blusunrize.immersiveengineering.api.crafting.SqueezerRecipe: the squeezer's
// recipes, an input squeezed into a fluid and an optional item.
package blusunrize.immersiveengineering.api.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class SqueezerRecipe {
    public static final List<SqueezerRecipe> recipeList = new ArrayList<>();
    public final FluidStack fluidOutput;
    public final ItemStack itemOutput;
    public final IngredientStack input;
    public final int energy;

    public SqueezerRecipe(FluidStack fluidOutput, ItemStack itemOutput, Object input, int energy) {
        this.fluidOutput = fluidOutput;
        this.itemOutput = itemOutput;
        this.input = new IngredientStack(input);
        this.energy = energy;
    }

    public static SqueezerRecipe addRecipe(FluidStack fluidOutput, ItemStack itemOutput, Object input, int energy) {
        SqueezerRecipe recipe = new SqueezerRecipe(fluidOutput, itemOutput, input, energy);
        recipeList.add(recipe);
        return recipe;
    }

    public static SqueezerRecipe findRecipe(ItemStack input) {
        return recipeList.stream().filter(recipe -> recipe.input.matches(input)).findFirst().orElse(null);
    }
}
