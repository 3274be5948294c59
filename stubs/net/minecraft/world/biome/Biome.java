// Stand-in for Minecraft's net.minecraft.world.biome.Biome: temperature, rainfall and snow of a biome.
package net.minecraft.world.biome;

public class Biome {
    private final float temperature;
    private final float rainfall;
    private final boolean snow;

    public Biome(float temperature, float rainfall, boolean snow) {
        this.temperature = temperature;
        this.rainfall = rainfall;
        this.snow = snow;
    }

    /** getDefaultTemperature */
    public float func_185353_n() {
        return temperature;
    }

    /** getRainfall */
    public float func_76727_i() {
        return rainfall;
    }

    /** isSnowyBiome */
    public boolean func_150559_j() {
        return snow;
    }
}
