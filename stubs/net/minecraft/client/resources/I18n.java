// Stand-in for Minecraft's net.minecraft.client.resources.I18n: formats the translated text of a key.
package net.minecraft.client.resources;

public class I18n {
    /** format: the translated text of the key, formatted with the arguments; the key itself when unknown. */
    public static String func_135052_a(String key, Object... args) {
        String pattern = net.minecraft.util.text.translation.I18n.func_74838_a(key);
        try {
            return String.format(pattern, args);
        } catch (java.util.IllegalFormatException e) {
            return "Format error: " + pattern;
        }
    }
}
