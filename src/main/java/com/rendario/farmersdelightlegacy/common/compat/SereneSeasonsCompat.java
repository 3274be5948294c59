/*
 * Merges this mod's crops into Serene Seasons' four per-season fertility lists and blocks bone
 * meal on onions that cannot grow. registerAll copies each list into an insertion-ordered set,
 * lets addCrop add a group of ids either to the seasons already naming any of them or to its
 * defaults, writes the sets back and then subscribes the bone meal listener. canGrowOnion is also
 * public for direct calls.
 */
package com.rendario.farmersdelightlegacy.common.compat;

import com.rendario.farmersdelightlegacy.common.registry.ModBlocks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.BonemealEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import sereneseasons.api.SSBlocks;
import sereneseasons.config.FertilityConfig;
import sereneseasons.init.ModFertility;

/**
 * Keeps every new crop compatible with Serene Seasons' default seasonal rules.
 * Existing user configuration entries are respected rather than overwritten.
 */
public final class SereneSeasonsCompat
{
    private SereneSeasonsCompat() {}

    public static void registerAll()
    {
        FertilityConfig.SeasonFertility config = FertilityConfig.seasonal_fertility;
        List<Set<String>> seasons = new ArrayList<>();
        // Sets keep the configured order and drop duplicates, so re-adding an id already listed
        // changes nothing.
        seasons.add(new LinkedHashSet<>(Arrays.asList(config.spring_crops)));
        seasons.add(new LinkedHashSet<>(Arrays.asList(config.summer_crops)));
        seasons.add(new LinkedHashSet<>(Arrays.asList(config.autumn_crops)));
        seasons.add(new LinkedHashSet<>(Arrays.asList(config.winter_crops)));

        // Season indices: 0 spring, 1 summer, 2 autumn, 3 winter.
        addCrop(seasons, new int[] {2, 3}, "cabbage_seeds", "cabbages");
        addCrop(seasons, new int[] {0, 2}, "onion", "onions");
        addCrop(seasons, new int[] {1, 2}, "rice", "rice_panicles");
        // The seed id and three tomato block ids form one group, so listing any one of them in a
        // season adds all four there.
        addCrop(seasons, new int[] {1}, "tomato_seeds",
            "budding_tomatoes", "tomatoes", "tomatoes_on_rope");

        // The config arrays are replaced with new arrays holding the original entries first and
        // the added ids after.
        config.spring_crops = seasons.get(0).toArray(new String[0]);
        config.summer_crops = seasons.get(1).toArray(new String[0]);
        config.autumn_crops = seasons.get(2).toArray(new String[0]);
        config.winter_crops = seasons.get(3).toArray(new String[0]);
        // Subscribed only after the lists are final.
        MinecraftForge.EVENT_BUS.register(SereneSeasonsCompat.class);
    }

    public static boolean canGrowOnion(World world, BlockPos pos)
    {
        // Growth is allowed when seasonal crops are off or the onion block is fertile here;
        // otherwise greenhouse glass 1 to greenhouse_glass_max_height above pos allows it, so with
        // a maximum of 7, glass 3 blocks up counts and glass 8 up does not.
        if(!FertilityConfig.general_category.seasonal_crops ||
            ModFertility.isCropFertile("farmersdelight:onions", world, pos))
            return true;
        for(int height = 1; height <= FertilityConfig.general_category.greenhouse_glass_max_height; ++height)
            if(world.func_180495_p(pos.func_177981_b(height)).func_177230_c() == SSBlocks.greenhouse_glass)
                return true;
        return false;
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onBonemeal(BonemealEvent event)
    {
        // Only onions are checked; cancelling stops the bone meal from applying.
        if(event.getBlock().func_177230_c() == ModBlocks.ONIONS &&
            !canGrowOnion(event.getWorld(), event.getPos()))
            event.setCanceled(true);
    }

    private static void addCrop(List<Set<String>> seasons, int[] defaults,
        String... paths)
    {
        List<String> crops = new ArrayList<>();
        for(String path : paths) crops.add("farmersdelight:" + path);

        // fertile marks each season that already lists any id in the group, and configured records
        // whether any season did.
        boolean[] fertile = new boolean[seasons.size()];
        boolean configured = false;
        for(int i = 0; i < seasons.size(); ++i)
            for(String crop : crops)
                if(seasons.get(i).contains(crop))
                {
                    fertile[i] = true;
                    configured = true;
                }

        // Defaults apply only when no season mentions the crop at all, so onions listed only in
        // winter stay winter-only instead of gaining spring and autumn.
        if(!configured) for(int season : defaults) fertile[season] = true;
        // A season already holding some of the ids gains the rest, since the set ignores
        // duplicates.
        for(int i = 0; i < seasons.size(); ++i) if(fertile[i]) seasons.get(i).addAll(crops);
    }
}
