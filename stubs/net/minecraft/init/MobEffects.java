// Stand-in for Minecraft's net.minecraft.init.MobEffects: the game's status effects the mod gives.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {
    /**
     * Speed and strength carry none of the game's attribute modifiers here.
     */
    public static final Potion field_76424_c = new Potion(false, 8171462).func_76390_b("effect.moveSpeed"); // SPEED
    public static final Potion field_76420_g = new Potion(false, 9643043).func_76390_b("effect.damageBoost"); // STRENGTH
    public static final Potion field_76430_j = new Potion(false, 2293580).func_76390_b("effect.jump"); // JUMP_BOOST
    public static final Potion field_76429_m = new Potion(false, 10044730).func_76390_b("effect.resistance"); // RESISTANCE
}
