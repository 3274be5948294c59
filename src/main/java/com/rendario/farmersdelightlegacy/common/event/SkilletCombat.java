/*
 * Adds skillet hit effects on the server, with a hit sound and an extra knockback of strength 0.5
 * for living attackers holding an ItemSkillet. Player and mob attack events record one Attack per
 * attacker in the shared map. The hurt event then plays the sound, and either the hurt event or a
 * later knockback event adds the extra push, depending on the recorded basePending and
 * vanillaBonus. A record only counts for the same target within the tick it was made, and the map
 * is emptied at each server tick end.
 */
package com.rendario.farmersdelightlegacy.common.event;

import com.rendario.farmersdelightlegacy.common.item.ItemSkillet;
import com.rendario.farmersdelightlegacy.common.registry.ModSounds;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod.EventBusSubscriber(modid = "farmersdelight")
public final class SkilletCombat {
    /**
     * Weak keys let removed entities be collected. The map is also cleared at every server tick
     * end, so no Attack outlives the tick it was recorded in. Only the server thread touches it:
     * client-side attack events return before it.
     */
    private static final Map<EntityLivingBase, Attack> attacks = new WeakHashMap<>();

    private SkilletCombat() {
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPlayerAttack(AttackEntityEvent event) {
        EntityPlayer player = event.getEntityPlayer();
        if (player.field_70170_p.field_72995_K) {
            return;
        }
        // Removing first means a swing that no longer qualifies, such as one with another item or
        // at a non-living target, leaves no earlier record behind.
        attacks.remove(player);
        if (usesSkillet(player) && event.getTarget() instanceof EntityLivingBase) {
            attacks.put(player, new Attack(player, (EntityLivingBase) event.getTarget(),
                    player.func_184825_o(0.5F)));
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingAttack(LivingAttackEvent event) {
        // Non-player skillet holders are recorded here at a fixed power of 1.0, and only for the
        // "mob" damage type; players go through onPlayerAttack instead.
        Entity attacker = event.getSource().func_76364_f();
        if (attacker instanceof EntityLivingBase && ! (attacker instanceof EntityPlayer)
                && "mob".equals(event.getSource().func_76355_l()) && usesSkillet((EntityLivingBase) attacker)) {
            attacks.put((EntityLivingBase) attacker,
                    new Attack((EntityLivingBase) attacker, event.getEntityLiving(), 1.0F));
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingHurt(LivingHurtEvent event) {
        Entity source = event.getSource().func_76364_f();
        if (!(source instanceof EntityLivingBase) || event.getAmount() <= 0.0F) {
            return;
        }
        EntityLivingBase attacker = (EntityLivingBase) source;
        Attack attack = attacks.get(attacker);
        // Stops unless this hurt belongs to the recorded swing in the current tick, has not
        // already been handled, and has a "player" or "mob" damage type; the damaged flag keeps a
        // second hurt in the same tick from replaying the sound.
        if (!matches(attack, attacker, event.getEntityLiving()) || attack.damaged
                || ! ("player".equals(event.getSource().func_76355_l())
                        || "mob".equals(event.getSource().func_76355_l()))) {
            return;
        }

        attack.damaged = true;
        // Power above 0.8 picks the strong sound at volume 1.0 with pitch 0.9 to 1.1; anything
        // else picks the weak sound at volume 0.8 and a fixed pitch of 0.9.
        boolean strong = attack.power > 0.8F;
        attacker.field_70170_p.func_184148_a(null, attacker.field_70165_t, attacker.field_70163_u, attacker.field_70161_v,
                strong ? ModSounds.SKILLET_ATTACK_STRONG : ModSounds.SKILLET_ATTACK_WEAK, SoundCategory.PLAYERS,
                strong ? 1.0F : 0.8F, strong ? 0.9F + attacker.func_70681_au().nextFloat() * 0.2F : 0.9F);
        // With no base knockback pending and no bonus, the push is applied right here, and the
        // applied flag it sets makes onKnockback ignore this attack afterwards.
        if (!attack.basePending && attack.vanillaBonus == 0) {
            applyExtraKnockback(attacker, attack);
        }
    }

    /**
     * Receiving canceled events lets the basePending step below clear its flag even when another
     * handler canceled the push.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
    public static void onKnockback(LivingKnockBackEvent event) {
        if (! (event.getAttacker() instanceof EntityLivingBase)) {
            return;
        }
        EntityLivingBase attacker = (EntityLivingBase) event.getAttacker();
        Attack attack = attacks.get(attacker);
        if (!matches(attack, attacker, event.getEntityLiving()) || !attack.damaged || attack.applied) {
            return;
        }
        // On the first knockback event after the damage, a bonus or a canceled event only clears
        // the flag, so the next event in the tick falls to the else branch. Otherwise the base
        // push is done by hand, the event is canceled, and the extra push is added on top.
        if (attack.basePending) {
            attack.basePending = false;
            if (attack.vanillaBonus > 0 || event.isCanceled()) {
                return;
            }
            applyBaseKnockback(event);
            event.setCanceled(true);
            applyExtraKnockback(attacker, attack);
        } else if (!event.isCanceled()) {
            attack.applied = true;
            event.setStrength(event.getStrength() + 0.5F);
            event.getEntityLiving().field_70133_I = true;
        }
    }

    private static void applyBaseKnockback(LivingKnockBackEvent event) {
        EntityLivingBase target = event.getEntityLiving();
        // Skips the push when a random double in [0, 1) falls below the target's attribute value,
        // so a value of 1.0 or more always blocks it.
        if (target.func_70681_au().nextDouble() < target.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e()) {
            return;
        }
        target.field_70160_al = true;
        // The (ratioX, ratioZ) vector is normalized. Ratios 3 and 4 give a length of 5, so at
        // strength 0.4 the halved X and Z motion drop by 0.24 and 0.32.
        double length = MathHelper.func_76133_a(event.getRatioX() * event.getRatioX()
                + event.getRatioZ() * event.getRatioZ());
        target.field_70159_w /= 2.0;
        target.field_70179_y /= 2.0;
        target.field_70159_w -= event.getRatioX() / length * event.getStrength();
        target.field_70179_y -= event.getRatioZ() / length * event.getStrength();
        // Vertical motion changes only when field_70122_E is set, and it is capped at
        // 0.4000000059604645.
        if (target.field_70122_E) {
            target.field_70181_x = Math.min(0.4000000059604645, target.field_70181_x / 2.0
                    + event.getStrength());
        }
    }

    private static void applyExtraKnockback(EntityLivingBase attacker, Attack attack) {
        // applied is set before the push, so that any knockback event this push raises returns at
        // the applied check in onKnockback and does not add again.
        attack.applied = true;
        EntityLivingBase target = attack.target;
        double x = target.field_70159_w;
        double y = target.field_70181_x;
        double z = target.field_70179_y;
        target.func_70653_a(attacker, 0.5F, MathHelper.func_76126_a(attacker.field_70177_z * 0.017453292F),
                -MathHelper.func_76134_b(attacker.field_70177_z * 0.017453292F));
        // field_70133_I is set only when the call actually changed the target's motion.
        if (x != target.field_70159_w || y != target.field_70181_x || z != target.field_70179_y) {
            target.field_70133_I = true;
        }
        // The attacker keeps 60% of its horizontal motion, and func_70031_b(false) is called on
        // it.
        attacker.field_70159_w *= 0.6;
        attacker.field_70179_y *= 0.6;
        attacker.func_70031_b(false);
    }

    private static boolean usesSkillet(EntityLivingBase attacker) {
        // Returns false whenever field_72995_K is set, so the handlers that rely on it only act on
        // the server.
        return !attacker.field_70170_p.field_72995_K
                && attacker.func_184614_ca().func_77973_b() instanceof ItemSkillet;
    }

    private static boolean matches(Attack attack, EntityLivingBase attacker, EntityLivingBase target) {
        // The identity check on the target and the tick comparison tie a record to one target and
        // one tick; usesSkillet is checked again, so switching items within the tick voids the
        // record.
        return attack != null && attack.target == target
                && attack.tick == attacker.field_70170_p.func_82737_E() && usesSkillet(attacker);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Clearing only in the END phase keeps each record alive through all events of its own
        // tick.
        if (event.phase == TickEvent.Phase.END) {
            attacks.clear();
        }
    }

    /**
     * Holds the state of one swing: a fixed target, tick, power and bonus, plus flags where
     * damaged and applied only turn true and basePending only turns false.
     */
    private static final class Attack {
        private final EntityLivingBase target;
        private final long tick;
        private final float power;
        private final int vanillaBonus;
        private boolean basePending;
        private boolean damaged;
        private boolean applied;

        private Attack(EntityLivingBase attacker, EntityLivingBase target, float power) {
            this.target = target;
            this.tick = attacker.field_70170_p.func_82737_E();
            this.power = power;
            // Adds 1 to the EnchantmentHelper value for a player whose func_70051_ag() is true at
            // power above 0.9; for example, a value of 0 with that player at power 1.0 gives 1.
            this.vanillaBonus = EnchantmentHelper.func_77501_a(attacker) + (attacker instanceof EntityPlayer
                    && attacker.func_70051_ag() && power > 0.9F ? 1 : 0);
            // True when the target's field_70172_ad is at most half its field_70771_an, for
            // example 10 against 20.
            this.basePending = target.field_70172_ad <= target.field_70771_an / 2.0F;
        }
    }
}
