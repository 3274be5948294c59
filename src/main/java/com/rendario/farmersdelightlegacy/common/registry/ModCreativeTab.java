/*
 * Defines the mod's creative inventory tab under the farmersdelight label. Its icon is the
 * registered farmersdelight:tomato item, or an empty stack if that item isn't registered.
 */
package com.rendario.farmersdelightlegacy.common.registry;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class ModCreativeTab {
    public static final CreativeTabs TAB = new CreativeTabs("farmersdelight") {
        @Override
        public ItemStack func_78016_d() {
            Item tomatoItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("farmersdelight", "tomato"));
            return tomatoItem != null ? new ItemStack(tomatoItem) : ItemStack.field_190927_a;
        }
    };

    private ModCreativeTab() {
    }
}
