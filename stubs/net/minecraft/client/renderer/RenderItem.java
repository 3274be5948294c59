// Stand-in for Minecraft's net.minecraft.client.renderer.RenderItem: draws item stacks; drawing is a no-op here.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;

public class RenderItem {
    public float field_77023_b; // zLevel
    /** The stack renderItemAndEffectIntoGUI was last given, and at what height: what a screen would show, as nothing is drawn. */
    public ItemStack lastGuiStack = ItemStack.field_190927_a;
    public int lastGuiY;

    /** renderItemAndEffectIntoGUI */
    public void func_180450_b(ItemStack stack, int x, int y) {
        lastGuiStack = stack;
        lastGuiY = y;
    }

    /** getItemModelWithOverrides: the model bound to the stack's item, as its overrides choose it for the stack; null for none */
    public IBakedModel func_184393_a(ItemStack stack, World world, EntityLivingBase entity) {
        // With no model bound this gives null. Minecraft's item model mesher gives the missing
        // model instead, so its result is never null.
        IBakedModel model = ModelLoader.itemModel(stack);
        return model == null ? null : model.func_188617_f().handleItemState(model, stack, world, entity);
    }

    /** renderItem: the stack's model in the given view */
    public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType transform) {
    }
}
