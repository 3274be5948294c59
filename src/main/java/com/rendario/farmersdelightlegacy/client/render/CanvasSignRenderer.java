/*
 * Renderer for canvas sign tiles, bound to the tile class when models are registered. Each frame
 * it reads the block at the sign's position to pick the texture and placement, then draws the sign
 * model with the post shown only for standing signs. It then turns to whichever side faces the
 * viewer and draws that side's lines centred on the board, in that side's colour.
 */
package com.rendario.farmersdelightlegacy.client.render;

import com.rendario.farmersdelightlegacy.common.block.sign.BlockCanvasHangingSign;
import com.rendario.farmersdelightlegacy.common.block.sign.BlockCanvasStandingSign;
import com.rendario.farmersdelightlegacy.common.block.sign.BlockCanvasWallHangingSign;
import com.rendario.farmersdelightlegacy.common.block.sign.BlockCanvasWallSign;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCanvasSign;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.model.ModelSign;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Draws a canvas sign: its board from the sign block's texture, the post only under a standing
 * sign, and the four lines of the side facing the viewer in that side's colour. Lines that do not
 * glow are shaded darker.
 */
@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "farmersdelight")
public final class CanvasSignRenderer extends TileEntitySpecialRenderer<TileEntityCanvasSign> {
    private final ModelSign model = new ModelSign();

    @SubscribeEvent
    public static void onModelRegistry(ModelRegistryEvent event) {
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityCanvasSign.class, new CanvasSignRenderer());
    }

    @Override
    public void func_192841_a(TileEntityCanvasSign sign, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        // All four canvas sign block kinds share this tile class, so the block at the position
        // decides the texture and the layout.
        IBlockState state = this.field_147501_a.field_147550_f.func_180495_p(sign.func_174877_v());
        Block block = state.func_177230_c();
        ResourceLocation texture = block instanceof BlockCanvasStandingSign ? ((BlockCanvasStandingSign) block).getTextureLocation()
                : block instanceof BlockCanvasWallSign ? ((BlockCanvasWallSign) block).getTextureLocation()
                : block instanceof BlockCanvasHangingSign ? ((BlockCanvasHangingSign) block).getTextureLocation()
                : block instanceof BlockCanvasWallHangingSign ? ((BlockCanvasWallHangingSign) block).getTextureLocation() : null;
        // The tile outlives its block for a moment when the sign is broken.
        if (texture == null) {
            return;
        }
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b((float) x + 0.5F, (float) y + 0.5F, (float) z + 0.5F);
        // Moves to the block centre first, so the sign's rotation turns it in place.
        GlStateManager.func_179114_b(sign.getTextRotation(state), 0.0F, 1.0F, 0.0F);
        if (block instanceof BlockCanvasWallSign) {
            // Against the block behind it, as a wall sign hangs.
            GlStateManager.func_179109_b(0.0F, -0.3125F, -0.4375F);
        }
        this.func_147499_a(texture);
        GlStateManager.func_179094_E();
        // Scales the model to two thirds with Y and Z mirrored. The inner push and pop keep this
        // scale from affecting the text.
        GlStateManager.func_179152_a(0.6666667F, -0.6666667F, -0.6666667F);
        // The model object is shared by every sign this renderer draws, so the post's visibility
        // is set again on every draw.
        model.field_78165_b.field_78806_j = block instanceof BlockCanvasStandingSign;
        model.func_78164_a();
        GlStateManager.func_179121_F();

        // When the viewer is not a player, or there is no viewer at all, the front side is drawn.
        boolean front = !(this.field_147501_a.field_147551_g instanceof EntityPlayer) || sign.isFrontSide((EntityPlayer) this.field_147501_a.field_147551_g);
        if (!front) {
            // A half turn puts the back side's text on the opposite face of the board.
            GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);
        }
        // Just in front of the board, at the font's scale.
        GlStateManager.func_179109_b(0.0F, 0.33333334F, 0.046666667F);
        // Scales the text to 1/96 of a block, with Y flipped so font rows run downward.
        GlStateManager.func_179152_a(0.010416667F, -0.010416667F, 0.010416667F);
        GlStateManager.func_179140_f();
        int color = sign.getColor(front).func_193350_e();
        if (!sign.isGlowing(front)) {
            // Each colour channel is scaled to 40%. For example, white 0xFFFFFF becomes 102 per
            // channel, which is 0x666666.
            color = (int) ((color >> 16 & 255) * 0.4F) << 16 | (int) ((color >> 8 & 255) * 0.4F) << 8 | (int) ((color & 255) * 0.4F);
        }
        FontRenderer font = this.func_147498_b();
        ITextComponent[] lines = sign.getText(front);
        for (int index = 0; index < lines.length; index++) {
            String line = lines[index].func_150254_d();
            // Each line is centred by shifting it left by half its width. Rows are 10 units apart
            // and start lines.length*5 above the middle, so four lines sit at -20, -10, 0 and 10.
            font.func_78276_b(line, -font.func_78256_a(line) / 2, index * 10 - lines.length * 5, color);
        }
        GlStateManager.func_179121_F();
    }
}
