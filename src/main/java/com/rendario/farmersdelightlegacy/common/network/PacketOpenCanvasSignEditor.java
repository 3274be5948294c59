/*
 * Server-to-client message telling the client to open the canvas sign editor for a block position
 * and one face of the sign. The handler passes both values to CanvasSignEditorOpener on the client
 * main thread.
 */
package com.rendario.farmersdelightlegacy.common.network;

import com.rendario.farmersdelightlegacy.client.gui.CanvasSignEditorOpener;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketOpenCanvasSignEditor implements IMessage {
	private BlockPos pos;
	private boolean front;

	public PacketOpenCanvasSignEditor() {
	}

	/**
	 * Defaults to the front face.
	 */
	public PacketOpenCanvasSignEditor(BlockPos pos) {
		this(pos, true);
	}

	public PacketOpenCanvasSignEditor(BlockPos pos, boolean front) {
		this.pos = pos;
		this.front = front;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// Reads the position as a packed long, then the face flag, in the same order toBytes
		// writes them.
		this.pos = BlockPos.func_177969_a(buf.readLong());
		this.front = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeLong(this.pos.func_177986_g());
		buf.writeBoolean(this.front);
	}

	public static class Handler implements IMessageHandler<PacketOpenCanvasSignEditor, IMessage> {

		@Override
		public IMessage onMessage(PacketOpenCanvasSignEditor message, MessageContext ctx) {
			Minecraft.func_71410_x().func_152344_a(() -> CanvasSignEditorOpener.openWhenReady(message.pos, message.front));
			return null;
		}
	}
}
