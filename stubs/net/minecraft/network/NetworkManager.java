// Stand-in for Minecraft's net.minecraft.network.NetworkManager: a connection; the stand-in has no wire.
package net.minecraft.network;

public class NetworkManager {
}
