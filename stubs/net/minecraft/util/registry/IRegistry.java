// Stand-in for Minecraft's net.minecraft.util.registry.IRegistry: values kept under keys.
package net.minecraft.util.registry;

public interface IRegistry<K, V> {
    /** getObject: null when nothing is kept under the key */
    V func_82594_a(K key);

    /** putObject */
    void func_82595_a(K key, V value);
}
