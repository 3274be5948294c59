// Stand-in for Minecraft's net.minecraft.client.model.ModelBiped: a two-legged model's arm parts.
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
    public ModelRenderer field_178723_h = new ModelRenderer(this); // bipedRightArm
    public ModelRenderer field_178724_i = new ModelRenderer(this); // bipedLeftArm
}
