// Stand-in for the Serene Seasons mod's sereneseasons.config.FertilityConfig: its fertility settings, the crop ids
// fertile in each season and whether seasons limit crops at all.
package sereneseasons.config;

public class FertilityConfig {
    public static GeneralCategory general_category = new GeneralCategory();
    public static SeasonFertility seasonal_fertility = new SeasonFertility();

    public static class GeneralCategory {
        public boolean seasonal_crops = true;
        /** How far above a crop greenhouse glass still lets it grow out of season. */
        public int greenhouse_glass_max_height = 7;
    }

    public static class SeasonFertility {
        public String[] spring_crops = {"minecraft:carrots", "minecraft:potatoes", "minecraft:reeds"};
        public String[] summer_crops = {"minecraft:wheat", "minecraft:melon_stem", "minecraft:pumpkin_stem", "minecraft:reeds"};
        public String[] autumn_crops = {"minecraft:carrots", "minecraft:potatoes", "minecraft:wheat", "minecraft:beetroots"};
        public String[] winter_crops = {};
    }
}
