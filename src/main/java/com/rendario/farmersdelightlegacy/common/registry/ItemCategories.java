/*
 * Fills Forge ore dictionary entries from fixed tables of item ids, then spreads each entry upward
 * through a parent map, so an item added to a narrow name also lands in every broader name
 * reachable from it. registerAll and registerCompat turn "namespace:path@meta" strings into stacks
 * and skip ids that have no item in the registry. They pass each stack to register, which drops
 * duplicates and a few excluded stacks, calls OreDictionary.registerOre and recurses into the
 * parent names. The ore-register event handler applies the same spreading to entries other mods
 * add, and registerAll also replays the parent map over entries that already exist when it runs.
 * contains tests membership, and tagMappings gives a separate lookup from tag-style ids to ore
 * names.
 */
package com.rendario.farmersdelightlegacy.common.registry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;

/**
 * The annotation subscribes the static handler below to Forge's event bus, so
 * OreDictionary.registerOre calls reach onOreRegistered, whether another mod makes them or
 * register here does.
 */
@Mod.EventBusSubscriber(modid = "farmersdelight")
public final class ItemCategories {

    /**
     * Parent map: a stack registered under a key is also registered under every name in that key's
     * list, and those names may be keys in turn. It is built once at class load, is read-only, and
     * is walked in insertion order.
     */
    private static final Map<String, List<String>> INCLUSIONS = inclusions();

    private ItemCategories() {
    }

