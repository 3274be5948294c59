// Stand-in for Forge's net.minecraftforge.common.EnumPlantType: what ground a plant needs.
package net.minecraftforge.common;

public enum EnumPlantType {
    Plains, Desert, Beach, Cave, Water, Nether, Crop
}
