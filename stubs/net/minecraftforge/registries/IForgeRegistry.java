// Stand-in for Forge's net.minecraftforge.registries.IForgeRegistry: entries kept by name, in registration order.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

/**
 * A concrete class here, where Forge's IForgeRegistry is an interface implemented by its
 * registries.
 */
public class IForgeRegistry<V extends IForgeRegistryEntry<V>> implements Iterable<V> {
    private final Class<V> type;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public IForgeRegistry(Class<V> type) {
        this.type = type;
    }

    public Class<V> getRegistrySuperType() {
        return type;
    }

    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null) {
            throw new IllegalArgumentException("Can't use a null-name for the registry, object " + value);
        }
        if (entries.containsKey(name)) {
            throw new IllegalArgumentException("The name " + name + " has been registered twice");
        }
        entries.put(name, value);
        onAdd(value);
    }

    /** Called for each entry as it is registered. */
    protected void onAdd(V value) {
    }

    public boolean containsKey(ResourceLocation key) {
        return entries.containsKey(key);
    }

    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }

    public Set<ResourceLocation> getKeys() {
        return entries.keySet();
    }

    public List<V> getValues() {
        return new ArrayList<>(entries.values());
    }

    @Override
    public java.util.Iterator<V> iterator() {
        return entries.values().iterator();
    }
}
