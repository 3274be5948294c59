// Stand-in for Minecraft's net.minecraft.util.EnumHand: the hand an action uses.
package net.minecraft.util;

public enum EnumHand {
    MAIN_HAND, OFF_HAND
}
