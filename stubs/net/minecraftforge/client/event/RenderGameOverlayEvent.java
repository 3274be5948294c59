// Stand-in for Forge's net.minecraftforge.client.event.RenderGameOverlayEvent: posted around drawing each part of the in-game
// overlay (ALL for the whole pass); nothing is drawn.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {
    private final float partialTicks;
    private final ElementType type;

    public RenderGameOverlayEvent(float partialTicks) {
        this.partialTicks = partialTicks;
        this.type = ElementType.ALL;
    }

    private RenderGameOverlayEvent(RenderGameOverlayEvent parent, ElementType type) {
        this.partialTicks = parent.partialTicks;
        this.type = type;
    }

    public float getPartialTicks() {
        return partialTicks;
    }

    public ElementType getType() {
        return type;
    }

    public enum ElementType {
        /**
         * Only ALL exists here, where Forge lists one value for each overlay part, such as the
         * crosshairs, the hotbar and health.
         */
        ALL
    }

    /** Before an element is drawn; cancelling skips it. */
    @Cancelable
    public static class Pre extends RenderGameOverlayEvent {
        public Pre(RenderGameOverlayEvent parent, ElementType type) {
            super(parent, type);
        }
    }
}
