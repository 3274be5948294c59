// Stand-in for Minecraft's net.minecraft.block.material.MapColor: a block's colour on maps.
package net.minecraft.block.material;

public class MapColor {
    public static final MapColor field_151660_b = new MapColor(0); // AIR
    public static final MapColor field_151663_o = new MapColor(0x8F7748); // WOOD

    /**
     * The colour is dropped here, but Minecraft keeps it.
     */
    public MapColor(int colorValue) {
    }
}
