// Stand-in for Forge's net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler: handles a received message, optionally answering it.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
    /** The returned message, if any, is sent back to the sender. */
    REPLY onMessage(REQ message, MessageContext ctx);
}
