// Stand-in for Minecraft's net.minecraft.util.EnumBlockRenderType: how a block is drawn.
package net.minecraft.util;

public enum EnumBlockRenderType {
    INVISIBLE, LIQUID, ENTITYBLOCK_ANIMATED, MODEL
}
