// Stand-in for Minecraft's net.minecraft.item.EnumAction: what using an item looks like.
package net.minecraft.item;

public enum EnumAction {
    NONE, EAT, DRINK, BLOCK, BOW
}
