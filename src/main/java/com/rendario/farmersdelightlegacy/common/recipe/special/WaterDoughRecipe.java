/*
 * Turns exactly one wheat and one water bucket, in any slots, into one wheat dough while leaving
 * the water bucket behind. Matching counts the two items and rejects anything else, and the result
 * looks up wheat_dough in ModItems. The remainders put a new water bucket back where the bucket
 * was. The recipe shares the fd_dough recipe-book group with any other recipe that uses that name.
 */
package com.rendario.farmersdelightlegacy.common.recipe.special;

import com.rendario.farmersdelightlegacy.common.registry.ModItems;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class WaterDoughRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    @Override
    public boolean func_77569_a(InventoryCrafting inv, World worldIn) {
        int wheatCount = 0;
        int waterBucketCount = 0;
        for (int slot = 0; slot < inv.func_70302_i_(); slot++) {
            ItemStack stack = inv.func_70301_a(slot);
            if (stack.func_190926_b()) {
                continue;
            }
            Item item = stack.func_77973_b();
            // Any other non-empty item rejects the grid at once. Duplicates are caught by the
            // exact count check after the loop, so two wheat with one bucket fails.
            if (item == Items.field_151015_O) {
                wheatCount++;
            } else if (item == Items.field_151131_as) {
                waterBucketCount++;
            } else {
                return false;
            }
        }
        return wheatCount == 1 && waterBucketCount == 1;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        Item wheatDough = ModItems.get("wheat_dough");
        // Yields an empty stack if wheat_dough isn't registered, so the craft then produces
        // nothing.
        return wheatDough != null ? new ItemStack(wheatDough) : ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_77571_b() {
        Item wheatDough = ModItems.get("wheat_dough");
        return wheatDough != null ? new ItemStack(wheatDough) : ItemStack.field_190927_a;
    }

    @Override
    public NonNullList<ItemStack> func_179532_b(InventoryCrafting inv) {
        NonNullList<ItemStack> remainders = NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);
        for (int slot = 0; slot < inv.func_70302_i_(); slot++) {
            ItemStack stack = inv.func_70301_a(slot);
            if (stack.func_190926_b()) {
                continue;
            }
            if (stack.func_77973_b() == Items.field_151131_as) {
                // A fresh water bucket is returned in the same slot, so the water is not used up.
                remainders.set(slot, new ItemStack(Items.field_151131_as));
            } else {
                // Every other stack, here only the wheat, gets whatever container Forge reports
                // for it, which for wheat is empty.
                remainders.set(slot, ForgeHooks.getContainerItem(stack));
            }
        }
        return remainders;
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        // Two slots are enough, so a 1x2 or 2x1 grid fits as well as larger ones.
        return width * height >= 2;
    }

    @Override
    public String func_193358_e() {
        return "fd_dough";
    }
}
