/*
 * Knife on the diamond tool material with its own durability of 2031, enchantability 15 and mining
 * speed 9.0. It repairs with any item under the ingotNetherite ore-dictionary name. Whenever its
 * item entity is created in the world, that entity is swapped for the custom item entity defined
 * here.
 */
package com.rendario.farmersdelightlegacy.common.item;

import com.rendario.farmersdelightlegacy.common.entity.EntityFireproofItem;

import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

public final class ItemNetheriteKnife extends ItemKnife {
    public ItemNetheriteKnife() {
        super(Item.ToolMaterial.DIAMOND, 4.5D);
        func_77656_e(2031);
    }

    public int func_77619_b() {
        return 15;
    }

    protected float getKnifeMiningSpeed() {
        return 9.0F;
    }

    public String func_150932_j() {
        return "NETHERITE";
    }

    public boolean func_82789_a(ItemStack tool, ItemStack material) {
        // Matches any item registered under that ore name, whichever mod supplies it; an item with
        // no ore ids returns false.
        for (int id : OreDictionary.getOreIDs(material)) {
            if ("ingotNetherite".equals(OreDictionary.getOreName(id))) {
                return true;
            }
        }
        return false;
    }

    public boolean hasCustomEntity(ItemStack stack) {
        return true;
    }

    public Entity createEntity(World world, Entity original, ItemStack stack) {

        // Returning null keeps the existing entity, so the replacement is not replaced again when
        // it joins the world.
        if (original instanceof EntityFireproofItem) {
            return null;
        }

        EntityFireproofItem entity = new EntityFireproofItem(world);
        // Copies the original entity's saved state, such as position and motion, into the new one,
        // then sets its item to a copy of the stack.
        entity.func_70020_e(original.func_189511_e(new NBTTagCompound()));
        entity.func_92058_a(stack.func_77946_l());

        return entity;
    }

}
