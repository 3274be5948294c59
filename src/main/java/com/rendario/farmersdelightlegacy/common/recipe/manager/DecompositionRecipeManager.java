/*
 * Computes the per-random-tick chance that organic compost at a position moves on one stage: a
 * base chance plus a fixed bonus for every compost activator block in the 3x3x3 cube around it,
 * capped at 1.
 */
package com.rendario.farmersdelightlegacy.common.recipe.manager;

import com.rendario.farmersdelightlegacy.common.registry.BlockCategories;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * How fast organic compost decomposes.
 */
public final class DecompositionRecipeManager {
    /**
     * The chance per random tick with nothing around.
     */
    private static final float BASE_CHANCE = 0.1F;
    /**
     * Added for each compost activator among the 26 surrounding blocks.
     */
    private static final float ACTIVATOR_BONUS = 0.1F;

    private DecompositionRecipeManager() {
    }

    /**
     * The chance that the compost at pos advances one stage on a random tick, from 0.1 alone up to
     * 1 with nine or more activators around it.
     */
    public static float getDecompositionChance(World world, BlockPos pos) {
        float chance = BASE_CHANCE;
        // Walks the 27 positions reaching one block out on each axis and skips the centre, so the
        // compost itself is never counted. For example, three activators give 0.1 + 3 × 0.1 = 0.4.
        for (BlockPos near : BlockPos.func_177980_a(pos.func_177982_a(-1, -1, -1), pos.func_177982_a(1, 1, 1))) {
            if (!near.equals(pos) && BlockCategories.contains("fdCompostActivators", world.func_180495_p(near))) {
                chance += ACTIVATOR_BONUS;
            }
        }
        return Math.min(chance, 1.0F);
    }
}
