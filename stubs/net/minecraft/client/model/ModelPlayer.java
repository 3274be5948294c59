// Stand-in for Minecraft's net.minecraft.client.model.ModelPlayer: the player model with its sleeve layers.
package net.minecraft.client.model;

public class ModelPlayer extends ModelBiped {
    public ModelRenderer field_178734_a = new ModelRenderer(this); // bipedLeftArmwear
    public ModelRenderer field_178732_b = new ModelRenderer(this); // bipedRightArmwear
}
