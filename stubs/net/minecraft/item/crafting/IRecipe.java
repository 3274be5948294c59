// Stand-in for Minecraft's net.minecraft.item.crafting.IRecipe: a crafting grid recipe, a Forge registry entry.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface IRecipe extends IForgeRegistryEntry<IRecipe> {
    /** matches */
    boolean func_77569_a(InventoryCrafting inv, World world);

    /** getCraftingResult */
    ItemStack func_77572_b(InventoryCrafting inv);

    /** canFit */
    boolean func_194133_a(int width, int height);

    /** getRecipeOutput */
    ItemStack func_77571_b();

    /** getRemainingItems: each slot leaves its item's container item */
    default NonNullList<ItemStack> func_179532_b(InventoryCrafting inv) {
        NonNullList<ItemStack> remainders = NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);
        for (int i = 0; i < remainders.size(); i++) {
            remainders.set(i, ForgeHooks.getContainerItem(inv.func_70301_a(i)));
        }
        return remainders;
    }

    /** getGroup: recipes of one group share a recipe book entry */
    default String func_193358_e() {
        return "";
    }

    /** isDynamic: hidden from the recipe book */
    default boolean func_192399_d() {
        return false;
    }
}
