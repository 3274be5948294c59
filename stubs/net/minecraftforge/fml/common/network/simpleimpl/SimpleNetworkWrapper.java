// Stand-in for Forge's net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper: a channel of numbered messages. Client
// and server share this process, so sending encodes the message into a ByteBuf (discriminator byte first), decodes a fresh copy
// and hands it to the other side's handler at once; a handler's reply goes back the same way.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    /** How far (horizontally) a player tracks a living entity: Minecraft's range for animals. */
    private static final double TRACKING_RANGE = 80.0D;
    private final String channelName;
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Class<? extends IMessage>, Integer> discriminators = new HashMap<>();
    private final Map<Side, Map<Class<? extends IMessage>, IMessageHandler<IMessage, IMessage>>> handlers = new EnumMap<>(Side.class);

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
    }

    /** side is the side that receives and handles the message. */
    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler,
                                                                              Class<REQ> requestMessageType, int discriminator, Side side) {
        if (discriminator < 0 || discriminator > 255) {
            throw new IllegalArgumentException("Discriminator " + discriminator + " of " + requestMessageType + " is not a byte");
        }
        IMessageHandler<IMessage, IMessage> handler;
        try {
            handler = (IMessageHandler<IMessage, IMessage>) messageHandler.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create handler " + messageHandler, e);
        }
        types.put(discriminator, requestMessageType);
        discriminators.put(requestMessageType, discriminator);
        handlers.computeIfAbsent(side, s -> new HashMap<>()).put(requestMessageType, handler);
    }

    /** Server to one player's client. */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(message, Side.CLIENT, player);
    }

    /** Server to the client of every player tracking the entity: players in its world within tracking range, not the entity itself. */
    public void sendToAllTracking(IMessage message, Entity entity) {
        for (EntityPlayer player : entity.field_70170_p.field_73010_i.toArray(new EntityPlayer[0])) {
            if (player instanceof EntityPlayerMP && player != entity && Math.abs(player.field_70165_t - entity.field_70165_t) <= TRACKING_RANGE
                    && Math.abs(player.field_70161_v - entity.field_70161_v) <= TRACKING_RANGE) {
                deliver(message, Side.CLIENT, (EntityPlayerMP) player);
            }
        }
    }

    /** Client to server, sent by the client's player (the server's player object itself, as both run in this process). */
    public void sendToServer(IMessage message) {
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        if (!(player instanceof EntityPlayerMP)) {
            throw new IllegalStateException("No client player connected to send " + message.getClass().getName() + " on " + channelName);
        }
        deliver(message, Side.SERVER, (EntityPlayerMP) player);
    }

    private void deliver(IMessage message, Side side, EntityPlayerMP player) {
        Integer discriminator = discriminators.get(message.getClass());
        if (discriminator == null) {
            throw new IllegalArgumentException("Undefined message " + message.getClass().getName() + " on channel " + channelName);
        }
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminator);
        message.toBytes(buf);
        Class<? extends IMessage> type = types.get((int) buf.readUnsignedByte());
        IMessageHandler<IMessage, IMessage> handler = handlers.getOrDefault(side, new HashMap<>()).get(type);
        if (handler == null) {
            throw new IllegalStateException("No " + side + " handler for " + type.getName() + " on channel " + channelName);
        }
        IMessage copy;
        try {
            copy = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create message " + type, e);
        }
        copy.fromBytes(buf);
        buf.release();
        // A message handled on the client gets a context with no connection here, unlike Forge,
        // whose client context carries the client's play handler for getClientHandler.
        MessageContext context = new MessageContext(side == Side.SERVER ? new NetHandlerPlayServer(MinecraftServer.INSTANCE, new NetworkManager(), player) : null, side);
        IMessage reply = handler.onMessage(copy, context);
        if (reply != null) {
            deliver(reply, side == Side.SERVER ? Side.CLIENT : Side.SERVER, player);
        }
    }
}
