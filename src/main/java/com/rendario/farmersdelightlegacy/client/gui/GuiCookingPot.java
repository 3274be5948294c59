/*
 * The cooking pot's client screen, built over a ContainerCookingPot for the same tile. The
 * background pass draws the texture and a progress arrow based on two of the tile's fields.
 * addMealTooltip lets tooltip code add a line naming the container a serving needs, but only for
 * the stack that is actually in the meal slot.
 */
package com.rendario.farmersdelightlegacy.client.gui;

import com.rendario.farmersdelightlegacy.common.inventory.ContainerCookingPot;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCookingPot;

import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

/**
 * The cooking pot's screen over its container.
 */
public class GuiCookingPot extends GuiContainer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("farmersdelight", "textures/gui/cooking_pot.png");
    /**
     * Read directly, both for the progress fields and for the meal container shown in the tooltip.
     */
    private final TileEntityCookingPot cookingPot;

    public GuiCookingPot(InventoryPlayer playerInventory, TileEntityCookingPot cookingPot) {
        super(new ContainerCookingPot(playerInventory, cookingPot));
        this.cookingPot = cookingPot;
    }

    /**
     * The pot's background, then the arrow between the ingredients and the meal, as long as the
     * share of the cooking time done (fields 0 and 1 that the container keeps up to date).
     */
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
        int total = cookingPot.func_174887_a_(1);
        // Scales progress to a 24-pixel arrow. For example, 100 of 200 ticks gives 100*24/200 =
        // 12. A total of zero gives 0 instead of dividing by zero.
        int progress = total > 0 ? cookingPot.func_174887_a_(0) * 24 / total : 0;
        // The drawn width is progress + 1, so one pixel shows at zero progress and 25 pixels show
        // when cooking is complete.
        func_73729_b(field_147003_i + 89, field_147009_r + 25, 176, 0, progress + 1, 17);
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
        // The line goes in at index 1, just below the item name, or at index 0 when the tooltip
        // list is empty.
        tooltip.add(Math.min(1, tooltip.size()), TextFormatting.GRAY + new TextComponentTranslation(
                "farmersdelight.tooltip.cooking_pot.served_in", container.func_82833_r()).func_150254_d());
    }
}
