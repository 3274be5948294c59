package com.rendario.farmersdelightlegacy.client.gui;

import com.rendario.farmersdelightlegacy.common.inventory.ContainerCookingPot;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCookingPot;

import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

/**
 * The cooking pot's screen over its container.
 */
public class GuiCookingPot extends GuiContainer {
    private final TileEntityCookingPot cookingPot;

    public GuiCookingPot(InventoryPlayer playerInventory, TileEntityCookingPot cookingPot) {
        super(new ContainerCookingPot(playerInventory, cookingPot));
        this.cookingPot = cookingPot;
    }

    /**
     * Under the name of the stack in the meal slot, names the container each serving needs.
     */
    public void addMealTooltip(ItemStack stack, List<String> tooltip) {
        ItemStack container = cookingPot.getMealContainer();
        if (stack.func_190926_b() || container.func_190926_b()
                || stack != field_147002_h.func_75139_a(TileEntityCookingPot.MEAL_SLOT).func_75211_c()) {
            return;
        }
        tooltip.add(Math.min(1, tooltip.size()), TextFormatting.GRAY + new TextComponentTranslation(
                "farmersdelight.tooltip.cooking_pot.served_in", container.func_82833_r()).func_150254_d());
    }
}
