// Stand-in for Minecraft's net.minecraft.world.GameRules: named rules kept as strings.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    private final Map<String, String> rules = new HashMap<>();

    public GameRules() {
        // Unset rules read false; vanilla starts many of them, such as doMobSpawning, true.
        rules.put("doTileDrops", "true");
        rules.put("doMobLoot", "true");
        rules.put("mobGriefing", "true");
    }

    /** setOrCreateGameRule */
    public void func_82764_b(String name, String value) {
        rules.put(name, value);
    }

    /** getBoolean */
    public boolean func_82766_b(String name) {
        return Boolean.parseBoolean(rules.get(name));
    }

}
