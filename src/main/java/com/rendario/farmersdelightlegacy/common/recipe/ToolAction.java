/*
 * Matches item stacks against a named tool action, so a recipe can ask for any axe or any knife
 * instead of a specific item. The constructor maps the action name to a tool class once. matches
 * then tries the item's declared tool classes, then a vanilla class check, and finally a "tool"
 * ore dictionary entry. getDisplayStacks reuses matches to list candidate items.
 */
package com.rendario.farmersdelightlegacy.common.recipe;

import com.rendario.farmersdelightlegacy.common.item.ItemKnife;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemFishingRod;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemShears;
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;

public final class ToolAction implements CookingPotRecipe.IngredientStackMatcher {
    /**
     * Kept exactly as given so RecipeJson can write it back out as the action property.
     */
    private final String action;
    /**
     * Always one of the class names assigned in the constructor's switch; the switch in matches
     * relies on that.
     */
    private final String toolClass;

    public ToolAction(String action) {
        this.action = action;
        // Several action names share a class, so "axe_strip" and "axe_dig" match exactly the same
        // items. Any name not listed throws here, so bad recipe data fails when the matcher is
        // built, not when it is used.
        toolClass = switch (action) {
            case "axe_dig", "axe_strip", "axe_scrape", "axe_wax_off" -> "axe";
            case "pickaxe_dig" -> "pickaxe";
            case "shovel_dig", "shovel_flatten" -> "shovel";
            case "hoe_dig", "hoe_till" -> "hoe";
            case "sword_dig", "sword_sweep" -> "sword";
            case "shears_dig", "shears_harvest", "shears_carve", "shears_disarm" -> "shears";
            case "shield_block" -> "shield";
            case "fishing_rod_cast" -> "fishingRod";
            case "knife_dig", "knife_cut" -> "knife";
            default -> throw new IllegalArgumentException("Unsupported 1.12.2 tool action: " + action);
        };
    }

    public String getAction() {
        return action;
    }

    @Override
    public boolean matches(ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        }
        Item item = stack.func_77973_b();
        // The tool classes the item reports for this stack come first, so items outside the
        // vanilla class hierarchy can still count as the tool.
        if (item.getToolClasses(stack).contains(toolClass)) {
            return true;
        }
        switch (toolClass) {
            case "axe":
                if (item instanceof ItemAxe) {
                    return true;
                }
                break;
            case "pickaxe":
                if (item instanceof ItemPickaxe) {
                    return true;
                }
                break;
            case "shovel":
                if (item instanceof ItemSpade) {
                    return true;
                }
                break;
            case "hoe":
                if (item instanceof ItemHoe) {
                    return true;
                }
                break;
            case "sword":
                if (item instanceof ItemSword) {
                    return true;
                }
                break;
            case "shears":
                if (item instanceof ItemShears) {
                    return true;
                }
                break;
            case "shield":
                // No entity is passed, so only the stack-based shield check applies.
                if (item.isShield(stack, null)) {
                    return true;
                }
                break;
            case "fishingRod":
                if (item instanceof ItemFishingRod) {
                    return true;
                }
                break;
            case "knife":
                // Knives are decided by this call alone: its result is returned directly and the
                // ore dictionary fallback below is never reached.
                return ItemKnife.isKnife(stack);
        }
        // Fall back to the "toolXxx" ore dictionary entry
        String oreName = "tool" + Character.toUpperCase(toolClass.charAt(0)) + toolClass.substring(1);
        for (int id : OreDictionary.getOreIDs(stack)) {
            if (oreName.equals(OreDictionary.getOreName(id))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one stack per registered item from the item alone and keeps those that matches
     * accepts. Each call walks the whole item registry, and variants that differ only by metadata
     * or NBT are not listed separately.
     */
    public List<ItemStack> getDisplayStacks() {
        List<ItemStack> stacks = new ArrayList<>();
        for (Item item : ForgeRegistries.ITEMS) {
            ItemStack stack = new ItemStack(item);
            if (matches(stack)) {
                stacks.add(stack);
            }
        }
        return stacks;
    }
}
