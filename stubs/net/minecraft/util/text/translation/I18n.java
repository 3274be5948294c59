// Stand-in for Minecraft's net.minecraft.util.text.translation.I18n: server-side translation, through the client one.
package net.minecraft.util.text.translation;

public class I18n {
    /** translateToLocal */
    public static String func_74838_a(String key) {
        return net.minecraft.client.resources.I18n.func_135052_a(key);
    }

    /** translateToLocalFormatted */
    public static String func_74837_a(String key, Object... args) {
        return net.minecraft.client.resources.I18n.func_135052_a(key, args);
    }

    /** canTranslate */
    public static boolean func_94522_b(String key) {
        return net.minecraft.client.resources.I18n.func_188566_a(key);
    }
}
