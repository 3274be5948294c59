/*
 * Makes the cooking pot's block item and its tooltip. A pot item can carry the pot's tile data
 * under BlockEntityTag. The tooltip reads the meal from that data through TileEntityCookingPot and
 * adds a servings line. It also works out the meal's container with inferContainer and adds a
 * served-in line when there is one.
 */
package com.rendario.farmersdelightlegacy.common.item;

import com.rendario.farmersdelightlegacy.common.tile.TileEntityCookingPot;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

/**
 * The cooking pot's item. A pot broken with a meal inside keeps the meal, and its container, in
 * the item's tile data, which placing it again restores.
 */
public class ItemCookingPot extends ItemBlock {
    /**
     * Starts the meal line of the tooltip. The blank run leaves room for the meal icon drawn over
     * it.
     */
    public static final String MEAL_TOOLTIP_PREFIX = TextFormatting.GRAY + "     ";

    public ItemCookingPot(Block block) {
        super(block);
        // The stack size is 1, so each item carries exactly one pot's stored meal.
        this.func_77625_d(1);
    }

    /**
     * The container a serving of the pot's meal needs: the one stored with the meal, else the one
     * its recipe or item names. Empty when the meal needs none or there is no meal.
     */
    public static ItemStack inferContainer(ItemStack cookingPot, ItemStack meal) {
        // An empty meal returns early, without reading any tag data.
        if (meal.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        // A stack without a tag is read as an empty compound, so readMealContainer can still fall
        // back to the meal's recipe or item.
        NBTTagCompound tag = cookingPot.func_77978_p();
        // Only the BlockEntityTag compound is read. When that key is missing, func_74775_l gives
        // an empty compound and the same fallback applies.
        return TileEntityCookingPot.readMealContainer(tag == null ? new NBTTagCompound() : tag.func_74775_l("BlockEntityTag"), meal);
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        // Pots with no stored meal show only the parent tooltip.
        ItemStack meal = TileEntityCookingPot.getMealFromItem(stack);
        if (meal.func_190926_b()) {
            return;
        }
        // The servings line is given the meal's stack count and its display name. For example,
        // four servings of a stew give the count 4 and that stew's name.
        tooltip.add(MEAL_TOOLTIP_PREFIX + new TextComponentTranslation("farmersdelight.tooltip.cooking_pot.servings",
                meal.func_190916_E(), meal.func_82833_r()).func_150254_d());
        // No served-in line is added when the meal needs no container.
        ItemStack container = inferContainer(stack, meal);
        if (!container.func_190926_b()) {
            tooltip.add(TextFormatting.GRAY + new TextComponentTranslation("farmersdelight.tooltip.cooking_pot.served_in",
                    container.func_82833_r()).func_150254_d());
        }
    }
}
