/*
 * Adds a cooking pot's meal to its item tooltip. When tooltip text is built while a GuiCookingPot
 * is the open screen, that screen appends its meal lines. After the tooltip text is drawn for a
 * cooking pot stack that holds a meal, findMealLine finds the row that starts with the meal
 * prefix, and the meal's icon is drawn on that row.
 */
package com.rendario.farmersdelightlegacy.client.gui;

import com.rendario.farmersdelightlegacy.common.item.ItemCookingPot;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCookingPot;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "farmersdelight")
public final class CookingPotTooltip {
	private CookingPotTooltip() {
	}

	/**
	 * HIGH priority runs this before the default-priority tooltip listeners, so those listeners
	 * see the added lines.
	 */
	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void addMealContainer(ItemTooltipEvent event) {
		GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
		if (screen instanceof GuiCookingPot) {
			((GuiCookingPot) screen).addMealTooltip(event.getItemStack(), event.getToolTip());
		}
	}

	@SubscribeEvent
	public static void renderMeal(RenderTooltipEvent.PostText event) {
		if (!(event.getStack().func_77973_b() instanceof ItemCookingPot)) {
			return;
		}
		// A pot with no stored meal gets no icon.
		ItemStack meal = TileEntityCookingPot.getMealFromItem(event.getStack());
		if (meal.func_190926_b()) {
			return;
		}
		// A result of -1 means no line carries the prefix, so nothing is drawn.
		int tipLine = findMealLine(event.getLines());
		if (tipLine >= 0) {
			// Rows are 10 pixels apart, so with a tooltip y of 40 and tipLine 2 the result is 40 +
			// 20 + 2 = 62.
			int yPos = event.getY() + tipLine * 10 + 2;
			int fontHeight = event.getFontRenderer().field_78288_b;
			// Centers the 16-pixel icon on the text row. With a font height of 9, floorDiv(-7, 2)
			// gives -4, which lifts the icon 4 pixels.
			int yOffset = Math.floorDiv(fontHeight - 16, 2);
			RenderItem itemRenderer = Minecraft.func_71410_x().func_175599_af();
			float prevZLevel = itemRenderer.field_77023_b;
			GlStateManager.func_179094_E();
			RenderHelper.func_74520_c();
			GlStateManager.func_179126_j();
			// Z 300 puts the icon above the tooltip background. The earlier Z is put back
			// afterwards so later item draws are not raised.
			itemRenderer.field_77023_b = 300.0F;
			itemRenderer.func_180450_b(meal, event.getX(), yPos + yOffset);
			itemRenderer.field_77023_b = prevZLevel;
			GlStateManager.func_179140_f();
			GlStateManager.func_179097_i();
			GlStateManager.func_179121_F();
		}
	}

	/**
	 * Scanning starts at index 1, so the name line is never matched. Formatting is stripped from
	 * both sides, so a coloured meal line still matches, and the first match wins.
	 */
	static int findMealLine(List<String> lines) {
		String prefix = TextFormatting.func_110646_a(ItemCookingPot.MEAL_TOOLTIP_PREFIX);
		for (int i = 1; i < lines.size(); i++) {
			if (TextFormatting.func_110646_a(lines.get(i)).startsWith(prefix)) {
				return i;
			}
		}
		return -1;
	}
}
