/*
 * Dog food that a player feeds to a living entity whose registry id appears in the configured
 * dog-food list; a tameable target must also be tamed. On the server, feeding heals the target to
 * full health and applies three fixed effects. It then consumes one item and returns the bowl to a
 * non-creative player, plays a sound and sends star particles. The tooltip reads the same shared
 * effect list, but only when the food-effect tooltip option is on.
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
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class ItemDogFood extends ItemBowlFoodTooltip {
    /**
     * These are templates only: each feeding applies copies, so these shared instances are never
     * the ones ticked down on an entity. 6000 ticks is five minutes at 20 ticks per second.
     */
    private static final List<PotionEffect> FEEDING_EFFECTS = Arrays.asList(
            new PotionEffect(MobEffects.field_76424_c, 6000, 0),
            new PotionEffect(MobEffects.field_76420_g, 6000, 0),
            new PotionEffect(MobEffects.field_76429_m, 6000, 0)
    );

    public ItemDogFood(int amount, float saturation) {
        super(amount, saturation, false);
        func_77848_i();
    }

    public boolean func_111207_a(ItemStack stack, EntityPlayer playerIn, EntityLivingBase target, EnumHand hand) {
        ResourceLocation entityId = EntityList.func_191301_a(target);

        // Every condition must hold: a non-empty stack, a non-spectator player, no active cooldown
        // for this item, a listed entity id, a living target, and a tamed target if it is
        // tameable. A wild tameable or an unlisted mob falls through to false.
        if (!stack.func_190926_b() && !playerIn.func_175149_v() && !playerIn.func_184811_cZ().func_185141_a(this) && entityId != null && Arrays.asList(Configuration.dogFoodUsers).contains(entityId.toString()) && target.func_70089_S() && (!(target instanceof EntityTameable) || (((EntityTameable)target).func_70909_n()))) {
            // On the client the interaction is reported as handled without applying anything; only
            // the server changes the target.
            if (target.field_70170_p.field_72995_K) {
                return true;
            } else {
                // Sets health straight to the maximum rather than adding a fixed amount.
                target.func_70606_j(target.func_110138_aP());

                for (PotionEffect effect : FEEDING_EFFECTS) {
                    target.func_70690_d(new PotionEffect(effect));
                }

                if (!playerIn.field_71075_bZ.field_75098_d) {
                    // The container is looked up before the shrink, while the stack still holds
                    // this item; if the inventory has no room, the bowl is dropped in the world
                    // instead.
                    ItemStack bowl = getContainerItem(stack);
                    stack.func_190918_g(1);
                    if (!playerIn.field_71071_by.func_70441_a(bowl)) {
                        playerIn.func_71019_a(bowl, false);
                    }
                }

                target.field_70170_p.func_184148_a(null, target.field_70165_t, target.field_70163_u, target.field_70161_v, SoundEvents.field_187537_bA, SoundCategory.PLAYERS, 0.8F, 0.8F);
                PacketStarParticles.send(target);
                return true;
            }
        } else {
            return false;
        }
    }

    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        // Lines added by the superclass stay even when the effect tooltip is switched off.
        if (!Configuration.foodEffectTooltip) {
            return;
        }

        tooltip.add(TextFormatting.GRAY + new TextComponentTranslation("farmersdelight.tooltip.dog_food.when_feeding").func_150254_d());

        for (PotionEffect effect : FEEDING_EFFECTS) {
            String duration = Potion.func_188410_a(effect, 1.0F);
            String effectName = new TextComponentTranslation(effect.func_76453_d()).func_150254_d();
            // An amplifier above 0 appends the matching potency translation; all three dog food
            // effects use 0, so none of them get a suffix.
            if (effect.func_76458_c() > 0) {
                effectName = effectName + " " + new TextComponentTranslation("potion.potency." + effect.func_76458_c()).func_150254_d();
            }

            // Each line fills the effect-format key with the effect name and its formatted
            // duration, and is colored blue.
            TextComponentTranslation effectTooltip = new TextComponentTranslation("farmersdelight.tooltip.food.effect", effectName, duration);
            effectTooltip.func_150256_b().func_150238_a(TextFormatting.BLUE);
            tooltip.add(effectTooltip.func_150254_d());
        }

    }
}
