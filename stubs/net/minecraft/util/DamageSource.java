// Stand-in for Minecraft's net.minecraft.util.DamageSource: the kind and cause of damage.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    public static final DamageSource field_190095_e = new DamageSource("hotFloor").func_76361_j(); // HOT_FLOOR
    /**
     * Minecraft also marks fall damage as bypassing armor; this stub keeps no such flag.
     */
    public static final DamageSource field_76379_h = new DamageSource("fall"); // FALL
    public final String field_76373_n; // damageType
    private boolean fireDamage;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }

    /** setFireDamage */
    protected DamageSource func_76361_j() {
        fireDamage = true;
        return this;
    }

    /** isFireDamage */
    public boolean func_76347_k() {
        return fireDamage;
    }

    /** getDamageType */
    public String func_76355_l() {
        return field_76373_n;
    }

    /** getImmediateSource */
    public Entity func_76364_f() {
        return null;
    }

    /** getTrueSource */
    public Entity func_76346_g() {
        return null;
    }

}
