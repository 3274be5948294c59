// Stand-in for Forge's net.minecraftforge.fml.common.gameevent.TickEvent: posted at the start and end of each game tick.
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.relauncher.Side;

public class TickEvent extends Event {
    public final Phase phase;

    /**
     * The type and side arguments are dropped here, unlike Forge, which keeps them in the event's
     * public type and side fields.
     */
    public TickEvent(Type type, Side side, Phase phase) {
        this.phase = phase;
    }

    public enum Type {
        CLIENT, SERVER
    }

    public enum Phase {
        START, END
    }

    public static class ServerTickEvent extends TickEvent {
        public ServerTickEvent(Phase phase) {
            super(Type.SERVER, Side.SERVER, phase);
        }
    }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) {
            super(Type.CLIENT, Side.CLIENT, phase);
        }
    }
}
