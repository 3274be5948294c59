// Stand-in for Forge's net.minecraftforge.fml.common.Loader: which other mods count as loaded, as the launcher says.
package net.minecraftforge.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader {
    private static final Loader INSTANCE = new Loader();
    private final Set<String> loadedMods = new HashSet<>();
    private String activeModId = "minecraft";

    public static Loader instance() {
        return INSTANCE;
    }

    public static boolean isModLoaded(String modid) {
        return INSTANCE.loadedMods.contains(modid);
    }

    /** The id of the mod whose code the loader is running; registry names without a namespace take it. */
    public String activeModId() {
        return activeModId;
    }

    public void setActiveModId(String modid) {
        activeModId = modid;
    }

    /** Called by the launcher: the mods present in this game. */
    public void setLoadedMods(Set<String> modids) {
        loadedMods.clear();
        loadedMods.addAll(modids);
    }
}
