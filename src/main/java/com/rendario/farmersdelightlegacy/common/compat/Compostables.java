/*
 * Reports each compostable item of this mod to a caller-supplied consumer with its compost chance
 * as a whole percent, from 30 up to 100. forEach walks fixed tiers of registry names, lowest
 * chance first. accept turns each name into a one-item stack and skips names that BackportContent
 * reports as disabled.
 */
package com.rendario.farmersdelightlegacy.common.compat;

import com.rendario.farmersdelightlegacy.common.registry.BackportContent;
import com.rendario.farmersdelightlegacy.common.registry.ModItems;

import java.util.function.BiConsumer;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Compostable items grouped by their compost chance in percent. */
public final class Compostables {
    private Compostables() {}

    public static void forEach(BiConsumer<ItemStack, Integer> consumer) {
        accept(consumer, 30, "tree_bark", "straw", "cabbage_seeds", "tomato_seeds",
                "rice", "rice_panicle", "sandy_shrub");
        accept(consumer, 50, "pumpkin_slice", "cabbage_leaf", "kelp_roll_slice");
        accept(consumer, 65, "cabbage", "onion", "tomato", "wild_cabbages",
                "wild_onions", "wild_tomatoes", "wild_carrots", "wild_potatoes",
                "wild_beetroots", "wild_rice", "pie_crust");
        accept(consumer, 85, "rice_bale", "sweet_berry_cookie", "honey_cookie",
                "cake_slice", "apple_pie_slice", "sweet_berry_cheesecake_slice",
                "chocolate_pie_slice", "raw_pasta", "rotten_tomato", "kelp_roll",
                "pumpkin_pie_slice");
        accept(consumer, 100, "apple_pie", "sweet_berry_cheesecake",
                "chocolate_pie", "dumplings", "stuffed_pumpkin_block",
                "brown_mushroom_colony", "red_mushroom_colony");
    }

    private static void accept(BiConsumer<ItemStack, Integer> consumer, int chance,
                               String... names) {
        for (String name : names) {
            if (BackportContent.isEnabled(name)) {
                Item item = ModItems.get(name);
                // An enabled name must resolve to a registered item. Failing here keeps a null
                // item from ever reaching the consumer.
                if (item == null) {
                    throw new IllegalStateException("Missing compostable item: " + name);
                }
                // A fresh stack is built for each name, so a consumer can keep one without it
                // being shared with other entries.
                consumer.accept(new ItemStack(item), chance);
            }
        }
    }
}
