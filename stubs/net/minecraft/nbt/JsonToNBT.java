// Stand-in for Minecraft's net.minecraft.nbt.JsonToNBT: reads a compound tag from its text form, as toString writes it.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class JsonToNBT {
    private static final Pattern DOUBLE = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");
    private final String text;
    private int pos;

    private JsonToNBT(String text) {
        this.text = text;
    }

    /** getTagFromJson */
    public static NBTTagCompound func_180713_a(String text) throws NBTException {
        JsonToNBT reader = new JsonToNBT(text);
        NBTBase tag = reader.value();
        reader.skip();
        if (!(tag instanceof NBTTagCompound) || reader.pos < text.length()) {
            throw new NBTException("Expected a single compound", text, reader.pos);
        }
        return (NBTTagCompound) tag;
    }

    private NBTBase value() throws NBTException {
        skip();
        if (pos >= text.length()) {
            throw new NBTException("Expected value", text, pos);
        }
        char c = text.charAt(pos);
        if (c == '{') {
            NBTTagCompound compound = new NBTTagCompound();
            pos++;
            while (!close('}')) {
                String key = string();
                expect(':');
                compound.func_74782_a(key, value());
                separator('}');
            }
            return compound;
        }
        // Only int arrays are read here; Minecraft also reads byte arrays written [B; and long
        // arrays written [L;.
        if (c == '[' && text.startsWith("[I;", pos)) {
            pos += 3;
            List<Integer> values = new ArrayList<>();
            while (!close(']')) {
                values.add(Integer.parseInt(string()));
                separator(']');
            }
            return new NBTBase.Value(11, values.stream().mapToInt(Integer::intValue).toArray());
        }
        if (c == '[') {
            NBTTagList list = new NBTTagList();
            pos++;
            while (!close(']')) {
                // Minecraft throws when an element's type differs from the list's; here
                // NBTTagList.func_74742_a drops it silently, so [1,2b] reads as a list holding
                // only the int 1.
                list.func_74742_a(value());
                separator(']');
            }
            return list;
        }
        boolean quoted = c == '"' || c == '\'';
        String token = string();
        return quoted ? new NBTBase.Value(8, token) : primitive(token);
    }

    private static NBTBase primitive(String token) {
        char suffix = Character.toLowerCase(token.charAt(token.length() - 1));
        String number = token.substring(0, token.length() - 1);
        try {
            if (suffix == 'b' && INT.matcher(number).matches()) return new NBTBase.Value(1, Byte.parseByte(number));
            if (suffix == 's' && INT.matcher(number).matches()) return new NBTBase.Value(2, Short.parseShort(number));
            if (suffix == 'l' && INT.matcher(number).matches()) return new NBTBase.Value(4, Long.parseLong(number));
            if (suffix == 'f' && DOUBLE.matcher(number).matches()) return new NBTBase.Value(5, Float.parseFloat(number));
            if (suffix == 'd' && DOUBLE.matcher(number).matches()) return new NBTBase.Value(6, Double.parseDouble(number));
            if (INT.matcher(token).matches()) return new NBTBase.Value(3, Integer.parseInt(token));
            if (DOUBLE.matcher(token).matches()) return new NBTBase.Value(6, Double.parseDouble(token));
        } catch (NumberFormatException ignored) {
            // Out of range for its type: read as text, as Minecraft does.
        }
        if ("true".equalsIgnoreCase(token) || "false".equalsIgnoreCase(token)) {
            return new NBTBase.Value(1, (byte) ("true".equalsIgnoreCase(token) ? 1 : 0));
        }
        return new NBTBase.Value(8, token);
    }

    /** A quoted string with \ escapes, or a bare run of A-Z a-z 0-9 . _ + - */
    private String string() throws NBTException {
        skip();
        StringBuilder out = new StringBuilder();
        char quote = pos < text.length() ? text.charAt(pos) : 0;
        if (quote == '"' || quote == '\'') {
            for (pos++; pos < text.length() && text.charAt(pos) != quote; pos++) {
                // Minecraft allows only a backslash or the quote character after a backslash and
                // throws otherwise; here any character after it is taken as is.
                out.append(text.charAt(pos) == '\\' && pos + 1 < text.length() ? text.charAt(++pos) : text.charAt(pos));
            }
            expect(quote);
            return out.toString();
        }
        // Character.isLetterOrDigit also accepts non-ASCII letters and digits, which Minecraft
        // requires to be quoted.
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || "._+-".indexOf(text.charAt(pos)) >= 0)) {
            out.append(text.charAt(pos++));
        }
        if (out.length() == 0) {
            throw new NBTException("Expected key or value", text, pos);
        }
        return out.toString();
    }

    private boolean close(char end) {
        skip();
        if (pos < text.length() && text.charAt(pos) == end) {
            pos++;
            return true;
        }
        return false;
    }

    private void separator(char end) throws NBTException {
        skip();
        if (pos < text.length() && text.charAt(pos) == ',') {
            pos++;
        } else if (pos >= text.length() || text.charAt(pos) != end) {
            throw new NBTException("Expected ',' or '" + end + "'", text, pos);
        }
    }

    private void expect(char c) throws NBTException {
        skip();
        if (pos >= text.length() || text.charAt(pos) != c) {
            throw new NBTException("Expected '" + c + "'", text, pos);
        }
        pos++;
    }

    private void skip() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }
}