    /**
     * Main registration pass. The fixed rows go in first. The replay of the parent map then picks
     * up members that any key already held, including ones from other mods, and the furniture
     * groups come last. Ids whose item is not registered are skipped, so the pass tolerates absent
     * optional content.
     */
    public static void registerAll() {
        // Each row is an ore name followed by item ids, and an id may end in "@n" to set a
        // metadata value. An id can appear in several rows, as farmersdelight:rice does in three
        // names, because register ignores a stack the name already holds.
        String[][] registrations = {
                {"fenceGate", "farmersdelight:rope_fence_gate"},
                {"fence", "farmersdelight:rope_fence"},
                {"fdFoods", "minecraft:baked_potato", "farmersdelight:tomato_sauce", "farmersdelight:pie_crust", "farmersdelight:pumpkin_slice", "farmersdelight:ham", "farmersdelight:smoked_ham", "farmersdelight:dog_food"},
                {"listAllfruit", "minecraft:apple", "minecraft:golden_apple@0", "minecraft:golden_apple@1", "minecraft:melon", "minecraft:chorus_fruit"},
                {"rope", "farmersdelight:rope"},
                {"listAllseed", "farmersdelight:cabbage_seeds", "farmersdelight:rice", "farmersdelight:tomato_seeds"},
                {"cropCabbage", "farmersdelight:cabbage", "farmersdelight:cabbage_leaf"},
                {"listAllgrain", "minecraft:wheat", "farmersdelight:rice"},
                {"cropOnion", "farmersdelight:onion"},
                {"cropRice", "farmersdelight:rice"},
                {"cropTomato", "farmersdelight:tomato"},
                {"listAllmilk", "farmersdelight:milk_bottle", "minecraft:milk_bucket"},
                {"foodCookedBacon", "farmersdelight:cooked_bacon"},
                {"listAllbeefcooked", "minecraft:cooked_beef", "farmersdelight:beef_patty"},
                {"listAllchickencooked", "minecraft:cooked_chicken", "farmersdelight:cooked_chicken_cuts"},
                {"foodCookedCod", "minecraft:cooked_fish@0", "farmersdelight:cooked_cod_slice"},
                {"cooked_eggs", "farmersdelight:fried_egg"},
                {"listAllmuttoncooked", "minecraft:cooked_mutton", "farmersdelight:cooked_mutton_chops"},
                {"listAllporkcooked", "minecraft:cooked_porkchop"},
                {"foodCookedSalmon", "minecraft:cooked_fish@1", "farmersdelight:cooked_salmon_slice"},
                {"fdFoodsCookie", "farmersdelight:honey_cookie", "farmersdelight:sweet_berry_cookie", "minecraft:cookie"},
                {"fdFoodsEdibleWhenPlaced", "farmersdelight:apple_pie", "farmersdelight:sweet_berry_cheesecake", "farmersdelight:chocolate_pie", "minecraft:cake"},
                {"fdFoodsFoodPoisoning", "farmersdelight:wheat_dough", "farmersdelight:raw_pasta", "farmersdelight:chicken_cuts", "farmersdelight:nether_salad"},
                {"foodPasta", "farmersdelight:raw_pasta"},
                {"fdFoodsPie", "farmersdelight:apple_pie_slice", "farmersdelight:sweet_berry_cheesecake_slice", "farmersdelight:chocolate_pie_slice", "farmersdelight:pumpkin_pie_slice", "minecraft:pumpkin_pie"},
                {"foodRawBacon", "farmersdelight:bacon"},
                {"listAllbeefraw", "minecraft:beef", "farmersdelight:minced_beef"},
                {"listAllchickenraw", "minecraft:chicken", "farmersdelight:chicken_cuts"},
                {"rawOrSlicedCod", "minecraft:fish@0", "farmersdelight:cod_slice"},
                {"listAllmuttonraw", "minecraft:mutton", "farmersdelight:mutton_chops"},
                {"listAllporkraw", "minecraft:porkchop"},
                {"rawOrSlicedSalmon", "minecraft:fish@1", "farmersdelight:salmon_slice"},
                {"fdFoodsSoup", "farmersdelight:bone_broth", "farmersdelight:beef_stew", "farmersdelight:vegetable_soup", "farmersdelight:chicken_soup", "farmersdelight:fish_stew", "farmersdelight:pumpkin_soup", "farmersdelight:baked_cod_stew", "farmersdelight:noodle_soup", "minecraft:mushroom_stew", "minecraft:beetroot_soup", "minecraft:rabbit_stew"},
                {"listAllveggie", "farmersdelight:onion", "farmersdelight:tomato", "minecraft:carrot", "minecraft:golden_carrot", "minecraft:potato", "minecraft:beetroot"},
                {"foodWheatDough", "farmersdelight:wheat_dough"},
                {"fdStorageBlocksBeetroot", "farmersdelight:beetroot_crate"},
                {"fdStorageBlocksCabbage", "farmersdelight:cabbage_crate"},
                {"fdStorageBlocksCarrot", "farmersdelight:carrot_crate"},
                {"fdStorageBlocksOnion", "farmersdelight:onion_crate"},
                {"fdStorageBlocksPotato", "farmersdelight:potato_crate"},
                {"fdStorageBlocksRicePanicle", "farmersdelight:rice_bale"},
                {"fdStorageBlocksRice", "farmersdelight:rice_bag"},
                {"fdStorageBlocksStraw", "farmersdelight:straw_bale"},
                {"fdStorageBlocksTomato", "farmersdelight:tomato_crate"},
                {"toolKnife", "farmersdelight:flint_knife", "farmersdelight:iron_knife", "farmersdelight:diamond_knife", "farmersdelight:golden_knife", "farmersdelight:netherite_knife"},
                {"fdDrinks", "farmersdelight:milk_bottle", "farmersdelight:apple_cider", "farmersdelight:melon_juice", "farmersdelight:hot_cocoa"},
                {"fdFeasts", "farmersdelight:roast_chicken_block", "farmersdelight:stuffed_pumpkin_block", "farmersdelight:shepherds_pie_block", "farmersdelight:honey_glazed_ham_block", "farmersdelight:gleaming_salad_block", "farmersdelight:rice_roll_medley_block"},
                {"fdMeals", "minecraft:mushroom_stew", "minecraft:beetroot_soup", "minecraft:rabbit_stew", "farmersdelight:mixed_salad", "farmersdelight:cooked_rice", "farmersdelight:bone_broth", "farmersdelight:beef_stew", "farmersdelight:vegetable_soup", "farmersdelight:fish_stew", "farmersdelight:chicken_soup", "farmersdelight:fried_rice", "farmersdelight:pumpkin_soup", "farmersdelight:baked_cod_stew", "farmersdelight:noodle_soup", "farmersdelight:onion_soup", "farmersdelight:bacon_and_eggs", "farmersdelight:ratatouille", "farmersdelight:steak_and_potatoes", "farmersdelight:pasta_with_meatballs", "farmersdelight:pasta_with_mutton_chop", "farmersdelight:mushroom_rice", "farmersdelight:roasted_mutton_chops", "farmersdelight:vegetable_noodles", "farmersdelight:squid_ink_pasta", "farmersdelight:grilled_salmon", "farmersdelight:roast_chicken", "farmersdelight:stuffed_pumpkin", "farmersdelight:honey_glazed_ham", "farmersdelight:shepherds_pie", "farmersdelight:gleaming_salad"},
                {"fdMushroomColonies", "farmersdelight:brown_mushroom_colony", "farmersdelight:red_mushroom_colony"},
                {"fdPies", "minecraft:pumpkin_pie", "farmersdelight:apple_pie", "farmersdelight:sweet_berry_cheesecake", "farmersdelight:chocolate_pie"},
                {"fdServingContainers", "minecraft:bowl", "minecraft:glass_bottle", "minecraft:bucket"},
                {"fdSnacks", "farmersdelight:barbecue_stick", "farmersdelight:egg_sandwich", "farmersdelight:chicken_sandwich", "farmersdelight:hamburger", "farmersdelight:bacon_sandwich", "farmersdelight:mutton_wrap", "farmersdelight:dumplings", "farmersdelight:stuffed_potato", "farmersdelight:cabbage_rolls", "farmersdelight:salmon_roll", "farmersdelight:cod_roll", "farmersdelight:kelp_roll", "farmersdelight:kelp_roll_slice"},
                {"fdSweets", "minecraft:cake", "minecraft:cookie", "farmersdelight:cake_slice", "farmersdelight:apple_pie_slice", "farmersdelight:sweet_berry_cheesecake_slice", "farmersdelight:chocolate_pie_slice", "farmersdelight:pumpkin_pie_slice", "farmersdelight:sweet_berry_cookie", "farmersdelight:honey_cookie", "farmersdelight:melon_popsicle", "farmersdelight:glow_berry_custard", "farmersdelight:fruit_salad"},
                {"fdWildCrops", "farmersdelight:wild_carrots", "farmersdelight:wild_potatoes", "farmersdelight:wild_beetroots", "farmersdelight:wild_cabbages", "farmersdelight:wild_tomatoes", "farmersdelight:wild_onions", "farmersdelight:wild_rice"},
                {"fdCabinetsWooden", "farmersdelight:oak_cabinet", "farmersdelight:spruce_cabinet", "farmersdelight:birch_cabinet", "farmersdelight:jungle_cabinet", "farmersdelight:acacia_cabinet", "farmersdelight:dark_oak_cabinet", "farmersdelight:mangrove_cabinet", "farmersdelight:cherry_cabinet", "farmersdelight:bamboo_cabinet", "farmersdelight:crimson_cabinet", "farmersdelight:warped_cabinet"},
                {"cropCarrot", "minecraft:carrot"},
                {"cropPotato", "minecraft:potato"},
                {"cropBeetroot", "minecraft:beetroot"},
                {"cropWheat", "minecraft:wheat"},
                {"foodBread", "minecraft:bread"},
                {"listAllEgg", "minecraft:egg"},
                {"bone", "minecraft:bone"},
                {"listAllfishraw", "minecraft:fish@0", "minecraft:fish@1", "minecraft:fish@2", "minecraft:fish@3"},
                {"listAllmeatraw", "minecraft:beef", "minecraft:porkchop", "minecraft:chicken", "minecraft:rabbit", "minecraft:mutton"},
                {"listAllmeatcooked", "minecraft:cooked_beef", "minecraft:cooked_porkchop", "minecraft:cooked_chicken", "minecraft:cooked_rabbit", "minecraft:cooked_mutton"},
                {"listAllmushroom", "minecraft:brown_mushroom", "minecraft:red_mushroom"},
                {"dumplingFilling", "minecraft:brown_mushroom"}
        };

        for (String[] registration : registrations) {
            // Starts at 1 because element 0 is the ore name, not an item, so a row with only a
            // name registers nothing.
            for (int i = 1; i < registration.length; i++) {
                registerItem(registration[0], registration[i]);
            }
        }
        // Adds one canvas sign and one hanging canvas sign per dye color, with ids of the form
        // farmersdelight:<color string>_canvas_sign built from each color's string.
        for (EnumDyeColor dye : EnumDyeColor.values()) {
            registerItem("fdCanvasSigns", "farmersdelight:" + dye.func_176610_l() + "_canvas_sign");
            registerItem("fdHangingCanvasSigns", "farmersdelight:" + dye.func_176610_l() + "_hanging_canvas_sign");
        }

        // Replays the parent map over whatever each key holds at this point, whether or not the
        // event handler already saw those members. Duplicates are then skipped in register. The
        // loop iterates a copy, so the list stays fixed while register adds stacks.
        for (Map.Entry<String, List<String>> entry : INCLUSIONS.entrySet()) {
            for (ItemStack stack : new ArrayList<>(OreDictionary.getOres(entry.getKey(), false))) {
                include(entry.getKey(), stack);
            }
        }
        // registerCompat runs this same method again, and the duplicate check in register means
        // the second run adds only stacks not already present.
        registerFurniture();
    }

