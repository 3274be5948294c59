// Stand-in for the Serene Seasons mod's sereneseasons.api.season.SeasonHelper: each world's current season, spring
// until set (the season cycle itself is a plain setting here).
package sereneseasons.api.season;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.World;

public class SeasonHelper {
    private static final Map<World, Season> SEASONS = new WeakHashMap<>();

    public static Season getSeason(World world) {
        return SEASONS.getOrDefault(world, Season.SPRING);
    }

    public static void setSeason(World world, Season season) {
        SEASONS.put(world, season);
    }
}
