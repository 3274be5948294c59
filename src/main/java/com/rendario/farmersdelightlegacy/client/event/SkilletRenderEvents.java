/*
 * Hooks the skillet into client rendering. At model registration the item gets a shared stack
 * renderer and its inventory model location. At model bake, the baked model at that location is
 * replaced by a SkilletBakedModel that wraps it with the same renderer. Around each player render,
 * SkilletArmPose.prepare adjusts the player's biped model and the chest and leg armor models, and
 * the Post handler restores each one. Prepare and restore must stay paired so later renders start
 * from the unmodified pose.
 */
package com.rendario.farmersdelightlegacy.client.event;

import com.rendario.farmersdelightlegacy.client.model.SkilletArmPose;
import com.rendario.farmersdelightlegacy.client.model.SkilletBakedModel;
import com.rendario.farmersdelightlegacy.client.render.SkilletItemRenderer;
import com.rendario.farmersdelightlegacy.common.registry.ModItems;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.entity.layers.LayerArmorBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(modid = "farmersdelight", value = Side.CLIENT)
public final class SkilletRenderEvents {
    /**
     * One renderer draws every cooking skillet; the cooking model tells it the view before each draw.
     */
    private static final SkilletItemRenderer RENDERER = new SkilletItemRenderer();
    /**
     * Registration and baking share this key, and both must use the same location, or the wrapped
     * model is never looked up.
     */
    private static final ModelResourceLocation SKILLET_MODEL = new ModelResourceLocation("farmersdelight:skillet", "inventory");

    private SkilletRenderEvents() {
    }

    @SubscribeEvent
    public static void registerRenderer(ModelRegistryEvent event) {
        ModItems.get("skillet").setTileEntityItemStackRenderer(RENDERER);
        // Binds the item to the model that wrapModel wraps; without it the item has no model.
        ModelLoader.setCustomModelResourceLocation(ModItems.get("skillet"), 0, SKILLET_MODEL);
    }

    /**
     * A cooking skillet is drawn by the renderer, through the same skillet model in its cooking role.
     */
    @SubscribeEvent
    public static void wrapModel(ModelBakeEvent event) {
        IBakedModel skillet = event.getModelRegistry().func_82594_a(SKILLET_MODEL);
        // Replacing the entry under the same key keeps the item binding made in registerRenderer
        // pointing at the wrapper.
        event.getModelRegistry().func_82595_a(SKILLET_MODEL, new SkilletBakedModel(skillet, skillet, RENDERER));
    }

    /**
     * Lowest priority lets other Pre handlers adjust the models first, so the skillet pose is
     * applied last and is not overwritten before the draw.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void beforePlayer(RenderPlayerEvent.Pre event) {
        SkilletArmPose.prepare(event.getRenderer().func_177087_b(), event.getEntityLiving(), event.getPartialRenderTick());
        updateArmor(event, true);
    }

    @SubscribeEvent
    public static void afterPlayer(RenderPlayerEvent.Post event) {
        SkilletArmPose.restore(event.getRenderer().func_177087_b());
        updateArmor(event, false);
    }

    /**
     * Armor layers draw with their own biped models, so the same pose is applied to their chest
     * and leg models. Otherwise chest armor would not follow the posed arm.
     */
    private static void updateArmor(RenderPlayerEvent event, boolean prepare) {
        for (LayerRenderer<?> layer : event.getRenderer().field_177097_h) {
            if (layer instanceof LayerArmorBase<?>) {
                LayerArmorBase<?> armor = (LayerArmorBase<?>) layer;
                updateArmorModel(event, armor.func_188360_a(EntityEquipmentSlot.CHEST), prepare);
                updateArmorModel(event, armor.func_188360_a(EntityEquipmentSlot.LEGS), prepare);
            }
        }
    }

    private static void updateArmorModel(RenderPlayerEvent event, ModelBase model, boolean prepare) {
        // Non-biped armor models are left untouched in both passes, so prepare and restore still
        // match.
        if (model instanceof ModelBiped) {
            if (prepare) {
                SkilletArmPose.prepare((ModelBiped) model, event.getEntityLiving(), event.getPartialRenderTick());
            } else {
                SkilletArmPose.restore((ModelBiped) model);
            }
        }
    }
}
