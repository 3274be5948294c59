// Stand-in for Forge's net.minecraftforge.common.crafting.JsonContext: the mod whose recipe files are being read.
package net.minecraftforge.common.crafting;

public class JsonContext {
    private final String modId;

    public JsonContext(String modId) {
        this.modId = modId;
    }

    /** A name without a namespace gets the mod's. */
    public String appendModId(String data) {
        return data.indexOf(':') == -1 ? modId + ":" + data : data;
    }
}
