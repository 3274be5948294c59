// Stand-in for Forge's net.minecraftforge.common.config.ConfigElement: a config screen entry for a category or a property.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.client.config.IConfigElement;

public class ConfigElement implements IConfigElement {
    private final ConfigCategory category;
    private final Property property;

    public ConfigElement(ConfigCategory category) {
        this.category = category;
        this.property = null;
    }

    public ConfigElement(Property property) {
        this.category = null;
        this.property = property;
    }

    @Override
    public boolean isProperty() {
        return property != null;
    }

    @Override
    public String getName() {
        return isProperty() ? property.getName() : category.getName();
    }

    @Override
    public List<IConfigElement> getChildElements() {
        if (isProperty()) {
            return null;
        }
        List<IConfigElement> children = new ArrayList<>();
        for (Property child : category.getOrderedValues()) {
            children.add(new ConfigElement(child));
        }
        return children;
    }

    @Override
    public void set(Object value) {
        // Forge's element does nothing when it wraps a category, and converts the value by the
        // property's type, where this stub always sets the text form.
        property.set(String.valueOf(value));
    }
}
