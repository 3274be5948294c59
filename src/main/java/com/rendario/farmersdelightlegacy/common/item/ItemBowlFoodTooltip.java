/*
 * Makes a bowl food that stacks to 16 and returns its bowl after eating. The bowl goes into the
 * emptied hand, into the player's inventory, or onto the ground.
 */
package com.rendario.farmersdelightlegacy.common.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * A food served in a bowl: it stacks to 16 and the eater gets the bowl back.
 */
public class ItemBowlFoodTooltip extends ItemFoodTooltip {
    public ItemBowlFoodTooltip(int amount, float saturation, boolean isWolfFood) {
        super(amount, saturation, isWolfFood);
        // Limits one stack to 16 servings.
        func_77625_d(16);
        // Sets Items.field_151054_z as the container item.
        func_77642_a(Items.field_151054_z);
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase consumer) {
        ItemStack result = super.func_77654_b(stack, world, consumer);
        // When field_75098_d is set on the eater, the result is returned as is and no bowl is
        // given.
        if (consumer instanceof EntityPlayer && ((EntityPlayer) consumer).field_71075_bZ.field_75098_d) {
            return result;
        }
        // When the last serving is eaten, the now-empty hand stack is replaced by the bowl.
        if (result.func_190926_b()) {
            return new ItemStack(Items.field_151054_z);
        }
        // When servings remain, the bowl goes into the player's inventory, or is dropped by
        // func_71019_a if func_191521_c returns false. Eaters that are not players get no bowl.
        if (consumer instanceof EntityPlayer && !((EntityPlayer) consumer).func_191521_c(new ItemStack(Items.field_151054_z))) {
            ((EntityPlayer) consumer).func_71019_a(new ItemStack(Items.field_151054_z), false);
        }
        return result;
    }
}