    /**
     * Extra pass for compatibility ids. Tridents use "@*", the wildcard metadata, so the entry
     * matches that item at any metadata. Each of the three namespaces is tried, and namespaces
     * without such an item are skipped.
     */
    public static void registerCompat() {
        registerFurniture();
        for (String mod : new String[]{"oe", "futuremc", "farmers_future_delight"}) {
            registerItem("fdFlatOnCuttingBoard", mod + ":trident@*");
            registerItem("fdTrident", mod + ":trident@*");
        }
        // The spyglass id has no "@", so it is registered with metadata 0 only.
        registerItem("fdFlatOnCuttingBoard", "farmers_future_delight:spyglass");
    }

    /**
     * Builds one ore name per wood, "fdFurniture" plus the wood string, e.g. fdFurnituredark_oak.
     * It holds that wood's cabinet and up to 60 candidate ids (6 namespaces × 10 suffixes), such
     * as futuremc:dark_oak_trapdoor. registerItem drops any candidate that has no registered item.
     */
    private static void registerFurniture() {
        String[] woods = {"oak", "spruce", "birch", "jungle", "acacia", "dark_oak",
                "crimson", "warped", "cherry", "bamboo", "mangrove"};

        for (String wood : woods) {
            String key = "fdFurniture" + wood;
            registerItem(key, "farmersdelight:" + wood + "_cabinet");

            for (String mod : new String[]{"minecraft", "futuremc", "farmers_future_delight",
                    "nb", "suikecherry", "sakura"}) {
                for (String suffix : new String[]{"door", "trapdoor", "sign", "hanging_sign",
                        "fence", "fence_gate", "pressure_plate", "button", "boat", "raft"}) {
                    registerItem(key, mod + ":" + wood + "_" + suffix);
                }
            }
        }

        // These minecraft-namespace items have ids without an oak_ prefix (minecraft:wooden_door,
        // minecraft:boat), so the generated names above do not cover them. They are listed by name
        // into fdFurnitureoak instead.
        for (String vanillaOak : new String[]{"wooden_door", "trapdoor", "sign", "fence",
                "fence_gate", "wooden_pressure_plate", "wooden_button", "boat"}) {
            registerItem("fdFurnitureoak", "minecraft:" + vanillaOak);
        }
        // One id outside the generated pattern, added straight to the bamboo group.
        registerItem("fdFurniturebamboo", "sakura:bamboo_fence_sunburnt");
    }

