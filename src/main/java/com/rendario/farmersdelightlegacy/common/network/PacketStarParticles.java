/*
 * Copies a living entity's position, width and height into a message that send broadcasts to every
 * client tracking that entity. Each receiving client passes the values to
 * ParticleStar.scheduleBurst.
 */
package com.rendario.farmersdelightlegacy.common.network;

import com.rendario.farmersdelightlegacy.client.particle.ParticleStar;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public final class PacketStarParticles implements IMessage {
	private double x;
	private double y;
	private double z;
	private float width;
	private float height;

	public PacketStarParticles() {
	}

	/**
	 * The values are captured here, so the burst uses where the entity was when the message was
	 * built, not where it is when the message arrives.
	 */
	public PacketStarParticles(EntityLivingBase target) {
		this.x = target.field_70165_t;
		this.y = target.field_70163_u;
		this.z = target.field_70161_v;
		this.width = target.field_70130_N;
		this.height = target.field_70131_O;
	}

	public static void send(EntityLivingBase target) {
		ModNetworkHandler.INSTANCE.sendToAllTracking(new PacketStarParticles(target), target);
	}

	@Override
	public void fromBytes(ByteBuf buffer) {
		// Three doubles then two floats, 32 bytes in the order toBytes writes them. Changing one
		// side without the other misreads every field after the change.
		this.x = buffer.readDouble();
		this.y = buffer.readDouble();
		this.z = buffer.readDouble();
		this.width = buffer.readFloat();
		this.height = buffer.readFloat();
	}

	@Override
	public void toBytes(ByteBuf buffer) {
		buffer.writeDouble(this.x);
		buffer.writeDouble(this.y);
		buffer.writeDouble(this.z);
		buffer.writeFloat(this.width);
		buffer.writeFloat(this.height);
	}

	public static final class Handler implements IMessageHandler<PacketStarParticles, IMessage> {
		@Override
		public IMessage onMessage(PacketStarParticles message, MessageContext context) {
			ParticleStar.scheduleBurst(message.x, message.y, message.z, message.width, message.height);
			return null;
		}
	}
}
