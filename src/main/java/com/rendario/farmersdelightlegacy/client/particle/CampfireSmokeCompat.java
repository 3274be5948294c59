/*
 * Switches campfire smoke particles from two optional mods between plain and signal smoke, based
 * on the blocks under the campfire. At the end of each client tick it scans particle layer 1 and
 * checks only particles whose field_70546_d counter is still 0. Matching particles go to
 * updateSmoke. A lifetime of at least 280 marks signal smoke, and a switch moves field_70547_e by
 * 200.
 */
package com.rendario.farmersdelightlegacy.client.particle;

import com.rendario.farmersdelightlegacy.common.registry.BlockCategories;

import java.util.ArrayDeque;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import thedarkcolour.futuremc.client.particle.CampfireParticle;

import xy177.farmersfuturedelight.client.particle.ParticleCampfireSmoke;

@Mod.EventBusSubscriber(modid = "farmersdelight", value = Side.CLIENT)
public final class CampfireSmokeCompat {
    private CampfireSmokeCompat() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        Minecraft minecraft = Minecraft.func_71410_x();
        // The particle layers are read from field_71452_i, so this exits when the game is paused,
        // the world is missing or field_71452_i is missing.
        if (event.phase != TickEvent.Phase.END || minecraft.func_147113_T() || minecraft.field_71441_e == null || minecraft.field_71452_i == null) {
            return;
        }
        boolean futureMc = Loader.isModLoaded("futuremc");
        boolean futureDelight = Loader.isModLoaded("farmers_future_delight");
        if (!futureMc && !futureDelight) {
            return;
        }
        for (ArrayDeque<Particle> particles : minecraft.field_71452_i.field_78876_b[1]) {
            for (Particle particle : particles) {
                if (particle.field_70546_d == 0) {
                    // Each nested matcher is reached only after its mod's isModLoaded test.
                    if (futureMc && FutureMcSmoke.matches(particle)) {
                        updateSmoke(minecraft.field_71441_e, particle, "futuremc", false);
                    } else if (futureDelight && FutureDelightSmoke.matches(particle)) {
                        updateSmoke(minecraft.field_71441_e, particle, "farmers_future_delight", true);
                    }
                }
            }
        }
    }

    static void updateSmoke(World world, Particle particle, String namespace, boolean adjustAlpha) {
        AxisAlignedBB bounds = particle.func_187116_l();
        // The test position is the particle box's centre in x and z at its bottom y. That block
        // and the one below it are checked for a campfire or soul_campfire of the given namespace.
        BlockPos origin = new BlockPos((bounds.field_72340_a + bounds.field_72336_d) / 2.0, bounds.field_72338_b, (bounds.field_72339_c + bounds.field_72334_f) / 2.0);
        int sources = 0;
        boolean signal = false;
        for (int offset = 0; offset <= 1; offset++) {
            BlockPos campfire = origin.func_177979_c(offset);
            ResourceLocation id = world.func_180495_p(campfire).func_177230_c().getRegistryName();
            if (id == null || !namespace.equals(id.func_110624_b()) || !"campfire".equals(id.func_110623_a()) && !"soul_campfire".equals(id.func_110623_a())) {
                continue;
            }
            sources++;
            // A campfire gives signal smoke when the block beneath it is Blocks.field_150407_cf or
            // falls in the fdCampfireSignalSmoke category.
            signal |= world.func_180495_p(campfire.func_177977_b()).func_177230_c() == Blocks.field_150407_cf
                    || BlockCategories.contains("fdCampfireSignalSmoke", world.func_180495_p(campfire.func_177977_b()));
        }
        if (sources == 0) {
            return;
        }
        // For example, a lifetime of 100 that gains a signal becomes 300 and reads as signal from
        // then on. A lifetime of 300 that loses its signal drops back to 100.
        boolean wasSignal = particle.field_70547_e >= 280;
        // Signal smoke stays signal for a non-futuremc namespace or when both checked blocks are
        // campfires. Smoke from a single futuremc campfire can revert.
        if (sources > 1 || !"futuremc".equals(namespace)) {
            signal |= wasSignal;
        }
        if (signal != wasSignal) {
            particle.field_70547_e += signal ? 200 : -200;
        }
        if (adjustAlpha) {
            particle.func_82338_g(signal ? 0.95f : 0.9f);
        }
    }

    private static final class FutureMcSmoke {
        private static boolean matches(Particle particle) {
            return particle instanceof CampfireParticle;
        }
    }

    private static final class FutureDelightSmoke {
        private static boolean matches(Particle particle) {
            return particle instanceof ParticleCampfireSmoke;
        }
    }
}
