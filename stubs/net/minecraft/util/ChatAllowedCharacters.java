// Stand-in for Minecraft's net.minecraft.util.ChatAllowedCharacters: which characters chat and signs accept.
package net.minecraft.util;

public class ChatAllowedCharacters {
    /** isAllowedCharacter: not the section sign, not a control character, not DEL */
    public static boolean func_71566_a(char character) {
        return character != 167 && character >= ' ' && character != 127;
    }

    /** filterAllowedCharacters */
    public static String func_71565_a(String input) {
        StringBuilder filtered = new StringBuilder();
        for (char character : input.toCharArray()) {
            if (func_71566_a(character)) {
                filtered.append(character);
            }
        }
        return filtered.toString();
    }
}
