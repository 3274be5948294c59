// Stand-in for the Serene Seasons mod's sereneseasons.init.ModFertility: whether a crop is fertile in the world's
// current season, read from the fertility config's season lists (a crop in no list grows in every season).
package sereneseasons.init;

import java.util.Arrays;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import sereneseasons.api.season.SeasonHelper;
import sereneseasons.config.FertilityConfig;

public class ModFertility {
    public static boolean isCropFertile(String cropName, World world, BlockPos pos) {
        FertilityConfig.SeasonFertility config = FertilityConfig.seasonal_fertility;
        String[][] seasons = {config.spring_crops, config.summer_crops, config.autumn_crops, config.winter_crops};
        if (Arrays.stream(seasons).noneMatch(crops -> Arrays.asList(crops).contains(cropName))) {
            return true;
        }
        return Arrays.asList(seasons[SeasonHelper.getSeason(world).ordinal()]).contains(cropName);
    }
}
