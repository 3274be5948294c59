// Stand-in for Minecraft's net.minecraft.client.renderer.RenderItem: draws item stacks; drawing is a no-op here.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

public class RenderItem {
    /** renderItem: the stack's model in the given view */
    public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType transform) {
    }
}
