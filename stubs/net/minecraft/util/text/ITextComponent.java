// Stand-in for Minecraft's net.minecraft.util.text.ITextComponent: a chat text component, and its JSON serializer.
package net.minecraft.util.text;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Locale;
import net.minecraft.util.text.event.ClickEvent;

public interface ITextComponent {
    /** getStyle */
    Style func_150256_b();

    /** getUnformattedText */
    String func_150260_c();

    /** getFormattedText */
    String func_150254_d();

    /** createCopy */
    ITextComponent func_150259_f();

    // Writes and reads the vanilla JSON shape: {"text":...} or {"translate":...,"with":[...]}, style keys, "extra".
    class Serializer {
        private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

        /** componentToJson */
        public static String func_150696_a(ITextComponent component) {
            return GSON.toJson(toJson(component));
        }

        /** jsonToComponent */
        public static ITextComponent func_150699_a(String json) {
            if (json.trim().isEmpty()) return null;
            JsonReader reader = new JsonReader(new StringReader(json));
            reader.setLenient(false);
            try {
                JsonElement element = GSON.getAdapter(JsonElement.class).read(reader);
                return element.isJsonNull() ? null : fromJson(element);
            } catch (IOException | IllegalStateException | UnsupportedOperationException | ClassCastException exception) {
                throw new JsonSyntaxException(exception);
            }
        }

        /**
         * Always writes an object, so an unstyled string component with no siblings comes out as
         * {"text":...}, where vanilla writes a bare JSON string; score and selector components,
         * which vanilla serializes, throw here.
         */
        private static JsonElement toJson(ITextComponent component) {
            JsonObject json = new JsonObject();
            Style style = component.func_150256_b();
            for (int index = 0; index < Style.FLAG_NAMES.length; index++) {
                if (style.flags[index] != null) json.addProperty(Style.FLAG_NAMES[index], style.flags[index]);
            }
            if (style.color != null) json.addProperty("color", style.color.name().toLowerCase(Locale.ROOT));
            if (style.clickEvent != null) {
                JsonObject click = new JsonObject();
                click.addProperty("action", style.clickEvent.func_150669_a().name().toLowerCase(Locale.ROOT));
                click.addProperty("value", style.clickEvent.func_150668_b());
                json.add("clickEvent", click);
            }
            if (component instanceof TextComponentBase && !((TextComponentBase) component).siblings.isEmpty()) {
                JsonArray extra = new JsonArray();
                for (ITextComponent sibling : ((TextComponentBase) component).siblings) extra.add(toJson(sibling));
                json.add("extra", extra);
            }
            if (component instanceof TextComponentString) {
                json.addProperty("text", ((TextComponentString) component).text);
            } else if (component instanceof TextComponentTranslation) {
                TextComponentTranslation translation = (TextComponentTranslation) component;
                json.addProperty("translate", translation.key);
                if (translation.args.length > 0) {
                    JsonArray with = new JsonArray();
                    for (Object arg : translation.args) {
                        with.add(arg instanceof ITextComponent ? toJson((ITextComponent) arg) : new JsonPrimitive(String.valueOf(arg)));
                    }
                    json.add("with", with);
                }
            } else {
                throw new IllegalArgumentException("Don't know how to serialize " + component + " as a Component");
            }
            return json;
        }

        private static TextComponentBase fromJson(JsonElement json) {
            if (json.isJsonPrimitive()) return new TextComponentString(json.getAsString());
            if (json.isJsonArray()) {
                // The first element is the component, the rest become its siblings.
                TextComponentBase first = null;
                for (JsonElement element : json.getAsJsonArray()) {
                    TextComponentBase component = fromJson(element);
                    if (first == null) first = component;
                    else first.append(component);
                }
                return first;
            }
            if (!json.isJsonObject()) throw new JsonParseException("Don't know how to turn " + json + " into a Component");
            JsonObject object = json.getAsJsonObject();
            TextComponentBase component;
            if (object.has("text")) {
                component = new TextComponentString(object.get("text").getAsString());
            } else if (object.has("translate")) {
                Object[] args = new Object[0];
                if (object.has("with")) {
                    JsonArray with = object.getAsJsonArray("with");
                    args = new Object[with.size()];
                    for (int index = 0; index < args.length; index++) {
                        // A plain unstyled string argument is kept as a String.
                        TextComponentBase arg = fromJson(with.get(index));
                        boolean plain = arg instanceof TextComponentString && arg.style.isEmpty() && arg.siblings.isEmpty();
                        args[index] = plain ? ((TextComponentString) arg).text : arg;
                    }
                }
                component = new TextComponentTranslation(object.get("translate").getAsString(), args);
            } else {
                // Score and selector objects, which vanilla reads, are rejected here.
                throw new JsonParseException("Don't know how to turn " + json + " into a Component");
            }
            if (object.has("extra")) {
                JsonArray extra = object.getAsJsonArray("extra");
                if (extra.size() == 0) throw new JsonParseException("Unexpected empty array of components");
                for (JsonElement element : extra) component.append(fromJson(element));
            }
            component.setStyle(styleFromJson(object));
            return component;
        }

        /**
         * hoverEvent and insertion are neither read nor written, though vanilla's Style carries
         * both.
         */
        private static Style styleFromJson(JsonObject object) {
            Style style = new Style();
            for (int index = 0; index < Style.FLAG_NAMES.length; index++) {
                if (object.has(Style.FLAG_NAMES[index])) style.flags[index] = object.get(Style.FLAG_NAMES[index]).getAsBoolean();
            }
            if (object.has("color")) style.color = byName(TextFormatting.values(), object.get("color").getAsString());
            if (object.has("clickEvent")) {
                // An unknown action or a missing value gives no click event.
                JsonObject click = object.getAsJsonObject("clickEvent");
                ClickEvent.Action action = click.has("action") ? byName(ClickEvent.Action.values(), click.get("action").getAsString()) : null;
                if (action != null && click.has("value")) style.clickEvent = new ClickEvent(action, click.get("value").getAsString());
            }
            return style;
        }

        private static <E extends Enum<E>> E byName(E[] values, String name) {
            for (E value : values) {
                if (value.name().toLowerCase(Locale.ROOT).equals(name)) return value;
            }
            return null;
        }
    }
}
