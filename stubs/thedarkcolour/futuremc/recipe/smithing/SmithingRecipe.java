// Stand-in for the Future MC mod's thedarkcolour.futuremc.recipe.smithing.SmithingRecipe: a smithing table recipe, a
// base item and an upgrade material giving an output.
package thedarkcolour.futuremc.recipe.smithing;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

public class SmithingRecipe {
    private final Ingredient input;
    private final Ingredient material;
    private final ItemStack output;

    public SmithingRecipe(Ingredient input, Ingredient material, ItemStack output) {
        this.input = input;
        this.material = material;
        this.output = output;
    }

    public boolean matches(ItemStack input, ItemStack material) {
        return this.input.apply(input) && this.material.apply(material);
    }

    public ItemStack getOutput() {
        return output.func_77946_l();
    }
}
