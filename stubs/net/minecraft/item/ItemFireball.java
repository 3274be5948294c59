// Stand-in for Minecraft's net.minecraft.item.ItemFireball: the fire charge.
package net.minecraft.item;

/**
 * There is no onItemUse, so using it passes, while Minecraft's fire charge sets fire.
 */
public class ItemFireball extends Item {
}
