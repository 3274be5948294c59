/*
 * Tilts one arm of a biped model to a swinging pitch while an entity flips a skillet. prepare
 * first calls restore, so wrappers from an earlier call never nest. It then swaps one arm field,
 * and on a ModelPlayer the matching extra part, for a wrapper that holds the replaced part. Each
 * render call copies the wrapper's pose onto that part, forces the flip angle, and lets the part
 * draw.
 */
package com.rendario.farmersdelightlegacy.client.model;

import com.rendario.farmersdelightlegacy.common.item.SkilletFlip;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.math.MathHelper;

public final class SkilletArmPose extends ModelRenderer {
    /**
     * The replaced part. It still does the drawing, and restore puts it back into the model field.
     */
    private final ModelRenderer original;
    private final float angle;

    /**
     * super(model) adds the new part to the model's field_78092_r list, so it is taken out again
     * and only the wrapped part stays listed. The wrapper shares the original's cube and child
     * lists and takes its offsets, flags and pose.
     */
    private SkilletArmPose(ModelBiped model, ModelRenderer original, float angle) {
        super(model);
        model.field_78092_r.remove(this);
        this.original = original;
        this.angle = angle;
        this.field_78804_l = original.field_78804_l;
        this.field_78805_m = original.field_78805_m;
        this.field_78806_j = original.field_78806_j;
        this.field_78807_k = original.field_78807_k;
        this.field_82906_o = original.field_82906_o;
        this.field_82908_p = original.field_82908_p;
        this.field_82907_q = original.field_82907_q;
        ModelBase.func_178685_a(original, this);
    }

    /**
     * Wraps only one side per call. It picks the right-side parts when the active hand resolves to
     * RIGHT, and the left-side parts otherwise.
     */
    public static void prepare(ModelBiped model, EntityLivingBase entity, float partialTicks) {
        restore(model);
        ItemStack stack = entity.func_184607_cu();
        if (!entity.func_184587_cr() || !SkilletFlip.isFlipping(stack)) {
            return;
        }
        float progress = SkilletFlip.progress(stack, entity.field_70170_p.func_82737_E(), partialTicks);
        // One sine turn per unit of progress, converted from degrees to radians. Progress 0 gives
        // -20°, 0.25 gives -35° and 0.75 gives -5°.
        float angle = (-MathHelper.func_76126_a(progress * (float) Math.PI * 2.0f) * 15.0f - 20.0f) * (float) Math.PI / 180.0f;
        // MAIN_HAND takes the func_184591_cq side as it is. The other hand takes its opposite.
        EnumHandSide side = entity.func_184600_cs() == EnumHand.MAIN_HAND
                ? entity.func_184591_cq()
                : entity.func_184591_cq().func_188468_a();
        if (side == EnumHandSide.RIGHT) {
            model.field_178723_h = new SkilletArmPose(model, model.field_178723_h, angle);
            if (model instanceof ModelPlayer) {
                ModelPlayer player = (ModelPlayer) model;
                player.field_178732_b = new SkilletArmPose(player, player.field_178732_b, angle);
            }
        } else {
            model.field_178724_i = new SkilletArmPose(model, model.field_178724_i, angle);
            if (model instanceof ModelPlayer) {
                ModelPlayer player = (ModelPlayer) model;
                player.field_178734_a = new SkilletArmPose(player, player.field_178734_a, angle);
            }
        }
    }

    /**
     * Parts that are not wrappers pass through unchanged, so calling this when nothing is wrapped
     * has no effect.
     */
    public static void restore(ModelBiped model) {
        model.field_178723_h = unwrap(model.field_178723_h);
        model.field_178724_i = unwrap(model.field_178724_i);
        if (model instanceof ModelPlayer) {
            ModelPlayer player = (ModelPlayer) model;
            player.field_178732_b = unwrap(player.field_178732_b);
            player.field_178734_a = unwrap(player.field_178734_a);
        }
    }

    private static ModelRenderer unwrap(ModelRenderer part) {
        return part instanceof SkilletArmPose ? ((SkilletArmPose) part).original : part;
    }

    /**
     * Pose values set on the wrapper reach the part that draws. field_78795_f is then overwritten
     * with the flip angle.
     */
    private void applyPose() {
        ModelBase.func_178685_a(this, this.original);
        this.original.field_78795_f = this.angle;
        this.original.field_82906_o = this.field_82906_o;
        this.original.field_82908_p = this.field_82908_p;
        this.original.field_82907_q = this.field_82907_q;
        this.original.field_78806_j = this.field_78806_j;
        this.original.field_78807_k = this.field_78807_k;
    }

    @Override
    public void func_78785_a(float scale) {
        applyPose();
        this.original.func_78785_a(scale);
    }

    @Override
    public void func_78791_b(float scale) {
        applyPose();
        this.original.func_78791_b(scale);
    }

    @Override
    public void func_78794_c(float scale) {
        applyPose();
        this.original.func_78794_c(scale);
    }
}
