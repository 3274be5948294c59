/*
 * Resolves the skillet item to one of two baked models. If ItemSkillet.getCookingStack returns an
 * empty stack, it uses the item's own model. Otherwise it uses a wrapper around the cooking model.
 */
package com.rendario.farmersdelightlegacy.client.model;

import com.rendario.farmersdelightlegacy.client.render.SkilletItemRenderer;
import com.rendario.farmersdelightlegacy.common.item.ItemSkillet;

import java.util.Collections;

import javax.annotation.Nullable;
import javax.vecmath.Matrix4f;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.client.model.BakedModelWrapper;

import org.apache.commons.lang3.tuple.Pair;

public final class SkilletBakedModel extends BakedModelWrapper<IBakedModel> {
    private final ItemOverrideList overrides;

    public SkilletBakedModel(IBakedModel original, IBakedModel cooking, SkilletItemRenderer renderer) {
        super(original);
        // The cooking wrapper reports true from func_188618_c. In the GUI it returns the original
        // model's perspective result. For any other transform it first passes the type to
        // SkilletItemRenderer, then returns itself with the cooking model's matrix.
        IBakedModel cookingModel = new BakedModelWrapper<IBakedModel>(cooking) {
            @Override
            public boolean func_188618_c() {
                return true;
            }

            @Override
            public Pair<? extends IBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType type) {
                if (type == ItemCameraTransforms.TransformType.GUI) {
                    return original.handlePerspective(type);
                }
                renderer.setTransform(type);
                return Pair.of(this, cooking.handlePerspective(type).getRight());
            }
        };
        // No fixed overrides are listed, so handleItemState makes the choice again for each stack.
        this.overrides = new ItemOverrideList(Collections.emptyList()) {
            @Override
            public IBakedModel handleItemState(IBakedModel model, ItemStack stack, @Nullable World world,
                    @Nullable EntityLivingBase entity) {
                return ItemSkillet.getCookingStack(stack).func_190926_b() ? original : cookingModel;
            }
        };
    }

    @Override
    public ItemOverrideList func_188617_f() {
        return this.overrides;
    }
}
