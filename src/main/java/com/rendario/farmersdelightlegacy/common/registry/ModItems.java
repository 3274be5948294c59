/*
 * Creates and registers the mod's items at the item registry event and keeps them in ITEMS by path
 * for lookup through get. It first gives each block in ModBlocks.PLACEABLE an item form, picking a
 * special item class for the rope, skillet and cooking pot blocks. It then adds one item per pair
 * in ModBlocks.SIGNS, and after that the standalone items and foods. Every item goes through
 * register, which asks BackportContent whether its path is enabled and, if it is, names the item,
 * puts it on the mod tab and records it; once all items are done, the backport settings are
 * locked.
 */
package com.rendario.farmersdelightlegacy.common.registry;

import com.rendario.farmersdelightlegacy.common.block.sign.BlockCanvasHangingSign;
import com.rendario.farmersdelightlegacy.common.item.ItemBowlFoodTooltip;
import com.rendario.farmersdelightlegacy.common.item.ItemCanvasSign;
import com.rendario.farmersdelightlegacy.common.item.ItemCookingPot;
import com.rendario.farmersdelightlegacy.common.item.ItemDogFood;
import com.rendario.farmersdelightlegacy.common.item.ItemFlintKnife;
import com.rendario.farmersdelightlegacy.common.item.ItemFoodTooltip;
import com.rendario.farmersdelightlegacy.common.item.ItemHangingCanvasSign;
import com.rendario.farmersdelightlegacy.common.item.ItemHorseFeed;
import com.rendario.farmersdelightlegacy.common.item.ItemKnife;
import com.rendario.farmersdelightlegacy.common.item.ItemNetheriteKnife;
import com.rendario.farmersdelightlegacy.common.item.ItemPopsicle;
import com.rendario.farmersdelightlegacy.common.item.ItemRice;
import com.rendario.farmersdelightlegacy.common.item.ItemRope;
import com.rendario.farmersdelightlegacy.common.item.ItemSkillet;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemSeedFood;
import net.minecraft.item.ItemSeeds;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * The mod's items by path, filled at the item registry event: the item forms of the placeable
 * blocks, then the items. A path whose backport group is switched off is left out, so get gives
 * null for it.
 */
@Mod.EventBusSubscriber(modid = "farmersdelight")
public final class ModItems {
    /**
     * Filled by register in registration order; a path that was switched off is never added.
     */
    public static final Map<String, Item> ITEMS = new LinkedHashMap<>();

    private ModItems() {
    }

    public static Item get(String path) {
        return ITEMS.get(path);
    }

