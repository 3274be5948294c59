/*
 * Config switches for groups of content items, keyed by item path. load reads a master switch and
 * one switch per group into each constant's enabled flag. Registration code asks isEnabled for
 * each item path, and lockRegistrationSettings freezes the flags so later reloads cannot change
 * them.
 */
package com.rendario.farmersdelightlegacy.common.registry;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraftforge.common.config.Configuration;

public enum BackportContent {
    NETHERITE("enableNetheriteKnife", "下界合金刀", "netherite_knife"),
    BAMBOO("enableBambooContent", "竹橱柜和竹篮", "bamboo_cabinet", "bamboo_basket"),
    CHERRY("enableCherryCabinet", "樱花木橱柜", "cherry_cabinet"),
    MANGROVE("enableMangroveCabinet", "红树木橱柜", "mangrove_cabinet"),
    NETHER_FUNGI("enableNetherFungusContent", "绯红木橱柜、诡异木橱柜和下界沙拉", "crimson_cabinet", "warped_cabinet", "nether_salad"),
    SWEET_BERRIES("enableSweetBerryContent", "甜浆果曲奇、甜浆果芝士派及切片、香烤鲑鱼", "sweet_berry_cookie", "sweet_berry_cheesecake", "sweet_berry_cheesecake_slice", "grilled_salmon"),
    GLOW_BERRIES("enableGlowBerryContent", "发光浆果蛋奶沙司和闪亮沙拉", "glow_berry_custard", "gleaming_salad", "gleaming_salad_block"),
    HONEY("enableHoneyContent", "蜂蜜曲奇、蜜汁火腿和闪亮沙拉", "honey_cookie", "honey_glazed_ham", "honey_glazed_ham_block", "gleaming_salad", "gleaming_salad_block"),
    KELP("enableKelpContent", "海带寿司卷、海带寿司、寿司拼盘和面条汤", "kelp_roll", "kelp_roll_slice", "rice_roll_medley_block", "noodle_soup"),
    MIXED_BERRIES("enableMixedBerryMeals", "使用通用浆果矿辞的水果沙拉、填馅南瓜和蜜汁火腿", "fruit_salad", "stuffed_pumpkin", "stuffed_pumpkin_block", "honey_glazed_ham", "honey_glazed_ham_block");

    public static final String CATEGORY = "backport_content";

    /**
     * Shared by all constants; once set it stays set, because nothing here clears it.
     */
    private static boolean registrationSettingsLocked;
    private final String configKey;
    private final String description;
    private final Set<String> itemPaths;
    /**
     * Starts true, so before load runs isEnabled reports every path as enabled.
     */
    private boolean enabled = true;

    BackportContent(String configKey, String description, String... itemPaths) {
        this.configKey = configKey;
        this.description = description;
        // A path may appear in several groups; for example, gleaming_salad is in both GLOW_BERRIES
        // and HONEY.
        this.itemPaths = new HashSet<>(Arrays.asList(itemPaths));
    }

    public static void load(Configuration config) {
        boolean enableAll = config.getBoolean("enableBackportContent", CATEGORY, true,
                "高版本材料相关内容的总开关。关闭后不注册相关物品和方块；重启游戏生效。");
        for (BackportContent content : values()) {
            boolean enabled = config.getBoolean(content.configKey, CATEGORY, true,
                    "启用" + content.description + "。同时受总开关和涉及的其他材料开关控制；重启游戏生效。");
            // Once registration has happened, later reloads must not change what is registered
            if (!registrationSettingsLocked) {
                // A group is on only when both the master switch and its own key are true.
                content.enabled = enableAll && enabled;
            }
        }
        // Marks the whole category as needing a game restart, which matches the flags being frozen
        // after registration.
        config.getCategory(CATEGORY).setRequiresMcRestart(true);
    }

    /**
     * A path is disabled if any disabled group lists it, so turning off HONEY alone removes
     * gleaming_salad even while GLOW_BERRIES is on. Paths that belong to no group are always
     * enabled.
     */
    public static boolean isEnabled(String itemPath) {
        for (BackportContent content : values()) {
            if (!content.enabled && content.itemPaths.contains(itemPath)) {
                return false;
            }
        }
        return true;
    }

    public static void lockRegistrationSettings() {
        registrationSettingsLocked = true;
    }
}
