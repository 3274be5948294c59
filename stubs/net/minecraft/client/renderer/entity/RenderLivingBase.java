// Stand-in for Minecraft's net.minecraft.client.renderer.entity.RenderLivingBase: a living entity's renderer, its main
// model and layers (drawing is a no-op).
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

public abstract class RenderLivingBase<T extends EntityLivingBase> {
    protected ModelBase field_77045_g; // mainModel
    public List<LayerRenderer<T>> field_177097_h = new ArrayList<>(); // layerRenderers (public through the access transformer)

    /**
     * Takes only the model, not the render manager and shadow size that Minecraft's constructor
     * takes.
     */
    protected RenderLivingBase(ModelBase model) {
        this.field_77045_g = model;
    }

    /** getMainModel */
    public ModelBase func_177087_b() {
        return field_77045_g;
    }
}
