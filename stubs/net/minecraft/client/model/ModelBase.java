// Stand-in for Minecraft's net.minecraft.client.model.ModelBase: an entity model made of parts (nothing is drawn here).
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public abstract class ModelBase {
    public List<ModelRenderer> field_78092_r = new ArrayList<>(); // boxList

    /** copyModelAngles: the rotation and rotation point of source onto dest */
    public static void func_178685_a(ModelRenderer source, ModelRenderer dest) {
        dest.field_78795_f = source.field_78795_f;
        dest.field_78796_g = source.field_78796_g;
        dest.field_78808_h = source.field_78808_h;
        dest.field_78800_c = source.field_78800_c;
        dest.field_78797_d = source.field_78797_d;
        dest.field_78798_e = source.field_78798_e;
    }
}
