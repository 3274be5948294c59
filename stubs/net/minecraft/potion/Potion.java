// Stand-in for Minecraft's net.minecraft.potion.Potion: a kind of status effect.
package net.minecraft.potion;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {
    private String name = "";

    public Potion(boolean isBadEffect, int liquidColor) {
    }

    /** getPotionDurationString: m:ss of the duration scaled by the factor */
    public static String func_188410_a(PotionEffect effect, float durationFactor) {
        // Unlike Minecraft, an endless effect is not shown as "**:**", so every duration prints as
        // m:ss.
        int seconds = (int) (effect.func_76459_b() * durationFactor) / 20;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    /** setPotionName */
    public Potion func_76390_b(String name) {
        this.name = name;
        return this;
    }

    /** getName */
    public String func_76393_a() {
        return name;
    }

}
