// Stand-in for Forge's net.minecraftforge.client.model.BakedModelWrapper: a baked model that passes every call to the
// model it wraps.
package net.minecraftforge.client.model;

import javax.vecmath.Matrix4f;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverrideList;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Unlike Forge's wrapper, which passes every IBakedModel call through, this stub passes on only
 * the three methods below.
 */
public abstract class BakedModelWrapper<T extends IBakedModel> implements IBakedModel {
    protected final T originalModel;

    public BakedModelWrapper(T originalModel) {
        this.originalModel = originalModel;
    }

    @Override
    public boolean func_188618_c() {
        return originalModel.func_188618_c();
    }

    @Override
    public ItemOverrideList func_188617_f() {
        return originalModel.func_188617_f();
    }

    @Override
    public Pair<? extends IBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType type) {
        return originalModel.handlePerspective(type);
    }
}
