/*
 * Holds two integer particle IDs as constants; the class can't be instantiated.
 */
package com.rendario.farmersdelightlegacy.common.registry;

public final class ModParticles {
    public static final int STEAM_PARTICLE_ID = 4000;
    public static final int COOKING_POT_BUBBLE_PARTICLE_ID = 4001;

    private ModParticles() {
    }
}
