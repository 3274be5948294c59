/*
 * Serves one portion of a meal stored in a cooking pot item. The grid must hold exactly one such
 * pot plus one other stack that matches the container the meal needs. Matching finds the pot and
 * the container, and the result is a single copy of the stored meal. The remainders give back the
 * pot with one serving taken out through TileEntityCookingPot. The recipe is flagged dynamic and
 * reports no fixed output, since its result depends on the pot's contents.
 */
package com.rendario.farmersdelightlegacy.common.recipe.special;

import com.rendario.farmersdelightlegacy.common.item.ItemCookingPot;
import com.rendario.farmersdelightlegacy.common.registry.ModBlocks;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCookingPot;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class FoodServingRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    @Override
    public boolean func_77569_a(InventoryCrafting inv, World worldIn) {
        ItemStack cookingPotStack = ItemStack.field_190927_a;
        ItemStack containerStack = ItemStack.field_190927_a;
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack selected = inv.func_70301_a(i);
            if (selected.func_190926_b()) {
                continue;
            }
            if (cookingPotStack.func_190926_b()
                    && selected.func_77973_b() == Item.func_150898_a(ModBlocks.COOKING_POT)
                    && !TileEntityCookingPot.getMealFromItem(selected).func_190926_b()) {
                cookingPotStack = selected;
            } else if (containerStack.func_190926_b()) {
                containerStack = selected;
            } else {
                return false;
            }
        }
        if (cookingPotStack.func_190926_b() || containerStack.func_190926_b()) {
            return false;
        }
        ItemStack meal = TileEntityCookingPot.getMealFromItem(cookingPotStack);
        ItemStack requiredContainer = ItemCookingPot.inferContainer(cookingPotStack, meal);
        // The container must equal the one inferred for this meal by item and damage only,
        // ignoring NBT and count; an empty inferred container never matches.
        return !requiredContainer.func_190926_b() && ItemStack.func_179545_c(requiredContainer, containerStack);
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack selected = inv.func_70301_a(i);
            if (selected.func_190926_b() || selected.func_77973_b() != Item.func_150898_a(ModBlocks.COOKING_POT)) {
                continue;
            }
            ItemStack meal = TileEntityCookingPot.getMealFromItem(selected).func_77946_l();
            if (!meal.func_190926_b()) {
                // Only one serving is produced per craft, whatever count the stored meal stack
                // carries, and working on a copy leaves the pot's stored stack untouched.
                meal.func_190920_e(1);
                return meal;
            }
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_77571_b() {
        return ItemStack.field_190927_a;
    }

    @Override
    public NonNullList<ItemStack> func_179532_b(InventoryCrafting inv) {
        NonNullList<ItemStack> remainders = NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack selected = inv.func_70301_a(i);
            if (selected.func_190926_b()) {
                continue;
            }
            // Items with a container item hand that back first, so the pot branch runs only when
            // the pot has none. The serving container falls through both branches and gets an
            // empty remainder, so it is used up.
            if (selected.func_77973_b().hasContainerItem(selected)) {
                remainders.set(i, selected.func_77973_b().getContainerItem(selected));
            } else if (selected.func_77973_b() == Item.func_150898_a(ModBlocks.COOKING_POT)) {
                remainders.set(i, TileEntityCookingPot.consumeServingFromItem(selected));
            }
        }
        return remainders;
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        // Needs at least a 2x2 grid, so it fits both the player's inventory grid and a crafting
        // table.
        return width >= 2 && height >= 2;
    }

    @Override
    public boolean func_192399_d() {
        return true;
    }
}
