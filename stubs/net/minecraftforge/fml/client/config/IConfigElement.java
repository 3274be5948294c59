// Stand-in for Forge's net.minecraftforge.fml.client.config.IConfigElement: what the config screen edits.
package net.minecraftforge.fml.client.config;

import java.util.List;

public interface IConfigElement {
    boolean isProperty();

    String getName();

    List<IConfigElement> getChildElements();

    void set(Object value);
}
