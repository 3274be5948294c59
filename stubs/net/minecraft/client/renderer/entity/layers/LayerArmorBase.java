// Stand-in for Minecraft's net.minecraft.client.renderer.entity.layers.LayerArmorBase: the armor layer, with one model
// for leggings and one for the other armor slots.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;

public abstract class LayerArmorBase<T extends ModelBase> implements LayerRenderer<EntityLivingBase> {
    protected T modelLeggings;
    protected T modelArmor;

    /**
     * Both models are passed in here; Minecraft takes the renderer and builds them in initArmor.
     */
    protected LayerArmorBase(T modelLeggings, T modelArmor) {
        this.modelLeggings = modelLeggings;
        this.modelArmor = modelArmor;
    }

    /** getModelFromSlot */
    public T func_188360_a(EntityEquipmentSlot slot) {
        return slot == EntityEquipmentSlot.LEGS ? modelLeggings : modelArmor;
    }
}
