// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureManager: binds textures for drawing; a no-op here.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

/**
 * bindTexture does nothing here; Minecraft loads and binds the texture.
 */
public class TextureManager {
    /** bindTexture */
    public void func_110577_a(ResourceLocation resource) {
    }
}
