// Stand-in for Minecraft's net.minecraft.entity.ai.EntityAISit: a tamed animal told to sit stays where it is.
package net.minecraft.entity.ai;

import net.minecraft.entity.passive.EntityTameable;

public class EntityAISit extends EntityAIBase {
    private final EntityTameable tameable;
    private boolean isSitting;

    public EntityAISit(EntityTameable tameable) {
        this.tameable = tameable;
    }

    @Override
    public boolean func_75250_a() {
        // Vanilla also refuses in water, in the air, or when a nearby owner is attacked.
        return tameable.func_70909_n() && isSitting;
    }

    @Override
    public void func_75249_e() {
        tameable.func_70661_as().func_75499_g();
    }

    /** setSitting */
    public void func_75270_a(boolean sitting) {
        isSitting = sitting;
    }
}
