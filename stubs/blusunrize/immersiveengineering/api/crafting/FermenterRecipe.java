// Stand-in for Immersive Engineering's blusunrize.immersiveengineering.api.crafting.FermenterRecipe: the fermenter's
// recipes, an input turned into a fluid and an optional item.
package blusunrize.immersiveengineering.api.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class FermenterRecipe {
    public static final List<FermenterRecipe> recipeList = new ArrayList<>();
    public final FluidStack fluidOutput;
    public final ItemStack itemOutput;
    public final IngredientStack input;
    public final int energy;

    public FermenterRecipe(FluidStack fluidOutput, ItemStack itemOutput, Object input, int energy) {
        this.fluidOutput = fluidOutput;
        this.itemOutput = itemOutput;
        this.input = new IngredientStack(input);
        this.energy = energy;
    }

    public static FermenterRecipe addRecipe(FluidStack fluidOutput, ItemStack itemOutput, Object input, int energy) {
        FermenterRecipe recipe = new FermenterRecipe(fluidOutput, itemOutput, input, energy);
        recipeList.add(recipe);
        return recipe;
    }

    public static FermenterRecipe findRecipe(ItemStack input) {
        return recipeList.stream().filter(recipe -> recipe.input.matches(input)).findFirst().orElse(null);
    }
}
