/*
 * Holds the mod's settings as public static fields that other code reads directly. load creates
 * the Forge config over the given file, and sync copies every value into the fields and also hands
 * the config to BackportContent. The in-game config screen reaches the categories through
 * getConfigCategories, and a change made there runs sync again. The field initialisers repeat the
 * defaults passed in sync, so code that reads a field before load sees the same defaults.
 */
package com.rendario.farmersdelightlegacy.common;

import com.rendario.farmersdelightlegacy.common.registry.BackportContent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * The mod's settings, read from config/farmersdelight.cfg at pre-init. Block and entity settings
 * are lists of registry ids; block ids are resolved when the code reads them, so blocks registered
 * after pre-init are found.
 */
@Mod.EventBusSubscriber(modid = "farmersdelight")
public final class Configuration {
    private static final String CATEGORY_BLOCKS = "blocks";
    private static final String CATEGORY_CROPS = "crops";
    private static final String CATEGORY_ANIMALS = "animals";
    private static final String CATEGORY_CLIENT = "client";
    private static final String CATEGORY_WORLD = "world";

    /**
     * This is null until load runs, and getConfigCategories returns an empty list during that
     * window.
     */
    private static net.minecraftforge.common.config.Configuration config;

    public static boolean enableCanvasSignEditing = true;
    /**
     * Dye names are compared exactly, in isCanvasSignDarkBackground.
     */
    public static String[] darkBackgroundCanvasSigns = {"gray", "purple", "blue", "brown", "green", "red", "black"};
    public static boolean enableRopeReeling = true;
    public static boolean enableTomatoRopePermanence = false;
    public static String defaultTomatoVineRope = "farmersdelight:rope";
    public static String[] tomatoVineClimbableRopes = {"farmersdelight:rope"};
    /**
     * Entries are either an id or id@meta, as the config comment describes. This class does not
     * parse them.
     */
    public static String[] mushroomColonyGrowableOn = {"minecraft:mycelium", "minecraft:dirt@2"};
    public static String[] dogFoodUsers = {"minecraft:wolf"};
    public static String[] horseFeedUsers = {"minecraft:horse", "minecraft:donkey", "minecraft:mule", "minecraft:skeleton_horse", "minecraft:zombie_horse", "minecraft:llama"};
    public static String[] horseFeedTempted = {"minecraft:horse", "minecraft:donkey", "minecraft:mule", "minecraft:llama"};
    public static boolean foodEffectTooltip = true;
    public static boolean generateVillageCompostHeaps = true;

    private Configuration() {
    }

    public static void load(File file) {
        config = new net.minecraftforge.common.config.Configuration(file);
        sync();
    }

    /**
     * Reads every value from the file, writing the defaults of missing ones, and saves the file
     * when anything was added or changed.
     */
    private static void sync() {
        // Each getter both reads its entry and, when the entry is missing, adds it with the
        // default. Adding an entry is what marks the config as changed.
        enableCanvasSignEditing = config.getBoolean("enableCanvasSignEditing", CATEGORY_BLOCKS, true,
                "Right-clicking a placed canvas sign opens its editor.");
        darkBackgroundCanvasSigns = config.getStringList("darkBackgroundCanvasSigns", CATEGORY_BLOCKS, new String[]{"gray", "purple", "blue", "brown", "green", "red", "black"},
                "Dye colours of canvas signs whose text defaults to white.");
        enableRopeReeling = config.getBoolean("enableRopeReeling", CATEGORY_BLOCKS, true,
                "Sneak-right-clicking a rope reels it up.");
        enableTomatoRopePermanence = config.getBoolean("enableTomatoRopePermanence", CATEGORY_CROPS, false,
                "A broken hanging tomato leaves its rope behind.");
        defaultTomatoVineRope = config.getString("defaultTomatoVineRope", CATEGORY_CROPS, "farmersdelight:rope",
                "The rope block a roped tomato vine leaves behind.");
        tomatoVineClimbableRopes = config.getStringList("tomatoVineClimbableRopes", CATEGORY_CROPS, new String[]{"farmersdelight:rope"},
                "Blocks a tomato vine climbs.");
        mushroomColonyGrowableOn = config.getStringList("mushroomColonyGrowableOn", CATEGORY_CROPS, new String[]{"minecraft:mycelium", "minecraft:dirt@2"},
                "Blocks that mushroom colonies grow on; id or id@meta.");
        dogFoodUsers = config.getStringList("dogFoodUsers", CATEGORY_ANIMALS, new String[]{"minecraft:wolf"},
                "Entities that can be fed dog food.");
        horseFeedUsers = config.getStringList("horseFeedUsers", CATEGORY_ANIMALS, new String[]{"minecraft:horse", "minecraft:donkey", "minecraft:mule", "minecraft:skeleton_horse", "minecraft:zombie_horse", "minecraft:llama"},
                "Entities that can be fed horse feed.");
        horseFeedTempted = config.getStringList("horseFeedTempted", CATEGORY_ANIMALS, new String[]{"minecraft:horse", "minecraft:donkey", "minecraft:mule", "minecraft:llama"},
                "Entities that follow a player holding horse feed.");
        foodEffectTooltip = config.getBoolean("foodEffectTooltip", CATEGORY_CLIENT, true,
                "Food tooltips list the effects the food gives.");
        generateVillageCompostHeaps = config.getBoolean("generateVillageCompostHeaps", CATEGORY_WORLD, true,
                "Villages can hold compost heaps.");
        // The village piece is registered at start, so the setting takes effect after a restart.
        config.getCategory(CATEGORY_WORLD).get("generateVillageCompostHeaps").setRequiresMcRestart(true);
        // BackportContent is called inside sync, so its settings are read again after in-game
        // edits as well.
        BackportContent.load(config);
        // The file is saved only when something was added or changed, so a complete file is not
        // rewritten on every start.
        if (config.hasChanged()) {
            config.save();
        }
    }

    public static boolean isCanvasSignDarkBackground(String color) {
        // The match is exact and case-sensitive: "gray" matches, but "Gray" and "light_gray" do
        // not.
        return Arrays.asList(darkBackgroundCanvasSigns).contains(color);
    }

    /** The configured rope block, or the mod's own rope when the id names no block. */
    public static Block getDefaultTomatoVineRopeBlock() {
        // An entry without a namespace, such as "rope", is looked up under the minecraft namespace
        // by ResourceLocation.
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(defaultTomatoVineRope));
        return block != null ? block : ForgeRegistries.BLOCKS.getValue(new ResourceLocation("farmersdelight", "rope"));
    }

    public static boolean isTomatoVineClimbableRope(Block block) {
        // The full namespaced id is compared, so entries must be written as mod:name. A block
        // without a registry name never counts.
        return block.getRegistryName() != null && Arrays.asList(tomatoVineClimbableRopes).contains(block.getRegistryName().toString());
    }

    public static List<ConfigCategory> getConfigCategories() {
        List<ConfigCategory> categories = new ArrayList<>();
        if (config != null) {
            for (String name : config.getCategoryNames()) {
                categories.add(config.getCategory(name));
            }
        }
        return categories;
    }

    @SubscribeEvent
    public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
        // The event fires for every mod's config screen, so the settings are synced only when the
        // event carries this mod's id.
        if ("farmersdelight".equals(event.getModID())) {
            sync();
            // This save runs even when sync found nothing to add.
            config.save();
        }
    }
}
