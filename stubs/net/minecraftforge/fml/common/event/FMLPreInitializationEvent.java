// Stand-in for Forge's net.minecraftforge.fml.common.event.FMLPreInitializationEvent: where the mod's config lives.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File configDirectory;
    private final String modId;

    public FMLPreInitializationEvent(File configDirectory, String modId) {
        this.configDirectory = configDirectory;
        this.modId = modId;
    }

    public File getSuggestedConfigurationFile() {
        return new File(configDirectory, modId + ".cfg");
    }
}
