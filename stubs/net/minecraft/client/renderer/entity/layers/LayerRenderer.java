// Stand-in for Minecraft's net.minecraft.client.renderer.entity.layers.LayerRenderer: an extra layer drawn over an entity.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.entity.EntityLivingBase;

/**
 * Declares no methods, unlike Minecraft's layer interface.
 */
public interface LayerRenderer<E extends EntityLivingBase> {
}
