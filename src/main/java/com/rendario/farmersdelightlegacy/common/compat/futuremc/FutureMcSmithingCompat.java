/*
 * Registers one Future MC smithing recipe that combines a diamond knife with any ore-dictionary
 * ingotNetherite to make a netherite knife.
 */
package com.rendario.farmersdelightlegacy.common.compat.futuremc;

import com.rendario.farmersdelightlegacy.common.registry.ModItems;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.OreIngredient;

import thedarkcolour.futuremc.recipe.smithing.SmithingRecipe;
import thedarkcolour.futuremc.recipe.smithing.SmithingRecipes;

/**
 * Adds Smithing Table recipe for netherite knife.
 */
public final class FutureMcSmithingCompat
{
	private FutureMcSmithingCompat() {}

    public static void registerAll()
	{
		// Skipped when the netherite knife item is missing from the registry, so no output stack
		// is built without an item.
		if (ModItems.get("netherite_knife") == null)
		{
			return;
		}

        // If no netherite ingot skip recipe
        if (OreDictionary.getOres("ingotNetherite", false).isEmpty()) {
            return;
        }

        // WILDCARD_VALUE lets the base match a diamond knife at any damage value, so worn knives
        // can also be upgraded.
        Ingredient base = Ingredient.func_193369_a(new ItemStack(ModItems.get("diamond_knife"), 1, OreDictionary.WILDCARD_VALUE));

        SmithingRecipes.INSTANCE.getRecipes().add(
                new SmithingRecipe(
                        base,
                        new OreIngredient("ingotNetherite"),
                        new ItemStack(ModItems.get("netherite_knife"))
                )
        );
	}
}
