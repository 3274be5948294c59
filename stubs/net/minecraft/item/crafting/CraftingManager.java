// Stand-in for Minecraft's net.minecraft.item.crafting.CraftingManager: the crafting grid's recipe lookup over the
// recipe registry (Forge's ForgeRegistries.RECIPES).
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class CraftingManager {
    /** findMatchingRecipe: the first registered recipe that matches the grid, or null */
    public static IRecipe func_192413_b(InventoryCrafting craftMatrix, World world) {
        for (IRecipe recipe : ForgeRegistries.RECIPES) {
            if (recipe.func_77569_a(craftMatrix, world)) {
                return recipe;
            }
        }
        return null;
    }
}
