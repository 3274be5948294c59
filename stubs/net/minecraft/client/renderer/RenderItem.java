// Stand-in for Minecraft's net.minecraft.client.renderer.RenderItem: draws item stacks; drawing is a no-op here.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

public class RenderItem {
    public float field_77023_b; // zLevel
    /** The stack renderItemAndEffectIntoGUI was last given, and where: what a screen would show, as nothing is drawn. */
    public ItemStack lastGuiStack = ItemStack.field_190927_a;
    public int lastGuiX;
    public int lastGuiY;

    /** renderItemAndEffectIntoGUI */
    public void func_180450_b(ItemStack stack, int x, int y) {
        lastGuiStack = stack;
        lastGuiX = x;
        lastGuiY = y;
    }

    /** renderItem: the stack's model in the given view */
    public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType transform) {
    }
}
