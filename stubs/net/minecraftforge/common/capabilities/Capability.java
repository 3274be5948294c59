// Stand-in for Forge's net.minecraftforge.common.capabilities.Capability: a typed handle for a capability.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    @SuppressWarnings("unchecked")
    public <R> R cast(T instance) {
        return (R) instance;
    }
}
