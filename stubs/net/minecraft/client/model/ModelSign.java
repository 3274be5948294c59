// Stand-in for Minecraft's net.minecraft.client.model.ModelSign: a sign's board and post; nothing is drawn.
package net.minecraft.client.model;

public class ModelSign extends ModelBase {
    public ModelRenderer field_78166_a = new ModelRenderer(this); // signBoard
    public ModelRenderer field_78165_b = new ModelRenderer(this); // signStick

    /** renderSign */
    public void func_78164_a() {
        field_78166_a.func_78785_a(0.0625F);
        field_78165_b.func_78785_a(0.0625F);
    }
}
