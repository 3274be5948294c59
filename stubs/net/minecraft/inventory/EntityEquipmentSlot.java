// Stand-in for Minecraft's net.minecraft.inventory.EntityEquipmentSlot.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
    /**
     * Carries none of the game's slot type, index or name.
     */
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
