// Stand-in for Minecraft's net.minecraft.world.biome.BiomeDesert: the hot, dry desert.
package net.minecraft.world.biome;

public class BiomeDesert extends Biome {
    public BiomeDesert() {
        super(2.0F, 0.0F, false);
    }
}
