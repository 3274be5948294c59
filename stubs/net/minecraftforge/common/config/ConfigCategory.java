// Stand-in for Forge's net.minecraftforge.common.config.ConfigCategory: the properties of one category, in order.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigCategory {
    private final String name;
    private final Map<String, Property> properties = new LinkedHashMap<>();

    public ConfigCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean containsKey(String key) {
        return properties.containsKey(key);
    }

    public Property get(String key) {
        return properties.get(key);
    }

    public void put(String key, Property property) {
        properties.put(key, property);
    }

    public List<Property> getOrderedValues() {
        return new ArrayList<>(properties.values());
    }

    /** Only the config screen reads the flag, and this stand-in draws none. */
    public ConfigCategory setRequiresMcRestart(boolean requiresMcRestart) {
        return this;
    }

    /**
     * Only property changes count here, where Forge's category also reports its own changed flag.
     */
    public boolean hasChanged() {
        for (Property property : properties.values()) {
            if (property.hasChanged()) {
                return true;
            }
        }
        return false;
    }
}
