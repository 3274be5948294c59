// Stand-in for Minecraft's net.minecraft.client.gui.inventory.GuiContainer: a screen over a container's slots; nothing is drawn.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
    public Container field_147002_h; // inventorySlots
    protected int field_146999_f = 176; // xSize
    protected int field_147000_g = 166; // ySize
    /**
     * guiLeft and guiTop are never computed here, so they stay 0. Minecraft's initGui centres them
     * from the screen size and the GUI size.
     */
    protected int field_147003_i; // guiLeft
    protected int field_147009_r; // guiTop

    public GuiContainer(Container inventorySlots) {
        this.field_147002_h = inventorySlots;
    }

    /** drawGuiContainerBackgroundLayer */
    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);
}
