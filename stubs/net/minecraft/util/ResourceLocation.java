// Stand-in for Minecraft's net.minecraft.util.ResourceLocation: a "namespace:path" id, "minecraft" by default.
package net.minecraft.util;

import java.util.Locale;

public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String field_110626_a;
    protected final String field_110625_b;

    public ResourceLocation(String id) {
        int colon = id.indexOf(':');
        this.field_110626_a = colon < 0 ? "minecraft" : id.substring(0, colon).toLowerCase(Locale.ROOT);
        this.field_110625_b = (colon < 0 ? id : id.substring(colon + 1)).toLowerCase(Locale.ROOT);
    }

    public ResourceLocation(String namespace, String path) {
        this.field_110626_a = namespace.isEmpty() ? "minecraft" : namespace.toLowerCase(Locale.ROOT);
        this.field_110625_b = path.toLowerCase(Locale.ROOT);
    }

    /** getPath */
    public String func_110623_a() {
        return field_110625_b;
    }

    /** getNamespace */
    public String func_110624_b() {
        return field_110626_a;
    }

    @Override
    public String toString() {
        return field_110626_a + ":" + field_110625_b;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public int compareTo(ResourceLocation other) {
        // Compares the joined text rather than namespace then path as Minecraft does, so "a.b:c"
        // sorts before "a:z" here but after it in Minecraft.
        return toString().compareTo(other.toString());
    }
}
