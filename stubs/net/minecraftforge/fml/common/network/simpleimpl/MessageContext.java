// Stand-in for Forge's net.minecraftforge.fml.common.network.simpleimpl.MessageContext: the side a message arrived on and its connection.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {
    private final INetHandler netHandler;

    /**
     * The side argument is dropped here, unlike Forge, which keeps it in the context's public side
     * field.
     */
    public MessageContext(INetHandler netHandler, Side side) {
        this.netHandler = netHandler;
    }

    /** The sending player's connection; only for messages handled on the server. */
    public NetHandlerPlayServer getServerHandler() {
        return (NetHandlerPlayServer) netHandler;
    }
}
