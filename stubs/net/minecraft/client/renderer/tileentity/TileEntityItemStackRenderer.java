// Stand-in for Minecraft's net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer: draws items whose
// model is a built-in renderer.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.item.ItemStack;

/**
 * renderByItem draws nothing here, unlike Minecraft.
 */
public class TileEntityItemStackRenderer {
    /** renderByItem */
    public void func_192838_a(ItemStack stack, float partialTicks) {
    }
}
