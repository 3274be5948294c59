/*
 * Opens one channel named "farmersdelight" and binds four message types to discriminator ids 0 to
 * 3, each with the side that handles it. registerAll must run on both sides before any packet is
 * sent, and each id must map to the same type on both sides.
 */
package com.rendario.farmersdelightlegacy.common.network;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * SimpleImpl channel. IDs 0-1 are client packets, 2-3 are server packets.
 */
public final class ModNetworkHandler {
	public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("farmersdelight");

	private ModNetworkHandler() {
	}

	public static void registerAll() {
		INSTANCE.registerMessage(PacketOpenCanvasSignEditor.Handler.class, PacketOpenCanvasSignEditor.class, 0, Side.CLIENT);
		INSTANCE.registerMessage(PacketStarParticles.Handler.class, PacketStarParticles.class, 1, Side.CLIENT);
		INSTANCE.registerMessage(PacketFlipSkillet.Handler.class, PacketFlipSkillet.class, 2, Side.SERVER);
		INSTANCE.registerMessage(PacketUpdateCanvasSign.Handler.class, PacketUpdateCanvasSign.class, 3, Side.SERVER);
	}
}
