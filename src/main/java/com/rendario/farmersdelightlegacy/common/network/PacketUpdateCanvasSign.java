/*
 * Client-to-server message carrying four text lines for one face of a canvas sign at a position.
 * On the server, apply checks the request against the player's world and passes the text to the
 * sign tile entity.
 */
package com.rendario.farmersdelightlegacy.common.network;

import com.rendario.farmersdelightlegacy.FarmersDelightLegacy;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCanvasSign;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public final class PacketUpdateCanvasSign implements IMessage {
	private BlockPos pos;
	private boolean front;
	/**
	 * Always four lines. fromBytes fills them in place and the constructor copies into them.
	 */
	private final String[] lines = new String[4];

	public PacketUpdateCanvasSign() {
	}

	public PacketUpdateCanvasSign(BlockPos pos, boolean front, String[] lines) {
		this.pos = pos;
		this.front = front;
		// Copies exactly four entries, so a shorter array throws and any extra entries are
		// ignored; the caller's array is not kept.
		System.arraycopy(lines, 0, this.lines, 0, this.lines.length);
	}

	@Override
	public void fromBytes(ByteBuf buffer) {
		PacketBuffer packet = new PacketBuffer(buffer);
		this.pos = packet.func_179259_c();
		this.front = packet.readBoolean();
		for (int index = 0; index < this.lines.length; index++) {
			// Each line is read with a cap of 384, so longer strings are rejected while decoding.
			this.lines[index] = packet.func_150789_c(384);
		}
	}

	@Override
	public void toBytes(ByteBuf buffer) {
		PacketBuffer packet = new PacketBuffer(buffer);
		packet.func_179255_a(this.pos);
		packet.writeBoolean(this.front);
		for (String line : this.lines) {
			packet.func_180714_a(line);
		}
	}

	public void apply(EntityPlayerMP player) {
		WorldServer world = player.func_71121_q();
		// The request is ignored when the block is not loaded or the player's squared distance is
		// over 64, which means more than 8 blocks away.
		if (!world.func_175667_e(this.pos) || player.func_174818_b(this.pos) > 64.0D) {
			return;
		}
		TileEntity tile = world.func_175625_s(this.pos);
		// A tile that is not a canvas sign is ignored silently. A sign that rejects the text is
		// logged as an update without an active editor.
		if (tile instanceof TileEntityCanvasSign && !((TileEntityCanvasSign) tile).applyText(player, this.front, this.lines)) {
			FarmersDelightLegacy.LOGGER.warn("Player {} attempted to update a canvas sign without an active editor at {}", player.func_70005_c_(), this.pos);
		}
	}

	public static final class Handler implements IMessageHandler<PacketUpdateCanvasSign, IMessage> {
		@Override
		public IMessage onMessage(PacketUpdateCanvasSign message, MessageContext context) {
			EntityPlayerMP player = context.getServerHandler().field_147369_b;
			// apply runs on the server thread because it touches the world, while this handler
			// runs on the network thread.
			player.func_71121_q().func_152344_a(() -> message.apply(player));
			return null;
		}
	}
}
