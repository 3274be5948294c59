/*
 * Adds items from optional backport mods and from farmers_future_delight to ore dictionary names,
 * skipping ids that no mod registered and entries already present. Bone broth ingredients also
 * take vanilla mushrooms and whatever listAllmushroom holds when registerAll runs, so entries
 * added to that name later are not copied.
 */
package com.rendario.farmersdelightlegacy.common.compat;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;

public final class BackportIngredients {

    /**
     * Prefix for the farmers_future_delight namespace, so FFD + "honeycomb" gives
     * farmers_future_delight:honeycomb.
     */
    private static final String FFD = "farmers_future_delight:";

    private BackportIngredients() {
    }

    /**
     * Every present candidate is registered, not just the first, so ingotNetherite can collect up
     * to three items.
     */
    public static void registerAll() {
        register("cropSweetBerry", "futuremc:sweet_berries", FFD + "sweet_berries");
        register("cropGlowBerry", "futuremc:glow_berries", FFD + "glow_berries");
        register("listAllberry", "futuremc:sweet_berries", "futuremc:glow_berries",
                FFD + "sweet_berries", FFD + "glow_berries");
        register("foodHoney", "futuremc:honey_bottle", FFD + "honey_bottle");
        register("fdHoneycomb", "futuremc:honeycomb", FFD + "honeycomb");
        register("fdGlowInkSac", "oe:glow_ink_sac", FFD + "glow_ink_sac");
        register("mayBeKelp", "oe:dried_kelp", FFD + "dried_kelp");
        register("fdBoneBrothIngredients", "futuremc:glow_berries", FFD + "glow_berries",
                FFD + "hanging_roots", FFD + "glow_lichen");
        register("fdCrimsonFungus", "nb:crimson_fungus", FFD + "crimson_fungus");
        register("fdWarpedFungus", "nb:warped_fungus", FFD + "warped_fungus");
        register("crimsonPlank", "nb:crimson_planks", FFD + "crimson_planks");
        register("warpedPlank", "nb:warped_planks", FFD + "warped_planks");
        register("ingotNetherite", "futuremc:netherite_ingot", "nb:netherite_ingot",
                FFD + "netherite_ingot");
        register("fdNetheriteUpgradeTemplate", FFD + "netherite_upgrade_smithing_template");
        register("campfire", "futuremc:campfire", "campfire:campfire", FFD + "campfire");
        register("bamboo", "futuremc:bamboo", "sakura:bamboo", FFD + "bamboo");
        register("fdIronChain", "futuremc:chain", "nb:chain_block", FFD + "iron_chain");
        register("fdCornflower", "futuremc:cornflower", FFD + "cornflower");
        register("fdLilyOfTheValley", "futuremc:lily_of_the_valley", FFD + "lily_of_the_valley");
        register("fdWitherRose", "futuremc:wither_rose", FFD + "wither_rose");
        register("fdLeatherHorseArmor", "futuremc:leather_horse_armor",
                FFD + "leather_horse_armor");
        // Vanilla mushrooms and every "listAllmushroom" entry also count as bone broth ingredients
        OreDictionary.registerOre("fdBoneBrothIngredients", new ItemStack(Blocks.field_150338_P));
        // These two mushroom entries go straight to registerOre, without the duplicate check in
        // registerStack.
        OreDictionary.registerOre("fdBoneBrothIngredients", new ItemStack(Blocks.field_150337_Q));
        // Passing false to getOres returns an empty list, rather than creating the name, when it
        // does not exist.
        for (ItemStack mushroom : OreDictionary.getOres("listAllmushroom", false)) {
            registerStack("fdBoneBrothIngredients", mushroom);
        }
    }

    // Registers only the items that are present in the item registry
    private static void register(String oreDictName, String... itemIds) {
        // Each item is added as a single stack with metadata 0, so other metadata variants of that
        // item are not covered.
        for (String id : itemIds) {
            ResourceLocation loc = new ResourceLocation(id);
            if (ForgeRegistries.ITEMS.containsKey(loc)) {
                Item item = ForgeRegistries.ITEMS.getValue(loc);
                registerStack(oreDictName, new ItemStack(item));
            }
        }
    }

    /**
     * Registers the stack unless an equal item is already registered under the name.
     */
    private static void registerStack(String oreDictName, ItemStack stack) {
        // Equality is by item and metadata only, ignoring count and NBT, so a second registerAll
        // call adds nothing new through this path.
        for (ItemStack existing : OreDictionary.getOres(oreDictName, false)) {
            if (ItemStack.func_179545_c(existing, stack)) return;
        }
        OreDictionary.registerOre(oreDictName, stack);
    }
}
