// Stand-in for Forge's net.minecraftforge.common.config.Configuration: reads and writes the Forge config file
// format (typed "T:name=value" lines and "T:name <" lists inside "category { }" blocks).
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Configuration {
    private static final String NEW_LINE = System.lineSeparator();

    private final File file;
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        load();
    }

    public void load() {
        categories.clear();
        if (file == null || !file.exists()) {
            return;
        }
        try {
            ConfigCategory category = null;
            String listType = null;
            String listName = null;
            List<String> listValues = null;
            for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String line = raw.trim();
                if (listValues != null) {
                    if (line.equals(">")) {
                        category.put(listName, new Property(listName, listValues.toArray(new String[0]), Property.Type.tryParse(listType.charAt(0))));
                        listValues = null;
                    } else {
                        listValues.add(line);
                    }
                } else if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                } else if (line.endsWith("{")) {
                    category = getCategory(unquote(line.substring(0, line.length() - 1).trim()));
                } else if (line.equals("}")) {
                    // Any closing brace drops the current category, so entries after a nested
                    // block's end are skipped; Forge's format nests child categories inside their
                    // parent's braces.
                    category = null;
                } else if (category != null && line.length() > 2 && line.charAt(1) == ':') {
                    if (line.endsWith("<")) {
                        listType = line.substring(0, 1);
                        listName = unquote(line.substring(2, line.length() - 1).trim());
                        listValues = new ArrayList<>();
                    } else if (line.indexOf('=') > 2) {
                        int equals = line.indexOf('=');
                        String name = unquote(line.substring(2, equals));
                        category.put(name, new Property(name, line.substring(equals + 1), Property.Type.tryParse(line.charAt(0))));
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Error while reading config file " + file, e);
        }
    }

    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file").append(NEW_LINE).append(NEW_LINE);
        for (ConfigCategory category : categories.values()) {
            out.append(quote(category.getName())).append(" {").append(NEW_LINE);
            for (Property property : category.getOrderedValues()) {
                if (property.getComment() != null && !property.getComment().isEmpty()) {
                    for (String commentLine : property.getComment().split("\n")) {
                        out.append("    # ").append(commentLine).append(NEW_LINE);
                    }
                }
                out.append("    ").append(property.getType().getID()).append(':').append(quote(property.getName()));
                if (property.isList()) {
                    out.append(" <").append(NEW_LINE);
                    for (String value : property.getStringList()) {
                        out.append("        ").append(value).append(NEW_LINE);
                    }
                    out.append("     >").append(NEW_LINE);
                } else {
                    out.append('=').append(property.getString()).append(NEW_LINE);
                }
                out.append(NEW_LINE);
            }
            out.append('}').append(NEW_LINE).append(NEW_LINE);
        }
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException("Error while writing config file " + file, e);
        }
        for (ConfigCategory category : categories.values()) {
            for (Property property : category.getOrderedValues()) {
                property.resetChangedState();
            }
        }
        changed = false;
    }

    public boolean hasChanged() {
        if (changed) {
            return true;
        }
        for (ConfigCategory category : categories.values()) {
            if (category.hasChanged()) {
                return true;
            }
        }
        return false;
    }

    public ConfigCategory getCategory(String category) {
        // A dotted name stays one flat category here, unlike Forge, whose getCategory splits it
        // into parent and child categories.
        return categories.computeIfAbsent(category, name -> {
            changed = true;
            return new ConfigCategory(name);
        });
    }

    public Set<String> getCategoryNames() {
        return categories.keySet();
    }

    /** The property, created with the default when missing or of another shape; the comment is updated. */
    public Property get(String category, String key, String defaultValue, String comment, Property.Type type) {
        // No default is stored on the property here, unlike Forge's get, which records it for
        // isDefault and setToDefault.
        ConfigCategory cat = getCategory(category);
        Property prop = cat.get(key);
        if (prop == null || prop.isList()) {
            prop = new Property(key, defaultValue, type);
            cat.put(key, prop);
            changed = true;
        }
        prop.setComment(comment);
        return prop;
    }

    public Property get(String category, String key, String[] defaultValues, String comment, Property.Type type) {
        ConfigCategory cat = getCategory(category);
        Property prop = cat.get(key);
        if (prop == null || !prop.isList()) {
            prop = new Property(key, defaultValues, type);
            cat.put(key, prop);
            changed = true;
        }
        prop.setComment(comment);
        return prop;
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        Property prop = get(category, name, Boolean.toString(defaultValue), comment + " [default: " + defaultValue + "]", Property.Type.BOOLEAN);
        // As Forge: a value that is not a boolean is reset to the default
        if (!prop.isBooleanValue()) {
            prop.set(defaultValue);
        }
        return prop.getBoolean(defaultValue);
    }

    public String getString(String name, String category, String defaultValue, String comment) {
        return get(category, name, defaultValue, comment + " [default: " + defaultValue + "]", Property.Type.STRING).getString();
    }

    public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
        return get(category, name, defaultValues, comment + " [default: " + String.join(", ", defaultValues) + "]", Property.Type.STRING).getStringList();
    }

    private static String quote(String name) {
        return name.matches("[A-Za-z0-9_.\\-]+") ? name : "\"" + name + "\"";
    }

    private static String unquote(String name) {
        return name.length() > 1 && name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name;
    }
}
