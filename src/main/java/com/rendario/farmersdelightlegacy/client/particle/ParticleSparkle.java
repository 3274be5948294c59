/*
 * A stationary sparkle that shows four atlas frames, one per tick, and is then removed. The frame
 * textures are added to the atlas at TextureStitchEvent.Pre, and setFrame depends on this because
 * it looks the sprites up by name.
 */
package com.rendario.farmersdelightlegacy.client.particle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(modid = "farmersdelight", value = Side.CLIENT)
public final class ParticleSparkle extends Particle {
    private static final ResourceLocation[] FRAMES = {
            new ResourceLocation("farmersdelight", "particle/sparkle_0"),
            new ResourceLocation("farmersdelight", "particle/sparkle_1"),
            new ResourceLocation("farmersdelight", "particle/sparkle_2"),
            new ResourceLocation("farmersdelight", "particle/sparkle_3")
    };

    private ParticleSparkle(World world, double x, double y, double z) {
        super(world, x, y, z);
        // The lifetime equals the frame count, 4, so each age from 0 to 3 maps to one frame.
        this.field_70547_e = FRAMES.length;
        this.field_70544_f *= 0.75f;
        this.setFrame(0);
    }

    @SubscribeEvent
    public static void registerTextures(TextureStitchEvent.Pre event) {
        for (ResourceLocation frame : FRAMES) {
            event.getMap().func_174942_a(frame);
        }
    }

    public static void spawn(World world, double x, double y, double z) {
        Minecraft.func_71410_x().field_71452_i.func_78873_a(new ParticleSparkle(world, x, y, z));
    }

    private void setFrame(int frame) {
        TextureMap map = Minecraft.func_71410_x().func_147117_R();
        this.func_187117_a(map.func_110572_b(FRAMES[frame].toString()));
    }

    /**
     * The current coordinates are copied to the previous ones and the particle never moves. Frames
     * 1 to 3 follow on the next three ticks. At age 4 it is removed before FRAMES would be indexed
     * past its end.
     */
    public void func_189213_a() {
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;
        if (++this.field_70546_d >= this.field_70547_e) {
            this.func_187112_i();
            return;
        }
        this.setFrame(this.field_70546_d);
    }

    /**
     * Layer index 1, the same index that CampfireSmokeCompat reads from the particle manager.
     */
    public int func_70537_b() {
        return 1;
    }

    /**
     * Returns one fixed value whatever partialTick is.
     */
    @Override
    public int func_189214_a(float partialTick) {
        return 15728880;
    }
}
