/*
 * Answers whether a block state belongs to a named category such as "fdHeatSources". Membership
 * combines three sources: states added at runtime through register, built-in rules in
 * containsDefault, and lastly the item category of the block's item form through ItemCategories.
 * Composite categories call contains on their parts, so registrations and item-based entries for a
 * part also count for the whole.
 */
package com.rendario.farmersdelightlegacy.common.registry;

import com.rendario.farmersdelightlegacy.common.block.BlockCabinet;
import com.rendario.farmersdelightlegacy.common.block.BlockFeast;
import com.rendario.farmersdelightlegacy.common.block.BlockMushroomColony;
import com.rendario.farmersdelightlegacy.common.block.BlockPie;
import com.rendario.farmersdelightlegacy.common.block.BlockWildCrop;
import com.rendario.farmersdelightlegacy.common.block.BlockWildRice;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public final class BlockCategories {
    /**
     * Static and shared by all callers; maps a category name to its extra states, and each set is
     * created on the first registration for that name.
     */
    private static final Map<String, Set<IBlockState>> additions = new HashMap<>();

    private BlockCategories() {
    }

    /**
     * Adds a whole collection of states taken from the block in one call, where the other overload
     * adds a single state; repeated states are absorbed by the set.
     */
    public static void register(String category, Block block) {
        additions.computeIfAbsent(category, key -> new HashSet<>())
                .addAll(block.func_176194_O().func_177619_a());
    }

    public static void register(String category, IBlockState state) {
        additions.computeIfAbsent(category, key -> new HashSet<>()).add(state);
    }

    public static boolean contains(String category, IBlockState state) {
        Set<IBlockState> states = additions.get(category);
        // && binds tighter than ||, so this reads as (registered and present) or built-in rule; a
        // category with no registrations still reaches containsDefault.
        if (states != null && states.contains(state) || containsDefault(category, state)) {
            return true;
        }
        // Fall back to the item category of the block's item form
        Item item = Item.func_150898_a(state.func_177230_c());
        // Unless the block's looked-up item is Items.field_190931_a, this builds a stack of count
        // 1 with the metadata the block gives for this state and checks it under the same category
        // name.
        return item != Items.field_190931_a && ItemCategories.contains(category,
                new ItemStack(item, 1, state.func_177230_c().func_180651_a(state)));
    }

    /**
     * Unknown category names return false, so a misspelled name gives no match rather than an
     * error.
     */
    private static boolean containsDefault(String category, IBlockState state) {
        Block block = state.func_177230_c();
        switch (category) {
            case "fdDirt":
                return block == Blocks.field_150349_c
                        || block == Blocks.field_150346_d
                        || block == Blocks.field_150391_bh
                        || block == ModBlocks.RICH_SOIL
                        || hasId(block, "farmers_future_delight:rooted_dirt",
                                "farmers_future_delight:moss_block");
            case "fdSand":
                return block == Blocks.field_150354_m;
            case "fdTerrain":
                // Uses contains rather than this method, so for example a state registered under
                // "fdSand" also counts as terrain.
                return contains("fdDirt", state) || contains("fdSand", state);
            case "fdStrawBlocks":
                return hasId(block, "farmersdelight:rope", "farmersdelight:safety_net",
                        "farmersdelight:canvas_rug", "farmersdelight:tatami",
                        "farmersdelight:full_tatami_mat", "farmersdelight:half_tatami_mat");
            case "fdMineableKnife":
                return block == Blocks.field_150434_aF
                        || block == Blocks.field_150440_ba
                        || block == Blocks.field_150423_aK
                        || block == Blocks.field_150428_aP
                        || block == Blocks.field_150321_G
                        || block == Blocks.field_150414_aQ
                        || block == Blocks.field_150325_L
                        || block == Blocks.field_150404_cg
                        || block instanceof BlockPie
                        || hasId(block, "farmersdelight:rice_bag")
                        || contains("fdStrawBlocks", state)
                        || contains("fdDropsCakeSlice", state);
            case "fdDropsCakeSlice":
                // Namespace farmers_future_delight with path "candle_cake" or "red_candle_cake"
                // matches, while "candle_cake_slice" does not; a block without a registry name
                // never matches.
                ResourceLocation id = block.getRegistryName();
                return id != null && "farmers_future_delight".equals(id.func_110624_b())
                        && (id.func_110623_a().equals("candle_cake")
                                || id.func_110623_a().endsWith("_candle_cake"));
            case "fdTrayHeatSources":
                return block == Blocks.field_150480_ab
                        || block == Blocks.field_150353_l
                        || block == Blocks.field_150356_k
                        || contains("fdCampfires", state);
            // Goes through fdTrayHeatSources, which in turn includes fdCampfires, so a registered
            // campfire counts as both a tray heat source and a heat source.
            case "fdHeatSources":
                return contains("fdTrayHeatSources", state);
            case "fdCompostActivators":
                return contains("fdMushroomColonies", state);
            case "fdUnaffectedByRichSoil":
                return contains("fdMushroomColonies", state) || contains("fdWildCrops", state);
            case "fdCampfires":
                return hasId(block, "futuremc:campfire", "futuremc:soul_campfire",
                        "farmers_future_delight:campfire", "farmers_future_delight:soul_campfire",
                        "campfire:campfire", "campfire:brazier", "nb:soul_campfire");
            case "fdCampfireSignalSmoke":
                return hasId(block, "farmersdelight:straw_bale", "farmersdelight:rice_bale");
            case "fdFeasts":
                return block instanceof BlockFeast;
            case "fdPies":
                return block instanceof BlockPie;
            // Both names share one rule, so wooden cabinets are not told apart from other cabinets
            // here.
            case "fdCabinets":
            case "fdCabinetsWooden":
                return block instanceof BlockCabinet;
            case "fdMushroomColonies":
                return block instanceof BlockMushroomColony;
            case "fdWildCrops":
                return block instanceof BlockWildCrop
                        || block instanceof BlockWildRice;
            default:
                return false;
        }
    }

    /**
     * Compares the full "namespace:path" string exactly, so a block from another namespace with
     * the same path does not match; a block without a registry name matches nothing.
     */
    private static boolean hasId(Block block, String... names) {
        ResourceLocation id = block.getRegistryName();
        if (id == null) {
            return false;
        }
        for (String name : names) {
            if (id.toString().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
