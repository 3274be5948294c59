// Stand-in for Minecraft's net.minecraft.client.renderer.block.model.ModelResourceLocation: a model's id with its variant,
// "namespace:path#variant".
package net.minecraft.client.renderer.block.model;

import java.util.Locale;

import net.minecraft.util.ResourceLocation;

/**
 * Unlike Minecraft's class, equals and hashCode are not overridden here to take the variant into
 * account.
 */
public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(String id, String variant) {
        super(id);
        this.variant = variant.toLowerCase(Locale.ROOT);
    }

    @Override
    public String toString() {
        return super.toString() + "#" + variant;
    }
}
