// Stand-in for Minecraft's net.minecraft.client.gui.GuiScreen: a screen; nothing is drawn.
package net.minecraft.client.gui;

public class GuiScreen {
}
