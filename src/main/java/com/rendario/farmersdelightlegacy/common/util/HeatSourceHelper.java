/*
 * Answers two questions about the block under cookware: whether it heats the cookware, through
 * stoves, block categories or registered predicates, and whether the cookware should show its
 * support model. The cooking pot asks both every server tick.
 */
package com.rendario.farmersdelightlegacy.common.util;

import com.rendario.farmersdelightlegacy.api.heat.HeatSourceApi;
import com.rendario.farmersdelightlegacy.common.block.BlockStove;
import com.rendario.farmersdelightlegacy.common.registry.BlockCategories;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Decides whether cookware is heated by the block below it, and whether that block needs the
 * cookware's support (tray) model.
 */
public final class HeatSourceHelper {
    private HeatSourceHelper() {
    }

    /**
     * Heated when the block directly below is a heat source.
     */
    public static boolean isCookwareHeated(World world, BlockPos cookwarePos) {
        // A null world is never heated. Only the block directly below counts.
        return world != null && isHeatSource(world, cookwarePos.func_177977_b());
    }

    /**
     * A lit stove, a block of the fdHeatSources category, or a block accepted by a registered
     * predicate. Campfires are left to their registered predicates, which count them only while
     * lit.
     */
    public static boolean isHeatSource(World world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() instanceof BlockStove) {
            // A stove is judged by its LIT property alone; the categories and predicates are never
            // consulted for it.
            return state.func_177229_b(BlockStove.LIT);
        }
        // A campfire listed under fdHeatSources skips this shortcut and falls through to the
        // registered predicates.
        if (BlockCategories.contains("fdHeatSources", state) && !BlockCategories.contains("fdCampfires", state)) {
            return true;
        }
        return HeatSourceApi.isDirectHeatSource(world, pos, state);
    }

    /**
     * Fire, lava and campfires have no flat top, so cookware over them (lit or not) shows its
     * support.
     */
    public static boolean hasVisualSupportForCookware(World world, BlockPos cookwarePos) {
        // Unlike the heat check, this ignores whether the block is lit.
        return BlockCategories.contains("fdTrayHeatSources", world.func_180495_p(cookwarePos.func_177977_b()));
    }
}
