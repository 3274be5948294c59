// Stand-in for Forge's net.minecraftforge.oredict.OreIngredient: an ingredient accepting whatever the ore name holds
// when it is asked.
package net.minecraftforge.oredict;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

public class OreIngredient extends Ingredient {
    private final String ore;

    public OreIngredient(String ore) {
        this.ore = ore;
    }

    @Override
    public ItemStack[] func_193365_a() {
        return OreDictionary.getOres(ore, false).toArray(new ItemStack[0]);
    }
}
