// Stand-in for Minecraft's net.minecraft.world.biome.BiomeSavanna: the warm, dry savanna.
package net.minecraft.world.biome;

public class BiomeSavanna extends Biome {
    public BiomeSavanna() {
        super(1.2F, 0.0F, false);
    }
}
