// Stand-in for Forge's net.minecraftforge.fml.client.config.GuiConfig: holds the entries; done() does what the
// screen's Done button does, posting the config-changed events for the mod. Nothing is drawn.
package net.minecraftforge.fml.client.config;

import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

public class GuiConfig extends GuiScreen {
    public final List<IConfigElement> configElements;
    public final String modID;
    public final String configID;
    public final boolean allRequireMcRestart;

    public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID, boolean allRequireWorldRestart,
                     boolean allRequireMcRestart, String title) {
        this.configElements = configElements;
        this.modID = modID;
        this.configID = null;
        this.allRequireMcRestart = allRequireMcRestart;
    }

    /** The Done button: the entries already hold their new values; tell the mod that its config changed. */
    public void done() {
        // The world-running flag is always false here, unlike Forge, which passes whether a world
        // is loaded.
        ConfigChangedEvent event = new ConfigChangedEvent.OnConfigChangedEvent(modID, configID, false, allRequireMcRestart);
        MinecraftForge.EVENT_BUS.post(event);
        if (!event.getResult().equals(net.minecraftforge.fml.common.eventhandler.Event.Result.DENY)) {
            MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.PostConfigChangedEvent(modID, configID, false, allRequireMcRestart));
        }
    }
}
