/*
 * Gives Forge's mod list a config screen, built with one top-level entry for each category that
 * Configuration returns and with no runtime option categories.
 */
package com.rendario.farmersdelightlegacy.client.gui;

import com.rendario.farmersdelightlegacy.common.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class ConfigGuiFactory implements IModGuiFactory {
	/**
	 * Nothing is prepared here, because the screen is built fresh on each createConfigGui call.
	 */
	public void initialize(Minecraft minecraftInstance) {
	}

	public boolean hasConfigGui() {
		return true;
	}

	public GuiScreen createConfigGui(GuiScreen parentScreen) {
		List<IConfigElement> elements = new ArrayList<>();
		// The categories are listed on the screen in the order getConfigCategories returns them.
		for (ConfigCategory category : Configuration.getConfigCategories()) {
			elements.add(new ConfigElement(category));
		}
		// The two false flags mean no edit here forces a world or game restart, and the title
		// comes from a translation key.
		return new GuiConfig(parentScreen, elements, "farmersdelight", false, false,
				I18n.func_135052_a("farmersdelight.configuration.title"));
	}

	public Set<RuntimeOptionCategoryElement> runtimeGuiCategories() {
		return Collections.emptySet();
	}
}