    /**
     * Runs last among the item registrations, so the backport settings are locked only once every
     * item has been decided.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onRegisterItems(RegistryEvent.Register<Item> event) {
        IForgeRegistry<Item> registry = event.getRegistry();
        // Cleared first, so a repeated event starts from an empty map.
        ITEMS.clear();
        for (Map.Entry<String, Block> entry : ModBlocks.PLACEABLE.entrySet()) {
            Block block = entry.getValue();
            // Compares identities with the ModBlocks fields; a switched-off block is missing from
            // PLACEABLE, so the null left in its field never matches a real entry.
            register(registry, entry.getKey(), block == ModBlocks.ROPE ? new ItemRope(block)
                    : block == ModBlocks.SKILLET ? new ItemSkillet(block)
                    : block == ModBlocks.COOKING_POT ? new ItemCookingPot(block) : new ItemBlock(block));
        }
        for (Map.Entry<Block, Block> sign : ModBlocks.SIGNS.entrySet()) {
            // The item takes the item-placed block's path, and hanging signs get
            // ItemHangingCanvasSign; both kinds of item also receive the wall block from the pair.
            register(registry, sign.getKey().getRegistryName().func_110623_a(), sign.getKey() instanceof BlockCanvasHangingSign ? new ItemHangingCanvasSign(sign.getKey(), sign.getValue())
                    : new ItemCanvasSign(sign.getKey(), sign.getValue()));
        }
        for (String plain : new String[]{"straw", "canvas", "tree_bark", "rice_panicle", "rotten_tomato"}) {
            register(registry, plain, new Item());
        }
        // The seeds and the onion point at crop blocks in ModBlocks, which are already set because
        // block registration runs before item registration.
        register(registry, "cabbage_seeds", new ItemSeeds(ModBlocks.CABBAGES, Blocks.field_150458_ak));
        register(registry, "tomato_seeds", new ItemSeeds(ModBlocks.BUDDING_TOMATOES, Blocks.field_150458_ak));
        register(registry, "onion", new ItemSeedFood(2, 0.4F, ModBlocks.ONIONS, Blocks.field_150458_ak));
        register(registry, "rice", new ItemRice());
        register(registry, "flint_knife", new ItemFlintKnife());
        // Each knife pairs a vanilla tool material with a double that is handed to ItemKnife.
        register(registry, "iron_knife", new ItemKnife(Item.ToolMaterial.IRON, 2.5D));
        register(registry, "diamond_knife", new ItemKnife(Item.ToolMaterial.DIAMOND, 3.5D));
        register(registry, "golden_knife", new ItemKnife(Item.ToolMaterial.GOLD, 1.5D));
        register(registry, "netherite_knife", new ItemNetheriteKnife());
        // food and bowlFood register one item per path, all with the same amount and saturation,
        // so every path in this call gets 2 and 0.4.
        food(registry, 2, 0.4F, "cabbage", "cabbage_leaf", "wheat_dough", "pie_crust");
        food(registry, 1, 0.3F, "tomato", "chicken_cuts", "cod_slice", "salmon_slice", "mutton_chops");
        food(registry, 2, 0.3F, "minced_beef", "bacon", "raw_pasta", "pumpkin_slice", "cake_slice");
        food(registry, 3, 0.6F, "cooked_chicken_cuts", "cooked_cod_slice", "cooked_salmon_slice", "cooked_mutton_chops", "apple_pie_slice",
                "sweet_berry_cheesecake_slice", "chocolate_pie_slice", "pumpkin_pie_slice");
        food(registry, 4, 0.6F, "fried_egg", "beef_patty", "cooked_bacon", "ham", "kelp_roll_slice");
        food(registry, 2, 0.2F, "sweet_berry_cookie", "honey_cookie");
        food(registry, 2, 0.4F, "milk_bottle", "apple_cider", "melon_juice", "hot_cocoa", "glow_berry_custard");
        food(registry, 8, 0.8F, "smoked_ham", "barbecue_stick", "egg_sandwich", "chicken_sandwich", "hamburger", "bacon_sandwich", "mutton_wrap",
                "dumplings", "stuffed_potato", "cabbage_rolls", "salmon_roll", "cod_roll", "kelp_roll");
        bowlFood(registry, 4, 0.4F, "tomato_sauce", "cooked_rice");
        bowlFood(registry, 6, 0.6F, "fruit_salad", "mixed_salad", "nether_salad", "bone_broth");
        bowlFood(registry, 10, 0.8F, "beef_stew", "vegetable_soup", "chicken_soup", "fish_stew", "fried_rice", "pumpkin_soup", "baked_cod_stew",
                "noodle_soup", "onion_soup");
        bowlFood(registry, 12, 0.8F, "bacon_and_eggs", "ratatouille", "steak_and_potatoes", "pasta_with_meatballs", "pasta_with_mutton_chop",
                "mushroom_rice", "roasted_mutton_chops", "vegetable_noodles", "squid_ink_pasta", "grilled_salmon", "roast_chicken",
                "stuffed_pumpkin", "honey_glazed_ham", "shepherds_pie", "gleaming_salad");
        register(registry, "melon_popsicle", new ItemPopsicle());
        register(registry, "dog_food", new ItemDogFood(4, 0.2F));
        register(registry, "horse_feed", new ItemHorseFeed());
        BackportContent.lockRegistrationSettings();
    }

    private static void food(IForgeRegistry<Item> registry, int amount, float saturation, String... paths) {
        for (String path : paths) {
            register(registry, path, new ItemFoodTooltip(amount, saturation, false));
        }
    }

    /**
     * Works the same way as food, but each item is an ItemBowlFoodTooltip.
     */
    private static void bowlFood(IForgeRegistry<Item> registry, int amount, float saturation, String... paths) {
        for (String path : paths) {
            register(registry, path, new ItemBowlFoodTooltip(amount, saturation, false));
        }
    }

    /**
     * Registers the item under farmersdelight:path on the mod's tab, unless its backport group is
     * switched off.
     */
    private static void register(IForgeRegistry<Item> registry, String path, Item item) {
        // A switched-off path returns before any naming, so the item reaches neither the registry
        // nor ITEMS, and get gives null for it.
        if (!BackportContent.isEnabled(path)) {
            return;
        }
        item.setRegistryName("farmersdelight", path);
        item.func_77655_b("farmersdelight." + path);
        item.func_77637_a(ModCreativeTab.TAB);
        registry.register(item);
        // Recorded only after registry.register returns, so if registration throws, ITEMS does not
        // contain that path.
        ITEMS.put(path, item);
    }
}
