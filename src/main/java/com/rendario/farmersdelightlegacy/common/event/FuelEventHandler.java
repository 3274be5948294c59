/*
 * Sets furnace burn times for this mod's items by answering Forge's fuel burn time event. The
 * checks run in a fixed order: the hanging canvas sign ore name, the canvas sign ore name, the
 * wooden cabinet ore name, then, only for items in the "farmersdelight" namespace, a cabinet block
 * test and a switch on the registry path. The first match sets the time and returns. hasOreName
 * backs every ore-name test, and an item matching nothing keeps the burn time the event already
 * had.
 */
package com.rendario.farmersdelightlegacy.common.event;

import com.rendario.farmersdelightlegacy.common.block.BlockCabinet;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.oredict.OreDictionary;

@Mod.EventBusSubscriber(modid = "farmersdelight")
public final class FuelEventHandler {

    /**
     * Burn times are in ticks, so 200 lasts as long as one smelting operation in a vanilla
     * furnace.
     */
    private static final int CANVAS_SIGN_BURN_TIME = 200;
    private static final int HANGING_CANVAS_SIGN_BURN_TIME = 800;

    private FuelEventHandler() {
    }

    @SubscribeEvent
    public static void onFurnaceFuelBurnTime(final FurnaceFuelBurnTimeEvent event) {
        final ItemStack itemStack = event.getItemStack();
        if (itemStack.func_190926_b()) {
            return;
        }

        // The hanging sign test runs first, so a stack with both sign ore names gets 800, not 200.
        if (hasOreName(itemStack, "fdHangingCanvasSigns")) {
            event.setBurnTime(HANGING_CANVAS_SIGN_BURN_TIME);
            return;
        }

        if (hasOreName(itemStack, "fdCanvasSigns")) {
            event.setBurnTime(CANVAS_SIGN_BURN_TIME);
            return;
        }

        final ResourceLocation itemId = itemStack.func_77973_b().getRegistryName();

        // Crimson and warped cabinets are fireproof and never burn
        if (hasOreName(itemStack, "fdCabinetsWooden")) {
            // Fireproof needs both the "farmersdelight" namespace and one of the two paths, so
            // another mod's "crimson_cabinet" under this ore name still burns for 300.
            final boolean fireproof = itemId != null && "farmersdelight".equals(itemId.func_110624_b())
                    && ("crimson_cabinet".equals(itemId.func_110623_a()) || "warped_cabinet".equals(itemId.func_110623_a()));
            event.setBurnTime(fireproof ? 0 : 300);
            return;
        }

        // The namespace gate keeps other mods' items with matching paths, such as "rope", from
        // being changed.
        if (itemId == null || !"farmersdelight".equals(itemId.func_110624_b())) {
            return;
        }

        final String path = itemId.func_110623_a();

        // Catches cabinet blocks whose item lacks the wooden cabinet ore name and applies the same
        // 0 or 300 rule.
        if (Block.func_149634_a(itemStack.func_77973_b()) instanceof BlockCabinet) {
            event.setBurnTime("crimson_cabinet".equals(path) || "warped_cabinet".equals(path) ? 0 : 300);
            return;
        }

        // Example: a "straw_bale" path gives 1000 ticks. An unlisted path falls to default and
        // leaves the burn time untouched.
        switch (path) {
            case "straw":
            case "half_tatami_mat":
                event.setBurnTime(100);
                break;
            case "tree_bark":
            case "rope":
            case "rope_fence":
            case "rope_fence_gate":
            case "safety_net":
            case "canvas_rug":
            case "full_tatami_mat":
            case "cutting_board":
                event.setBurnTime(200);
                break;
            case "basket":
            case "wooden_basket":
            case "bamboo_basket":
                event.setBurnTime(300);
                break;
            case "canvas":
            case "tatami":
                event.setBurnTime(400);
                break;
            case "straw_bale":
                event.setBurnTime(1000);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true at the first ore ID whose name equals the expected one, and false when the
     * stack has no ore IDs.
     */
    private static boolean hasOreName(final ItemStack itemStack, final String expectedOreName) {
        for (final int oreId : OreDictionary.getOreIDs(itemStack)) {
            if (expectedOreName.equals(OreDictionary.getOreName(oreId))) {
                return true;
            }
        }
        return false;
    }
}
