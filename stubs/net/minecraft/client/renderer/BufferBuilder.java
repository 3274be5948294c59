// Stand-in for Minecraft's net.minecraft.client.renderer.BufferBuilder: vertex data for drawing; nothing is drawn here.
package net.minecraft.client.renderer;

public class BufferBuilder {
}
