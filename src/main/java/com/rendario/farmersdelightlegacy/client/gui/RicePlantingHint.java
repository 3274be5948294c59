package com.rendario.farmersdelightlegacy.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "farmersdelight")
public final class RicePlantingHint {
	private RicePlantingHint() {
	}

	@SubscribeEvent
	public static void onRenderOverlay(RenderGameOverlayEvent.Pre event) {
		// Only ALL is handled, so this check runs once per overlay pass.
		if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) {
			return;
		}
		GuiIngame gui = Minecraft.func_71410_x().field_71456_v;
		// On the overlay message's final tick, drop the rice placement hint instead of letting it fade out
		if (gui.field_73845_h == 1 && !((1.0F - event.getPartialTicks()) * 256.0F / 20.0F >= 4.0F)) {
			// The stored message is unformatted text, so each key is translated the same way
			// before comparing. Both hint variants are matched.
			if (gui.field_73838_g.equals(new TextComponentTranslation("farmersdelight.block.rice.invalid_placement").func_150260_c())
					|| gui.field_73838_g.equals(
					new TextComponentTranslation("farmersdelight.block.rice.invalid_placement.legacy").func_150260_c())) {
				// A remaining time of zero hides the message at once.
				gui.field_73845_h = 0;
			}
		}
	}
}
