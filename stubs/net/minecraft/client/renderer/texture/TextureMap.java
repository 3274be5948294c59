// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureMap: a texture atlas. Nothing is stitched: a registered
// sprite is at once on the atlas, and an unknown name gives the missing sprite.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureMap {
    private final Map<String, TextureAtlasSprite> sprites = new HashMap<>();
    private final TextureAtlasSprite missingImage = new TextureAtlasSprite("missingno");

    /**
     * basePath is ignored; Minecraft loads sprite textures from that folder.
     */
    public TextureMap(String basePath) {
    }

    /** registerSprite */
    public TextureAtlasSprite func_174942_a(ResourceLocation location) {
        if (location == null) {
            throw new IllegalArgumentException("Location cannot be null!");
        }
        return sprites.computeIfAbsent(location.toString(), TextureAtlasSprite::new);
    }

    /** getAtlasSprite */
    public TextureAtlasSprite func_110572_b(String iconName) {
        return sprites.getOrDefault(iconName, missingImage);
    }
}
