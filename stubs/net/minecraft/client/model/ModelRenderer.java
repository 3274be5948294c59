// Stand-in for Minecraft's net.minecraft.client.model.ModelRenderer: one posed part of a model; rendering is a no-op.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
    public float field_78800_c, field_78797_d, field_78798_e; // rotationPointX, Y, Z
    public float field_78795_f, field_78796_g, field_78808_h; // rotateAngleX, Y, Z
    public float field_82906_o, field_82908_p, field_82907_q; // offsetX, Y, Z
    public boolean field_78806_j = true; // showModel
    public boolean field_78807_k; // isHidden
    public List<Object> field_78804_l = new ArrayList<>(); // cubeList (no boxes are built here)
    public List<ModelRenderer> field_78805_m; // childModels

    public ModelRenderer(ModelBase model) {
        model.field_78092_r.add(this);
    }

    /** render */
    public void func_78785_a(float scale) {
    }

    /** renderWithRotation */
    public void func_78791_b(float scale) {
    }

    /** postRender */
    public void func_78794_c(float scale) {
    }
}
