/*
 * Makes the knife item: a sword whose mining speed, ability to harvest and harvest level change
 * for blocks in the fdMineableKnife category. It also has a fixed attack value and a static test
 * that recognises knives from this mod, from other mods and from the ore dictionary.
 */
package com.rendario.farmersdelightlegacy.common.item;

import com.rendario.farmersdelightlegacy.api.knife.IKnifeItem;
import com.rendario.farmersdelightlegacy.common.registry.BlockCategories;
import com.rendario.farmersdelightlegacy.common.registry.ItemCategories;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;

/**
 * A knife: a light weapon that cuts the blocks of the fdMineableKnife category quickly.
 */
public class ItemKnife extends ItemSword {
    private final Item.ToolMaterial material;
    private final double attackDamage;

    public ItemKnife(Item.ToolMaterial material, double attackDamage) {
        super(material);
        this.material = material;
        this.attackDamage = attackDamage;
        // Registers the tool class "knife" at the material's func_77996_d level.
        setHarvestLevel("knife", material.func_77996_d());
    }

    protected float getKnifeMiningSpeed() {
        // The speed is the material's func_77998_b value, and subclasses can override it.
        return material.func_77998_b();
    }

    public float func_150893_a(ItemStack stack, IBlockState state) {
        // Blocks in the category get the material's speed. All other blocks get the sword's speed.
        return BlockCategories.contains("fdMineableKnife", state) ? getKnifeMiningSpeed() : super.func_150893_a(stack, state);
    }

    public boolean func_150897_b(IBlockState state) {
        // Category blocks can always be harvested. Other blocks are left to the sword's rules.
        return BlockCategories.contains("fdMineableKnife", state) || super.func_150897_b(state);
    }

    public float func_150931_i() {
        // Returns the constructor's damage value, not a value taken from the material.
        return (float) attackDamage;
    }

    /**
     * True for this mod's knives, another mod's IKnifeItem and any stack in the toolKnife ore
     * name. An empty stack is no knife.
     */
    public static boolean isKnife(ItemStack stack) {
        // An empty stack is rejected first, before func_77973_b is asked for its item.
        return !stack.func_190926_b() && (stack.func_77973_b() instanceof ItemKnife || stack.func_77973_b() instanceof IKnifeItem
                || ItemCategories.contains("toolKnife", stack));
    }
}
