/*
 * Turns an attack press made while a skillet is being used into one flip request to the server.
 * Every keyboard and mouse input event calls flip. It acts only with no screen open, a player
 * present and an active skillet use, and it sends the packet only while that stack is not already
 * flipping.
 */
package com.rendario.farmersdelightlegacy.client.event;

import com.rendario.farmersdelightlegacy.common.item.ItemSkillet;
import com.rendario.farmersdelightlegacy.common.item.SkilletFlip;
import com.rendario.farmersdelightlegacy.common.network.ModNetworkHandler;
import com.rendario.farmersdelightlegacy.common.network.PacketFlipSkillet;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(modid = "farmersdelight", value = Side.CLIENT)
public final class SkilletInput {

    private SkilletInput() {
    }

    @SubscribeEvent
    public static void onKeyboard(InputEvent.KeyInputEvent event) {
        flip();
    }

    @SubscribeEvent
    public static void onMouse(InputEvent.MouseInputEvent event) {
        flip();
    }

    private static void flip() {
        Minecraft minecraft = Minecraft.func_71410_x();
        if (minecraft.field_71462_r != null || minecraft.field_71439_g == null || !minecraft.field_71439_g.func_184587_cr()) return;

        ItemStack stack = minecraft.field_71439_g.func_184607_cu();
        if (!(stack.func_77973_b() instanceof ItemSkillet)) return;

        // Consume all queued attack presses while the skillet is in use
        boolean pressed = false;
        while (minecraft.field_71474_y.field_74312_F.func_151468_f()) pressed = true;
        // Several queued presses still yield one packet, and draining them keeps them from
        // reaching the normal attack handling.
        if (pressed && !SkilletFlip.isFlipping(stack)) {
            ModNetworkHandler.INSTANCE.sendToServer(new PacketFlipSkillet());
        }
    }
}
