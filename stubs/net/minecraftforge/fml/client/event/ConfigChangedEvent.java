// Stand-in for Forge's net.minecraftforge.fml.client.event.ConfigChangedEvent: posted when a config screen is confirmed.
package net.minecraftforge.fml.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

@Event.HasResult
public class ConfigChangedEvent extends Event {
    private final String modID;

    /**
     * The config id and both flags are dropped here, unlike Forge, which keeps them for
     * getConfigID, isWorldRunning and isRequiresMcRestart.
     */
    public ConfigChangedEvent(String modID, String configID, boolean isWorldRunning, boolean requiresMcRestart) {
        this.modID = modID;
    }

    public String getModID() {
        return modID;
    }

    public static class OnConfigChangedEvent extends ConfigChangedEvent {
        public OnConfigChangedEvent(String modID, String configID, boolean isWorldRunning, boolean requiresMcRestart) {
            super(modID, configID, isWorldRunning, requiresMcRestart);
        }
    }

    public static class PostConfigChangedEvent extends ConfigChangedEvent {
        public PostConfigChangedEvent(String modID, String configID, boolean isWorldRunning, boolean requiresMcRestart) {
            super(modID, configID, isWorldRunning, requiresMcRestart);
        }
    }
}
