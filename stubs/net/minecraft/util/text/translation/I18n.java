// Stand-in for Minecraft's net.minecraft.util.text.translation.I18n: translates from the en_us.lang files on the class path.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class I18n {
    private static Map<String, String> translations;

    /** translateToLocal: the translated text of the key; the key itself when unknown. */
    public static String func_74838_a(String key) {
        return translations().getOrDefault(key, key);
    }

    private static synchronized Map<String, String> translations() {
        if (translations == null) {
            translations = new HashMap<>();
            try {
                // Only this one mod lang path is read, so keys from vanilla and other mods come
                // back unchanged; vanilla also rewrites %d placeholders to %s on load.
                Enumeration<URL> files = I18n.class.getClassLoader().getResources("assets/farmersdelight/lang/en_us.lang");
                while (files.hasMoreElements()) {
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            int equals = line.indexOf('=');
                            if (!line.startsWith("#") && equals > 0) {
                                translations.put(line.substring(0, equals), line.substring(equals + 1));
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return translations;
    }
}
