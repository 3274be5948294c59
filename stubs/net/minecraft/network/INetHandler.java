// Stand-in for Minecraft's net.minecraft.network.INetHandler: one side's handler of a connection.
package net.minecraft.network;

public interface INetHandler {
}
