// Stand-in for Minecraft's net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer: draws one kind of tile entity,
// with the dispatcher's texture manager and font.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

/**
 * render draws nothing here; Minecraft's default draws a name plate over a named tile the viewer
 * looks at.
 */
public abstract class TileEntitySpecialRenderer<T extends TileEntity> {
    protected TileEntityRendererDispatcher field_147501_a; // rendererDispatcher

    /** render: at x, y, z from the viewer */
    public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
    }

    /** bindTexture */
    protected void func_147499_a(ResourceLocation location) {
        if (field_147501_a.field_147553_e != null) {
            field_147501_a.field_147553_e.func_110577_a(location);
        }
    }

    /** setRendererDispatcher */
    public void func_147497_a(TileEntityRendererDispatcher dispatcher) {
        field_147501_a = dispatcher;
    }

    /** getFontRenderer */
    public FontRenderer func_147498_b() {
        return field_147501_a.func_147548_a();
    }
}
