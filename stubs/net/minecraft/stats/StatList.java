// Stand-in for Minecraft's net.minecraft.stats.StatList: the statistics the mod adds to.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class StatList {
    private static final Map<String, StatBase> STATS = new HashMap<>();

    /** getBlockStats: blocks mined */
    public static StatBase func_188055_a(Block block) {
        // This makes a stat for any block on first use, while Minecraft returns null for blocks
        // that have none.
        return STATS.computeIfAbsent("stat.mineBlock." + block.getRegistryName(), StatBase::new);
    }

    /** getObjectUseStats: items used */
    public static StatBase func_188057_b(Item item) {
        return STATS.computeIfAbsent("stat.useItem." + item.getRegistryName(), StatBase::new);
    }
}
