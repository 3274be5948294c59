/*
 * A star particle spawned one at a time or in bursts of five. It starts 0.3 above the given point
 * with a slight upward drift and grows to full size almost at once. It slows each tick and is
 * removed after 16 moves. scheduleBurst queues its spawns with func_152344_a and skips them when
 * no world is loaded.
 */
package com.rendario.farmersdelightlegacy.client.particle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(modid = "farmersdelight", value = Side.CLIENT)
public final class ParticleStar extends Particle {
    private static final ResourceLocation TEXTURE = new ResourceLocation("farmersdelight", "particle/star");

    private final float fullScale;

    private ParticleStar(World world, double x, double y, double z) {
        super(world, x, y + 0.3, z, 0.0, 0.0, 0.0);
        // Whatever motion the base constructor set is cut to 1%, and 0.1 is added upward.
        this.field_187129_i *= 0.01;
        this.field_187130_j = this.field_187130_j * 0.01 + 0.1;
        this.field_187131_k *= 0.01;
        this.field_70544_f *= 1.5f;
        // Full size is kept here because every render rescales field_70544_f from it.
        this.fullScale = this.field_70544_f;
        this.field_70547_e = 16;
        this.field_190017_n = false;
        this.func_187117_a(Minecraft.func_71410_x().func_147117_R().func_110572_b(TEXTURE.toString()));
    }

    @SubscribeEvent
    public static void registerTexture(TextureStitchEvent.Pre event) {
        event.getMap().func_174942_a(TEXTURE);
    }

    public static void spawn(World world, double x, double y, double z) {
        Minecraft.func_71410_x().field_71452_i.func_78873_a(new ParticleStar(world, x, y, z));
    }

    public static void scheduleBurst(double x, double y, double z, float width, float height) {
        Minecraft client = Minecraft.func_71410_x();
        client.func_152344_a(() -> {
            World world = client.field_71441_e;
            if (world == null) {
                return;
            }
            for (int i = 0; i < 5; i++) {
                // Offsets span ±width in x and z, and 0.5 to height+0.5 above y. For example,
                // width 0.5 gives x in [x-0.5, x+0.5).
                spawn(world, x + (world.field_73012_v.nextDouble() * 2.0 - 1.0) * width,
                        y + world.field_73012_v.nextDouble() * height + 0.5,
                        z + (world.field_73012_v.nextDouble() * 2.0 - 1.0) * width);
            }
        });
    }

    @Override
    public void func_180434_a(BufferBuilder buffer, Entity viewer, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        // With a lifetime of 16 the factor works out to (age + partialTicks) * 2, clamped to 1.
        // Age 0 at partialTicks 0.25 draws at half size, and from half a tick on the star is full
        // size.
        this.field_70544_f = this.fullScale * MathHelper.func_76131_a((this.field_70546_d + partialTicks) / (float) this.field_70547_e * 32.0f, 0.0f, 1.0f);
        super.func_180434_a(buffer, viewer, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
    }

    public void func_189213_a() {
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;

        // Post-increment means ages 0 to 15 move. The 17th call sees 16 and removes the particle.
        if (this.field_70546_d++ >= this.field_70547_e) {
            this.func_187112_i();
            return;
        }
        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
        // If the move left the vertical coordinate unchanged, horizontal speed gets ×1.1 before
        // the ×0.86 damping, a net 0.946. When field_187132_l is set, horizontal speed also gets
        // ×0.7.
        if (this.field_187127_g == this.field_187124_d) {
            this.field_187129_i *= 1.1;
            this.field_187131_k *= 1.1;
        }
        this.field_187129_i *= 0.86;
        this.field_187130_j *= 0.86;
        this.field_187131_k *= 0.86;
        if (this.field_187132_l) {
            this.field_187129_i *= 0.7;
            this.field_187131_k *= 0.7;
        }
    }

    public int func_70537_b() {
        return 1;
    }
}
