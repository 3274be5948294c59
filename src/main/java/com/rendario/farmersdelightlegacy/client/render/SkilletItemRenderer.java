/*
 * Draws a skillet carrying food: first the pan as an ordinary item model, then the food on top of
 * it. The cooking model sets the view before each draw, so the toss can be higher in first person.
 * Flip progress comes from SkilletFlip using the world time, and a stored flipped state adds a
 * half turn to the food.
 */
package com.rendario.farmersdelightlegacy.client.render;

import com.rendario.farmersdelightlegacy.common.item.ItemSkillet;
import com.rendario.farmersdelightlegacy.common.item.SkilletFlip;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.MathHelper;

/**
 * Draws a skillet that is cooking: the plain pan, then the food in it, which rises, turns over
 * and lands again during a flip and stays upside down after an odd number of flips.
 */
public final class SkilletItemRenderer extends TileEntityItemStackRenderer {
    /**
     * The view being drawn, set by the cooking model just before each draw.
     */
    private ItemCameraTransforms.TransformType transform = ItemCameraTransforms.TransformType.NONE;

    public void setTransform(ItemCameraTransforms.TransformType transform) {
        this.transform = transform;
    }

    @Override
    public void func_192838_a(ItemStack stack, float partialTicks) {
        Minecraft minecraft = Minecraft.func_71410_x();
        ItemStack food = ItemSkillet.getCookingStack(stack);
        // The pan is the same stack without its food, so it picks the plain skillet model.
        ItemStack pan = stack.func_77946_l();
        // Only the copy loses its cooking and flip data. The held stack keeps them, and they are
        // read again below.
        NBTTagCompound tag = pan.func_77978_p();
        if (tag != null) {
            tag.func_82580_o(ItemSkillet.COOKING);
            SkilletFlip.clear(tag);
        }
        // The game's renderItem shifts by half a block before this renderer and again for the
        // pan, so the pan is moved back into this renderer's space, where the food is placed.
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(0.5F, 0.5F, 0.5F);
        minecraft.func_175599_af().func_181564_a(pan, ItemCameraTransforms.TransformType.NONE);
        GlStateManager.func_179121_F();
        // An empty skillet is finished once the pan is drawn.
        if (food.func_190926_b()) {
            return;
        }

        // With no client world loaded, the flip stays at rest with progress 0.
        float progress = minecraft.field_71441_e == null ? 0.0F : SkilletFlip.progress(stack, minecraft.field_71441_e.func_82737_E(), partialTicks);
        // Seen from the holder's own eyes the toss is higher, since the pan is close to the view.
        boolean firstPerson = transform == ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND
                || transform == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND;
        // A sine over progress traces an arc that is 0 at progress 0 and at 1. At progress 0.5 the
        // lift reaches its full height: 0.6 in first person and 0.35 otherwise.
        float lift = MathHelper.func_76126_a(progress * (float) Math.PI) * (firstPerson ? 0.6F : 0.35F);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(0.5F, 0.55F + lift, 0.5F);
        // A quarter turn about X lays the food flat in the pan.
        GlStateManager.func_179114_b(90.0F, 1.0F, 0.0F, 0.0F);
        // The food spins half a turn over the course of a flip. The extra 180 degrees for a
        // flipped skillet keeps the food lying the way it landed.
        GlStateManager.func_179114_b(progress * 180.0F + (SkilletFlip.isFlipped(stack) ? 180.0F : 0.0F), 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179152_a(0.5F, 0.5F, 0.5F);
        minecraft.func_175599_af().func_181564_a(food, ItemCameraTransforms.TransformType.FIXED);
        GlStateManager.func_179121_F();
    }
}
