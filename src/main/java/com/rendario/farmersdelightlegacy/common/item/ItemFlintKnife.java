/*
 * Knife built on the stone tool material that repairs only with the single vanilla item compared
 * below and reports FLINT as its material name.
 */
package com.rendario.farmersdelightlegacy.common.item;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public final class ItemFlintKnife extends ItemKnife {
    public ItemFlintKnife() {
        super(Item.ToolMaterial.STONE, 1.5D);
    }

    public boolean func_82789_a(ItemStack tool, ItemStack material) {
        return material.func_77973_b() == Items.field_151145_ak;
    }

    public String func_150932_j() {
        return "FLINT";
    }
}
