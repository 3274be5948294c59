// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlasSprite: a named image on a texture atlas (no pixels).
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    private final String iconName;

    protected TextureAtlasSprite(String spriteName) {
        this.iconName = spriteName;
    }

    @Override
    public String toString() {
        return "TextureAtlasSprite{name='" + iconName + "'}";
    }
}
