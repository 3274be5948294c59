// Stand-in for Minecraft's net.minecraft.network.NetHandlerPlayServer: the server's end of a player's connection.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class NetHandlerPlayServer implements INetHandler {
    public EntityPlayerMP field_147369_b; // player

    /**
     * The server and connection are ignored, and unlike Minecraft the player's connection field is
     * not set to this handler.
     */
    public NetHandlerPlayServer(MinecraftServer server, NetworkManager networkManager, EntityPlayerMP player) {
        this.field_147369_b = player;
    }
}
