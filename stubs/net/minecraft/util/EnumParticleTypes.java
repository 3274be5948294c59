// Stand-in for Minecraft's net.minecraft.util.EnumParticleTypes: the particle kinds the mod spawns.
package net.minecraft.util;

public enum EnumParticleTypes {
    /**
     * Far fewer than Minecraft's particle types, so these ordinals differ from Minecraft's.
     */
    SMOKE_NORMAL, SMOKE_LARGE, FLAME, TOWN_AURA, VILLAGER_HAPPY, HEART, ITEM_CRACK, BLOCK_CRACK, WATER_SPLASH, CLOUD
}
