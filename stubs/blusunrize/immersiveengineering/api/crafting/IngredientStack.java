// Stand-in for Immersive Engineering's blusunrize.immersiveengineering.api.crafting.IngredientStack: a machine input,
// a stack (any metadata with the wildcard) or an ore dictionary name, and how many it takes.
package blusunrize.immersiveengineering.api.crafting;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class IngredientStack {
    public final ItemStack stack;
    public final String oreName;
    public final int inputSize;

    public IngredientStack(Object input) {
        if (input instanceof ItemStack) {
            stack = ((ItemStack) input).func_77946_l();
            oreName = null;
            inputSize = stack.func_190916_E();
        } else if (input instanceof String) {
            stack = ItemStack.field_190927_a;
            oreName = (String) input;
            inputSize = 1;
        } else {
            throw new IllegalArgumentException("Not a valid machine input: " + input);
        }
    }

    public boolean matches(ItemStack input) {
        if (input.func_190926_b() || input.func_190916_E() < inputSize) {
            return false;
        }
        if (oreName == null) {
            return OreDictionary.itemMatches(stack, input, false);
        }
        for (ItemStack ore : OreDictionary.getOres(oreName, false)) {
            if (OreDictionary.itemMatches(ore, input, false)) {
                return true;
            }
        }
        return false;
    }
}
