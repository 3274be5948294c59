/*
 * Lets horse feed and dog food act on living entities by intercepting the player's entity
 * interaction. It passes the stack, player, target and hand to the item's func_111207_a. When that
 * returns true, it cancels the event with a SUCCESS result. Other items and non-living targets
 * pass through unchanged.
 */
package com.rendario.farmersdelightlegacy.common.event;

import com.rendario.farmersdelightlegacy.common.item.ItemDogFood;
import com.rendario.farmersdelightlegacy.common.item.ItemHorseFeed;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "farmersdelight")
public final class PetFoodEventHandler {

    private PetFoodEventHandler() {
    }

    @SubscribeEvent
    public static void onFeedPet(final PlayerInteractEvent.EntityInteract event) {
        final EntityPlayer player = event.getEntityPlayer();
        final ItemStack stack = event.getItemStack();
        // Skips events another handler already cancelled. The living-entity test has to pass
        // before the cast in the call below.
        if (event.isCanceled() || player.func_175149_v() || stack.func_190926_b() || !(event.getTarget() instanceof EntityLivingBase)) {
            return;
        }

        final Item item = stack.func_77973_b();
        if (!(item instanceof ItemHorseFeed || item instanceof ItemDogFood)) {
            return;
        }

        // A false result leaves the event uncancelled, so the normal interaction still runs.
        if (item.func_111207_a(stack, player, (EntityLivingBase) event.getTarget(), event.getHand())) {
            event.setCancellationResult(EnumActionResult.SUCCESS);
            event.setCanceled(true);
        }
    }
}
