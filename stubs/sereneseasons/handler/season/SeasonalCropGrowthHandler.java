// Stand-in for the Serene Seasons mod's sereneseasons.handler.season.SeasonalCropGrowthHandler: while Serene Seasons
// is loaded, a crop out of its season does not grow unless greenhouse glass is close above it.
package sereneseasons.handler.season;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import sereneseasons.api.SSBlocks;
import sereneseasons.config.FertilityConfig;
import sereneseasons.init.ModFertility;

@Mod.EventBusSubscriber(modid = "sereneseasons")
public class SeasonalCropGrowthHandler {
    @SubscribeEvent
    public static void onCropGrowth(BlockEvent.CropGrowEvent.Pre event) {
        World world = event.getWorld();
        BlockPos pos = event.getPos();
        if (!Loader.isModLoaded("sereneseasons") || !FertilityConfig.general_category.seasonal_crops
                || ModFertility.isCropFertile(String.valueOf(event.getState().func_177230_c().getRegistryName()), world, pos)) {
            return;
        }
        for (int height = 1; height <= FertilityConfig.general_category.greenhouse_glass_max_height; height++) {
            if (world.func_180495_p(pos.func_177981_b(height)).func_177230_c() == SSBlocks.greenhouse_glass) {
                return;
            }
        }
        event.setResult(Event.Result.DENY);
    }
}
