// Stand-in for Minecraft's net.minecraft.client.Minecraft: the client; holds the screen that is open.
package net.minecraft.client;

public class Minecraft {
}
