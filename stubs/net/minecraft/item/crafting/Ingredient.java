// Stand-in for Minecraft's net.minecraft.item.crafting.Ingredient: a recipe input accepting any of its stacks (by item
// and metadata, the wildcard matching any).
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class Ingredient {
    private final List<ItemStack> stacks = new ArrayList<>();

    protected Ingredient(ItemStack... stacks) {
        for (ItemStack stack : stacks) {
            if (!stack.func_190926_b()) {
                this.stacks.add(stack.func_77946_l());
            }
        }
    }

    /** fromStacks */
    public static Ingredient func_193369_a(ItemStack... stacks) {
        // Minecraft gives Ingredient.EMPTY, matching an empty slot, when every stack is empty;
        // here that ingredient matches nothing.
        return new Ingredient(stacks);
    }

    /** getMatchingStacks */
    public ItemStack[] func_193365_a() {
        return stacks.toArray(new ItemStack[0]);
    }

    public boolean apply(ItemStack input) {
        if (input == null || input.func_190926_b()) {
            return false;
        }
        for (ItemStack stack : func_193365_a()) {
            if (OreDictionary.itemMatches(stack, input, false)) {
                return true;
            }
        }
        return false;
    }
}
