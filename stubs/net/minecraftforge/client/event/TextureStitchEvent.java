// Stand-in for Forge's net.minecraftforge.client.event.TextureStitchEvent: posted around stitching a texture atlas.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * This stub has only Pre, where Forge also posts a Post event after the atlas is stitched.
 */
public class TextureStitchEvent extends Event {
    private final TextureMap map;

    public TextureStitchEvent(TextureMap map) {
        this.map = map;
    }

    public TextureMap getMap() {
        return map;
    }

    /** Before stitching: the time to register sprites. */
    public static class Pre extends TextureStitchEvent {
        public Pre(TextureMap map) {
            super(map);
        }
    }
}
