// Stand-in for Minecraft's net.minecraft.world.biome.BiomeTaiga: the taiga (snowy when cold) and its two mega pine
// generators, which the mod's access transformer opens.
package net.minecraft.world.biome;

import net.minecraft.world.gen.feature.WorldGenMegaPineTree;

public class BiomeTaiga extends Biome {
    public static WorldGenMegaPineTree field_150641_aE = new WorldGenMegaPineTree(false, false); // MEGA_PINE_GENERATOR
    public static WorldGenMegaPineTree field_150642_aF = new WorldGenMegaPineTree(false, true); // MEGA_SPRUCE_GENERATOR

    public BiomeTaiga(boolean snowy) {
        super(snowy ? -0.5F : 0.25F, snowy ? 0.4F : 0.8F, snowy);
    }
}
