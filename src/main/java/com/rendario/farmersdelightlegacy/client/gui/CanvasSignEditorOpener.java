/*
 * Bridges a server request to edit a canvas sign and the vanilla sign screen. openWhenReady tries
 * to open the screen at once; if that fails, it keeps a single pending request in static fields,
 * and the client tick handler retries it until it opens or twenty ticks pass. The screen edits a
 * throwaway vanilla sign filled with the chosen side's lines. When it closes, the edited text goes
 * back to the server in PacketUpdateCanvasSign.
 */
package com.rendario.farmersdelightlegacy.client.gui;

import com.rendario.farmersdelightlegacy.common.network.ModNetworkHandler;
import com.rendario.farmersdelightlegacy.common.network.PacketUpdateCanvasSign;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCanvasSign;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiEditSign;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntitySign;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Opens the sign editor the server asked for. The request can arrive before a freshly placed
 * sign's tile entity reaches the client, so it is retried each client tick for up to a second.
 */
@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "farmersdelight")
public final class CanvasSignEditorOpener {
	private static final int MAX_WAIT_TICKS = 20;

	/**
	 * Null means no request is waiting, and the tick handler checks this before anything else.
	 */
	private static BlockPos pendingPos;
	private static boolean pendingFront;
	private static int waitedTicks;

	private CanvasSignEditorOpener() {
	}

	public static void openWhenReady(BlockPos pos, boolean front) {
		// A newer request replaces one still waiting.
		pendingPos = null;
		if (!tryOpen(pos, front)) {
			pendingPos = pos;
			pendingFront = front;
			// The counter restarts so that each new request gets its full twenty ticks.
			waitedTicks = 0;
		}
	}

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		// The order of the checks matters: the counter only advances on ticks where opening
		// failed. For example, a tile that arrives on tick 5 opens on that tick, while a tile that
		// never arrives is given up after the twentieth failed try.
		if (event.phase == TickEvent.Phase.END && pendingPos != null && (tryOpen(pendingPos, pendingFront) || ++waitedTicks >= MAX_WAIT_TICKS)) {
			pendingPos = null;
		}
	}

	private static boolean tryOpen(BlockPos pos, boolean front) {
		Minecraft client = Minecraft.func_71410_x();
		// With no world or no player loaded, the sign counts as not ready yet, and the attempt is
		// retried instead of failing.
		TileEntity tile = client.field_71441_e == null || client.field_71439_g == null ? null : client.field_71441_e.func_175625_s(pos);
		if (!(tile instanceof TileEntityCanvasSign)) {
			return false;
		}
		// The screen edits a detached copy of the chosen side's lines, so the sign itself only
		// changes once the server accepts the text.
		TileEntitySign lines = new TileEntitySign();
		// The copy keeps the real position, so the packet sent on close can name which sign was
		// edited.
		lines.func_174878_a(pos);
		ITextComponent[] text = ((TileEntityCanvasSign) tile).getText(front);
		System.arraycopy(text, 0, lines.field_145915_a, 0, text.length);
		client.func_147108_a(new Editor(lines, front));
		return true;
	}

	/**
	 * On close the lines go back through the mod's own packet: the canvas sign refuses the vanilla
	 * sign update, and it also carries which side was edited.
	 */
	private static final class Editor extends GuiEditSign {
		private final TileEntitySign lines;
		private final boolean front;

		private Editor(TileEntitySign lines, boolean front) {
			super(lines);
			this.lines = lines;
			this.front = front;
		}

		@Override
		public void func_146281_b() {
			super.func_146281_b();
			// Every line is flattened to a string, empty lines included, so the server receives
			// the whole side in order.
			String[] text = new String[lines.field_145915_a.length];
			for (int index = 0; index < text.length; index++) {
				text[index] = lines.field_145915_a[index].func_150260_c();
			}
			ModNetworkHandler.INSTANCE.sendToServer(new PacketUpdateCanvasSign(lines.func_174877_v(), front, text));
		}
	}
}
