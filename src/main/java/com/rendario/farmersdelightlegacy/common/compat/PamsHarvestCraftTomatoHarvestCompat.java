/*
 * Harvests a fully grown tomato vine on right-click, only while the harvestcraft mod is loaded. At
 * highest priority it reads the vine's age and, once mature, hands the work to
 * BlockTomatoVine.harvestMatureTomatoes, swings the hand and cancels the event with SUCCESS so
 * later listeners see the click as handled.
 */
package com.rendario.farmersdelightlegacy.common.compat;

import com.rendario.farmersdelightlegacy.common.block.BlockTomatoVine;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Harvests mature Farmer's Delight tomato vines on right-click before
 * Pam's HarvestCraft gets to handle the event.
 */
@Mod.EventBusSubscriber(modid = "farmersdelight")
public final class PamsHarvestCraftTomatoHarvestCompat
{
    private static final String PAMS_HARVESTCRAFT_MOD_ID = "harvestcraft";

    private PamsHarvestCraftTomatoHarvestCompat()
    {
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRightClickTomatoesBeforePamsHarvestCraft(PlayerInteractEvent.RightClickBlock event)
    {
        // Without harvestcraft the method returns at once, leaving tomato right-clicks to their
        // usual handling.
        if(!Loader.isModLoaded(PAMS_HARVESTCRAFT_MOD_ID))
            return;

        IBlockState state = event.getWorld().func_180495_p(event.getPos());
        Block block = state.func_177230_c();
        EntityPlayer player = event.getEntityPlayer();

        // instanceof also accepts subclasses of BlockTomatoVine.
        if(!(block instanceof BlockTomatoVine))
            return;

        BlockTomatoVine tomatoBlock = (BlockTomatoVine)block;
        // The age property is compared with the block's func_185526_g value; any lower value is
        // unripe and the click passes through untouched.
        if(state.func_177229_b(BlockTomatoVine.field_176488_a) < tomatoBlock.func_185526_g())
            return;

        BlockTomatoVine.harvestMatureTomatoes(event.getWorld(), event.getPos(), state, player);
        player.func_184609_a(event.getHand());
        // Cancelling with SUCCESS marks the click as handled, so the block's own activation does
        // not also run.
        event.setCanceled(true);
        event.setCancellationResult(EnumActionResult.SUCCESS);
    }
}
