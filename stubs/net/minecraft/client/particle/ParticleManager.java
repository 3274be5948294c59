// Stand-in for Minecraft's net.minecraft.client.particle.ParticleManager: the live particles by layer; added particles join on the
// next update, which also ticks every particle and drops the expired ones. Nothing is drawn.
package net.minecraft.client.particle;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Queue;

public class ParticleManager {
    @SuppressWarnings("unchecked")
    public final ArrayDeque<Particle>[][] field_78876_b = new ArrayDeque[4][]; // fxLayers: by layer, then 0 no depth test, 1 depth test
    private final Queue<Particle> queue = new ArrayDeque<>();

    @SuppressWarnings("unchecked")
    public ParticleManager() {
        for (int layer = 0; layer < 4; layer++) {
            field_78876_b[layer] = new ArrayDeque[]{new ArrayDeque<>(), new ArrayDeque<>()};
        }
    }

    /** addEffect */
    public void func_78873_a(Particle effect) {
        if (effect != null) {
            queue.add(effect);
        }
    }

    /** updateEffects: ticks each particle, drops the expired, then adds the queued ones (at most 16384 per list) */
    public void func_78868_a() {
        for (ArrayDeque<Particle>[] layer : field_78876_b) {
            for (ArrayDeque<Particle> particles : layer) {
                for (Iterator<Particle> it = particles.iterator(); it.hasNext(); ) {
                    Particle particle = it.next();
                    particle.func_189213_a();
                    if (!particle.func_187113_k()) {
                        it.remove();
                    }
                }
            }
        }
        for (Particle particle; (particle = queue.poll()) != null; ) {
            // This always picks the depth-test list. Minecraft picks list 0 for a particle whose
            // shouldDisableDepth is true.
            ArrayDeque<Particle> particles = field_78876_b[particle.func_70537_b()][1];
            if (particles.size() >= 16384) {
                particles.removeFirst();
            }
            particles.add(particle);
        }
    }
}
