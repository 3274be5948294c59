// Stand-in for Minecraft's net.minecraft.util.CooldownTracker: items that may not be used for a while.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class CooldownTracker {
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    /** hasCooldown */
    public boolean func_185141_a(Item item) {
        return cooldowns.getOrDefault(item, 0) > 0;
    }

    /** setCooldown */
    public void func_185145_a(Item item, int ticks) {
        cooldowns.put(item, ticks);
    }

    /** tick */
    public void func_185144_a() {
        cooldowns.replaceAll((item, ticks) -> Math.max(0, ticks - 1));
    }
}
