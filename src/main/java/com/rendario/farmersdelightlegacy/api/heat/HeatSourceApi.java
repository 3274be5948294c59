/*
 * Keeps a static, id-keyed set of predicates that compat code fills while the mod loads. Cookware
 * asks isDirectHeatSource for the block below it, and the first predicate that accepts that block
 * decides the answer.
 */
package com.rendario.farmersdelightlegacy.api.heat;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Lets other mods and compat code declare extra blocks that heat cookware standing directly on
 * them. Each predicate is kept under an id, so registering the same id again replaces it.
 */
public final class HeatSourceApi {
    /**
     * A LinkedHashMap keeps registration order, so predicates are tested in the order they were
     * first registered. Replacing an id keeps that id's original position.
     */
    private static final Map<String, HeatSourcePredicate> DIRECT_PREDICATES = new LinkedHashMap<>();

    private HeatSourceApi() {
    }

    @FunctionalInterface
    public interface HeatSourcePredicate {
        /**
         * pos is the heat source's own position and state its current state.
         */
        boolean test(World world, BlockPos pos, IBlockState state);
    }

    public static void registerDirectHeatSourcePredicate(String id, HeatSourcePredicate predicate) {
        DIRECT_PREDICATES.put(id, predicate);
    }

    /**
     * True when any registered predicate accepts the block at pos.
     */
    public static boolean isDirectHeatSource(World world, BlockPos pos, IBlockState state) {
        // The loop stops at the first predicate that returns true. When no predicates are
        // registered, the answer is always false.
        for (HeatSourcePredicate predicate : DIRECT_PREDICATES.values()) {
            if (predicate.test(world, pos, state)) {
                return true;
            }
        }
        return false;
    }
}
