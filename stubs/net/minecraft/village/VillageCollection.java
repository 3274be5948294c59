// Stand-in for Minecraft's net.minecraft.village.VillageCollection: the villages of a world (none are generated).
package net.minecraft.village;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.BlockPos;

public class VillageCollection {
    public final List<Village> villages = new ArrayList<>();

    /** getNearestVillage */
    public Village func_176056_a(BlockPos pos, int radius) {
        Village nearest = null;
        double best = Double.MAX_VALUE;
        for (Village village : villages) {
            double distance = village.center.func_177951_i(pos);
            if (distance < best && distance <= (double) (radius + village.radius) * (radius + village.radius)) {
                best = distance;
                nearest = village;
            }
        }
        return nearest;
    }
}
