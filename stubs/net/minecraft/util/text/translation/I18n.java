// Stand-in for Minecraft's net.minecraft.util.text.translation.I18n: server-side translation, through the client one.
package net.minecraft.util.text.translation;

public class I18n {
    /** translateToLocal */
    public static String func_74838_a(String key) {
        return net.minecraft.client.resources.I18n.func_135052_a(key);
    }

}
