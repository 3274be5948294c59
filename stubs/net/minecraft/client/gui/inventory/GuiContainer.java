// Stand-in for Minecraft's net.minecraft.client.gui.inventory.GuiContainer: a screen over a container's slots; nothing is drawn.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
    public Container field_147002_h; // inventorySlots

    public GuiContainer(Container inventorySlots) {
        this.field_147002_h = inventorySlots;
    }
}
