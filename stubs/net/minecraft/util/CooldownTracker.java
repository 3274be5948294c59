// Stand-in for Minecraft's net.minecraft.util.CooldownTracker: items that may not be used for a while.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class CooldownTracker {
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    /** hasCooldown */
    public boolean func_185141_a(Item item) {
        // Nothing here ever adds an entry, so this is always false, unlike Minecraft's tracker.
        return cooldowns.getOrDefault(item, 0) > 0;
    }

}
