/*
 * Horse feed that a player gives to a living entity whose registry id is in the configured
 * horse-feed list; any horse-type target must also be tamed. On the server it restores full health
 * and applies two fixed effects, then consumes one item from a non-creative player without
 * returning a container. It finishes with a sound and star particles. The tooltip lists the same
 * effects when the food-effect tooltip option is on.
 */
package com.rendario.farmersdelightlegacy.common.item;

import com.rendario.farmersdelightlegacy.common.Configuration;
import com.rendario.farmersdelightlegacy.common.network.PacketStarParticles;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class ItemHorseFeed extends Item {
    /**
     * These are shared templates that are copied on each feeding; 6000 ticks is five minutes. The
     * first effect has amplifier 1, one level above base.
     */
    private static final List<PotionEffect> FEEDING_EFFECTS = Arrays.asList(
            new PotionEffect(MobEffects.field_76424_c, 6000, 1),
            new PotionEffect(MobEffects.field_76430_j, 6000, 0)
    );

    public boolean func_111207_a(ItemStack stack, EntityPlayer playerIn, EntityLivingBase target, EnumHand hand) {
        ResourceLocation entityId = EntityList.func_191301_a(target);

        // This uses the same gate as dog food, but the tamed check applies to horse-type targets;
        // an untamed horse, a dead target or an unlisted entity returns false.
        if (!stack.func_190926_b() && !playerIn.func_175149_v() && !playerIn.func_184811_cZ().func_185141_a(this) && entityId != null && Arrays.asList(Configuration.horseFeedUsers).contains(entityId.toString()) && target.func_70089_S() && (!(target instanceof AbstractHorse) || (((AbstractHorse)target).func_110248_bS()))) {
            // The client only reports success; healing, effects and stack changes happen on the
            // server.
            if (target.field_70170_p.field_72995_K) {
                return true;
            } else {
                target.func_70606_j(target.func_110138_aP());

                for (PotionEffect effect : FEEDING_EFFECTS) {
                    target.func_70690_d(new PotionEffect(effect));
                }

                // Creative players keep the item; no container item is handed back in either case.
                if (!playerIn.field_71075_bZ.field_75098_d) {
                    stack.func_190918_g(1);
                }

                target.field_70170_p.func_184148_a(null, target.field_70165_t, target.field_70163_u, target.field_70161_v, SoundEvents.field_187711_cp, SoundCategory.PLAYERS, 0.8F, 0.8F);
                PacketStarParticles.send(target);
                return true;
            }
        } else {
            return false;
        }
    }

    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        if (!Configuration.foodEffectTooltip) {
            return;
        }

        tooltip.add(TextFormatting.GRAY + new TextComponentTranslation("farmersdelight.tooltip.horse_feed.when_feeding").func_150254_d());

        for (PotionEffect effect : FEEDING_EFFECTS) {
            String duration = Potion.func_188410_a(effect, 1.0F);
            String effectName = new TextComponentTranslation(effect.func_76453_d()).func_150254_d();
            // The first effect, at amplifier 1, gets the potency-1 suffix; the second, at 0, shows
            // its bare name.
            if (effect.func_76458_c() > 0) {
                effectName = effectName + " " + new TextComponentTranslation("potion.potency." + effect.func_76458_c()).func_150254_d();
            }

            TextComponentTranslation effectTooltip = new TextComponentTranslation("farmersdelight.tooltip.food.effect", effectName, duration);
            effectTooltip.func_150256_b().func_150238_a(TextFormatting.BLUE);
            tooltip.add(effectTooltip.func_150254_d());
        }

    }
}
