/*
 * Carries no payload. When the server receives it, it asks SkilletFlip.start to begin a flip for
 * the sending player, and start does all the checking itself.
 */
package com.rendario.farmersdelightlegacy.common.network;

import com.rendario.farmersdelightlegacy.common.item.SkilletFlip;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public final class PacketFlipSkillet implements IMessage {
	@Override
	public void fromBytes(ByteBuf buffer) {
	}

	@Override
	public void toBytes(ByteBuf buffer) {
	}

	public static final class Handler implements IMessageHandler<PacketFlipSkillet, IMessage> {
		@Override
		public IMessage onMessage(PacketFlipSkillet message, MessageContext context) {
			EntityPlayerMP player = context.getServerHandler().field_147369_b;
			// This is deferred to the server thread because start reads and writes the held stack
			// while the handler runs on the network thread. start's result is dropped and no reply
			// is sent.
			player.func_71121_q().func_152344_a(() -> SkilletFlip.start(player));
			return null;
		}
	}
}
