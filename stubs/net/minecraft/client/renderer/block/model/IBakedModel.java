// Stand-in for Minecraft's net.minecraft.client.renderer.block.model.IBakedModel with Forge's handlePerspective: a
// finished model; it has no quads here, as nothing is drawn.
package net.minecraft.client.renderer.block.model;

import javax.vecmath.Matrix4f;

import org.apache.commons.lang3.tuple.Pair;

public interface IBakedModel {
    /** isBuiltInRenderer: drawn by the item's own renderer instead of from quads */
    boolean func_188618_c();

    /** getOverrides */
    ItemOverrideList func_188617_f();

    /** The model to draw in a view and its transform (null for none). */
    default Pair<? extends IBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType type) {
        return Pair.of(this, null);
    }
}