    /**
     * Returns whether the stack belongs to the named ore entry, and an empty stack is always
     * false. Passing false to getOres means an unknown name gets no entry created and yields no
     * candidates, hence false. Matching uses non-strict itemMatches, so a candidate with wildcard
     * metadata (e.g. a trident registered with "@*") matches the item at any metadata.
     */
    public static boolean contains(String oreDictionary, ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        }

        for (ItemStack candidate : OreDictionary.getOres(oreDictionary, false)) {
            if (OreDictionary.itemMatches(candidate, stack, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs for every ore registration on the event bus and spreads the new stack into the parents
     * of its name. When the registration came from register here, register also calls include
     * itself, and the duplicate check turns the repeat into no-ops.
     */
    @SubscribeEvent
    public static void onOreRegistered(OreDictionary.OreRegisterEvent event) {
        include(event.getName(), event.getOre());
    }

    /**
     * Only names that are keys in the parent map have parents; any other name gets an empty list,
     * and nothing is registered.
     */
    private static void include(String oreDictionary, ItemStack value) {
        for (String related : INCLUSIONS.getOrDefault(oreDictionary, Collections.emptyList())) {
            register(related, value);
        }
    }

    /**
     * Adds a stack to one ore name and, if new, to all its ancestors. Recursion ends when a stack
     * is already present or a name has no parents. The parent map here has no cycles, and the
     * duplicate check would end one anyway.
     */
    private static void register(String oreDictionary, ItemStack value) {
        // Stacks of this item never enter fdCookingVegetable, even when they arrive from
        // listAllveggie. Its other parents, fdCabbageRollIngredients and fdFoods, still receive
        // them.
        if ("fdCookingVegetable".equals(oreDictionary) && value.func_77973_b() == Items.field_151127_ba) {
            return;
        }

        // Metadata 3 is excluded from safe raw fish; a wildcard stack is expanded to the remaining variants
        if ("fdSafeRawFish".equals(oreDictionary) && value.func_77973_b() == Items.field_151115_aP) {
            // Example: minecraft:fish@3 under listAllfishraw spreads to fdSafeRawFish, returns
            // here, and still reaches fdFoods through listAllfishraw's other parent.
            if (value.func_77960_j() == 3) {
                return;
            }
            if (value.func_77960_j() == OreDictionary.WILDCARD_VALUE) {
                // Metadata 0, 1 and 2 are registered one at a time, each through the duplicate
                // check and on to fdCabbageRollIngredients. The wildcard stack itself is never
                // added to fdSafeRawFish.
                for (int metadata = 0; metadata < 3; metadata++) {
                    register(oreDictionary, new ItemStack(Items.field_151115_aP, 1, metadata));
                }
                return;
            }
        }

        // Compares the stack with current members using ItemStack's comparison. A match ends the
        // call without touching the parents, which keeps shared rows and the repeated furniture
        // pass from adding copies.
        for (ItemStack existing : OreDictionary.getOres(oreDictionary, false)) {
            if (ItemStack.func_179545_c(existing, value)) {
                return;
            }
        }

        // Registers the stack, which also fires the ore-register event handled above.
        OreDictionary.registerOre(oreDictionary, value);
        // Pushes the new stack into every parent name. For example, farmersdelight:cooked_bacon
        // under foodCookedBacon reaches listAllporkcooked, then listAllmeatcooked, then fdFoods.
        include(oreDictionary, value);
    }

    private static void registerItem(String oreDictionary, String serializedStack) {
        // The limit of 2 splits at the first "@" only, so everything after it, including any
        // further "@", becomes the metadata text.
        String[] parts = serializedStack.split("@", 2);
        ResourceLocation id = new ResourceLocation(parts[0]);
        // Ids with no registered item return here without error, which is how the optional-mod and
        // generated furniture ids are handled.
        if (!ForgeRegistries.ITEMS.containsKey(id)) {
            return;
        }

        Item item = ForgeRegistries.ITEMS.getValue(id);
        // A suffix that is neither "*" nor an integer makes Integer.parseInt throw
        // NumberFormatException, which is not caught here.
        int metadata = parts.length == 1 ? 0 : "*".equals(parts[1]) ? OreDictionary.WILDCARD_VALUE : Integer.parseInt(parts[1]);
        register(oreDictionary, new ItemStack(item, 1, metadata));
    }

    /**
     * Keys such as listAllberry, listAlljuice, foodHoney, cropLettuce, listAllgreenveggie and
     * cropGlowBerry get no rows in registerAll, so they only forward stacks registered under them
     * elsewhere. Chains can run several levels: cropOnion → listAllveggie →
     * fdCabbageRollIngredients, fdCookingVegetable and fdFoods.
     */
    private static Map<String, List<String>> inclusions() {
        // LinkedHashMap keeps put order, which sets the order of the replay loop in registerAll.
        Map<String, List<String>> values = new LinkedHashMap<>();
        values.put("listAllgrain", Arrays.asList("crop"));
        values.put("cropCabbage", Arrays.asList("crop", "foodLeafyGreen"));
        values.put("cropOnion", Arrays.asList("crop", "listAllveggie"));
        values.put("cropRice", Arrays.asList("crop"));
        values.put("cropTomato", Arrays.asList("crop", "listAllveggie"));
        values.put("fdSnacks", Arrays.asList("fdFoods"));
        values.put("fdMeals", Arrays.asList("fdFoods"));
        values.put("fdSweets", Arrays.asList("fdFoods"));
        values.put("listAllfruit", Arrays.asList("fdFoods"));
        values.put("listAllberry", Arrays.asList("fdFoods"));
        values.put("foodBread", Arrays.asList("fdFoods"));
        values.put("listAllmeatcooked", Arrays.asList("fdFoods"));
        values.put("listAllfishcooked", Arrays.asList("fdFoods"));
        values.put("fdFoodsCookie", Arrays.asList("fdFoods"));
        values.put("fdFoodsPie", Arrays.asList("fdFoods"));
        values.put("fdFoodsSoup", Arrays.asList("fdFoods"));
        values.put("fdFoodsEdibleWhenPlaced", Arrays.asList("fdFoods"));
        values.put("fdFoodsFoodPoisoning", Arrays.asList("fdFoods"));
        values.put("fdDrinks", Arrays.asList("fdCommonDrinks"));
        values.put("listAllmilk", Arrays.asList("fdCommonDrinks"));
        values.put("listAlljuice", Arrays.asList("fdCommonDrinks"));
        values.put("foodHoney", Arrays.asList("fdFoods", "fdCommonDrinks"));
        values.put("foodLeafyGreen", Arrays.asList("fdFoods"));
        values.put("foodDough", Arrays.asList("fdFoods"));
        values.put("foodPasta", Arrays.asList("fdFoods"));
        values.put("cooked_eggs", Arrays.asList("fdFoods"));
        values.put("fdStorageBlocksCarrot", Arrays.asList("fdStorageBlocks"));
        values.put("fdStorageBlocksPotato", Arrays.asList("fdStorageBlocks"));
        values.put("fdStorageBlocksBeetroot", Arrays.asList("fdStorageBlocks"));
        values.put("fdStorageBlocksCabbage", Arrays.asList("fdStorageBlocks"));
        values.put("fdStorageBlocksTomato", Arrays.asList("fdStorageBlocks"));
        values.put("fdStorageBlocksOnion", Arrays.asList("fdStorageBlocks"));
        values.put("fdStorageBlocksRice", Arrays.asList("fdStorageBlocks"));
        values.put("fdStorageBlocksRicePanicle", Arrays.asList("fdStorageBlocks"));
        values.put("fdStorageBlocksStraw", Arrays.asList("fdStorageBlocks"));
        values.put("toolKnife", Arrays.asList("tool", "fdStrawHarvesters", "fdEnchantableKnife"));
        values.put("foodCookedCod", Arrays.asList("listAllfishcooked"));
        values.put("foodCookedSalmon", Arrays.asList("listAllfishcooked"));
        values.put("listAllchickencooked", Arrays.asList("listAllmeatcooked"));
        values.put("listAllporkcooked", Arrays.asList("listAllmeatcooked"));
        values.put("listAllbeefcooked", Arrays.asList("listAllmeatcooked"));
        values.put("listAllmuttoncooked", Arrays.asList("listAllmeatcooked"));
        values.put("foodCookedBacon", Arrays.asList("listAllporkcooked"));
        values.put("foodWheatDough", Arrays.asList("foodDough"));
        values.put("fdFeasts", Arrays.asList("fdFoodsEdibleWhenPlaced"));
        values.put("rawOrSlicedCod", Arrays.asList("listAllfishraw"));
        values.put("rawOrSlicedSalmon", Arrays.asList("listAllfishraw"));
        values.put("listAllchickenraw", Arrays.asList("listAllmeatraw", "dumplingFilling"));
        values.put("listAllporkraw", Arrays.asList("listAllmeatraw", "dumplingFilling"));
        values.put("listAllbeefraw", Arrays.asList("listAllmeatraw", "dumplingFilling"));
        values.put("listAllmuttonraw", Arrays.asList("listAllmeatraw"));
        values.put("foodRawBacon", Arrays.asList("listAllporkraw"));
        // Routes raw fish into fdSafeRawFish, where register applies its metadata filter before
        // anything reaches fdCabbageRollIngredients.
        values.put("listAllfishraw", Arrays.asList("fdSafeRawFish", "fdFoods"));
        values.put("fdCabinetsWooden", Arrays.asList("fdCabinets"));
        values.put("cropCarrot", Arrays.asList("crop"));
        values.put("cropPotato", Arrays.asList("crop"));
        values.put("cropBeetroot", Arrays.asList("crop"));
        values.put("cropWheat", Arrays.asList("crop"));
        values.put("cropLettuce", Arrays.asList("foodLeafyGreen"));
        values.put("listAllgreenveggie", Arrays.asList("foodLeafyGreen"));
        values.put("listAllmeatraw", Arrays.asList("fdCabbageRollIngredients", "fdFoods"));
        values.put("fdSafeRawFish", Arrays.asList("fdCabbageRollIngredients"));
        values.put("listAllveggie", Arrays.asList("fdCabbageRollIngredients", "fdCookingVegetable", "fdFoods"));
        values.put("listAllmushroom", Arrays.asList("fdCabbageRollIngredients", "fdBoneBrothIngredients"));
        values.put("cropGlowBerry", Arrays.asList("fdBoneBrothIngredients"));
        // The wrapper makes any later put on the returned map throw UnsupportedOperationException.
        return Collections.unmodifiableMap(values);
    }

    /**
     * Maps tag-style ids to ore names, building a new read-only map on every call. Keys are unique
     * but targets are not: c:crops/cabbage and c:foods/cabbage both give cropCabbage, and
     * c:tools/knife and farmersdelight:tools/knives both give toolKnife. Targets such as crop,
     * tool and fdCommonDrinks have no rows of their own and are filled only through the parent
     * map.
     */
    public static Map<String, String> tagMappings() {
        Map<String, String> values = new LinkedHashMap<>();
        values.put("c:crops", "crop");
        values.put("c:crops/cabbage", "cropCabbage");
        values.put("c:crops/carrot", "cropCarrot");
        values.put("c:crops/potato", "cropPotato");
        values.put("c:crops/beetroot", "cropBeetroot");
        values.put("c:crops/wheat", "cropWheat");
        values.put("c:crops/onion", "cropOnion");
        values.put("c:crops/rice", "cropRice");
        values.put("c:crops/tomato", "cropTomato");
        values.put("c:crops/grain", "listAllgrain");
        values.put("c:drinks/milk", "listAllmilk");
        values.put("c:eggs", "listAllEgg");
        values.put("c:bones", "bone");
        values.put("c:mushrooms", "listAllmushroom");
        values.put("c:foods/cabbage", "cropCabbage");
        values.put("c:foods/onion", "cropOnion");
        values.put("c:foods/tomato", "cropTomato");
        values.put("c:foods/bread", "foodBread");
        values.put("c:foods/berry", "listAllberry");
        values.put("c:foods/fruit", "listAllfruit");
        values.put("c:foods/dough", "foodDough");
        values.put("c:foods/dough/wheat", "foodWheatDough");
        values.put("c:foods/pasta", "foodPasta");
        values.put("c:foods/leafy_green", "foodLeafyGreen");
        values.put("c:foods/raw_beef", "listAllbeefraw");
        values.put("c:foods/raw_chicken", "listAllchickenraw");
        values.put("c:foods/raw_mutton", "listAllmuttonraw");
        values.put("c:foods/raw_pork", "listAllporkraw");
        values.put("c:foods/raw_bacon", "foodRawBacon");
        values.put("c:foods/raw_cod", "rawOrSlicedCod");
        values.put("c:foods/raw_salmon", "rawOrSlicedSalmon");
        values.put("c:foods/raw_fish", "listAllfishraw");
        values.put("c:foods/raw_meat", "listAllmeatraw");
        values.put("c:foods/safe_raw_fish", "fdSafeRawFish");
        values.put("c:foods/cooked_beef", "listAllbeefcooked");
        values.put("c:foods/cooked_chicken", "listAllchickencooked");
        values.put("c:foods/cooked_mutton", "listAllmuttoncooked");
        values.put("c:foods/cooked_pork", "listAllporkcooked");
        values.put("c:foods/cooked_bacon", "foodCookedBacon");
        values.put("c:foods/cooked_cod", "foodCookedCod");
        values.put("c:foods/cooked_salmon", "foodCookedSalmon");
        values.put("c:foods/cooked_fish", "listAllfishcooked");
        values.put("c:foods/cooked_meat", "listAllmeatcooked");
        values.put("c:foods/cooked_egg", "cooked_eggs");
        values.put("c:foods/vegetable", "listAllveggie");
        values.put("c:fences", "fence");
        values.put("c:fence_gates", "fenceGate");
        values.put("c:ropes", "rope");
        values.put("c:seeds", "listAllseed");
        values.put("c:tools/knife", "toolKnife");
        values.put("c:tools", "tool");
        values.put("farmersdelight:tools/knives", "toolKnife");
        values.put("farmersdelight:enchantable/knife", "fdEnchantableKnife");
        values.put("c:drinks", "fdCommonDrinks");
        values.put("c:drinks/juice", "listAlljuice");
        values.put("c:drinks/honey", "foodHoney");
        values.put("c:foods", "fdFoods");
        values.put("c:storage_blocks", "fdStorageBlocks");
        values.put("c:foods/cookie", "fdFoodsCookie");
        values.put("c:foods/edible_when_placed", "fdFoodsEdibleWhenPlaced");
        values.put("c:foods/food_poisoning", "fdFoodsFoodPoisoning");
        values.put("c:foods/pie", "fdFoodsPie");
        values.put("c:foods/soup", "fdFoodsSoup");
        values.put("c:storage_blocks/beetroot", "fdStorageBlocksBeetroot");
        values.put("c:storage_blocks/cabbage", "fdStorageBlocksCabbage");
        values.put("c:storage_blocks/carrot", "fdStorageBlocksCarrot");
        values.put("c:storage_blocks/onion", "fdStorageBlocksOnion");
        values.put("c:storage_blocks/potato", "fdStorageBlocksPotato");
        values.put("c:storage_blocks/rice_panicle", "fdStorageBlocksRicePanicle");
        values.put("c:storage_blocks/rice", "fdStorageBlocksRice");
        values.put("c:storage_blocks/straw", "fdStorageBlocksStraw");
        values.put("c:storage_blocks/tomato", "fdStorageBlocksTomato");
        values.put("farmersdelight:cabinets", "fdCabinets");
        values.put("farmersdelight:drinks", "fdDrinks");
        values.put("farmersdelight:feasts", "fdFeasts");
        values.put("farmersdelight:flat_on_cutting_board", "fdFlatOnCuttingBoard");
        values.put("farmersdelight:meals", "fdMeals");
        values.put("farmersdelight:mushroom_colonies", "fdMushroomColonies");
        values.put("farmersdelight:pies", "fdPies");
        values.put("farmersdelight:serving_containers", "fdServingContainers");
        values.put("farmersdelight:snacks", "fdSnacks");
        values.put("farmersdelight:straw_harvesters", "fdStrawHarvesters");
        values.put("farmersdelight:sweets", "fdSweets");
        values.put("farmersdelight:wild_crops", "fdWildCrops");
        values.put("farmersdelight:cabinets/wooden", "fdCabinetsWooden");
        return Collections.unmodifiableMap(values);
    }
}
