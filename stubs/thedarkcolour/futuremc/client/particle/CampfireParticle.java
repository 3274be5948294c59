// Stand-in for the Future MC mod's thedarkcolour.futuremc.client.particle.CampfireParticle: campfire smoke on the block
// atlas, rising slowly; signal smoke lives 280 to 329 ticks, plain smoke 80 to 129.
package thedarkcolour.futuremc.client.particle;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class CampfireParticle extends Particle {
    public CampfireParticle(World world, double x, double y, double z, boolean signal) {
        super(world, x, y, z);
        field_70547_e = world.field_73012_v.nextInt(50) + (signal ? 280 : 80);
        field_187130_j = 0.07D;
    }

    @Override
    public int func_70537_b() {
        return 1;
    }
}
