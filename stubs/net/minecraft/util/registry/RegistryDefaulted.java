// Stand-in for Minecraft's net.minecraft.util.registry.RegistryDefaulted: a map that answers a default for keys it lacks.
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;

public class RegistryDefaulted<K, V> {
    private final Map<K, V> values = new HashMap<>();
    private final V defaultObject;

    public RegistryDefaulted(V defaultObject) {
        this.defaultObject = defaultObject;
    }

    /** getObject */
    public V func_82594_a(K key) {
        V value = values.get(key);
        return value == null ? defaultObject : value;
    }

    /** putObject */
    public void func_82595_a(K key, V value) {
        values.put(key, value);
    }
}
