// Stand-in for Forge's net.minecraftforge.fml.client.config.IConfigElement: what the config screen edits.
package net.minecraftforge.fml.client.config;

import java.util.List;

public interface IConfigElement {
    boolean isProperty();

    String getName();

    List<IConfigElement> getChildElements();

    boolean isList();

    boolean requiresMcRestart();

    Object get();

    Object[] getList();

    void set(Object value);

    void set(Object[] values);
}
