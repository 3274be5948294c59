// Stand-in for the Future MC mod's thedarkcolour.futuremc.registry.FSounds (a Kotlin object): its sound events.
package thedarkcolour.futuremc.registry;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public final class FSounds {
    public static final FSounds INSTANCE = new FSounds();
    private final SoundEvent bellRing = new SoundEvent(new ResourceLocation("futuremc", "block.bell.ring"));

    private FSounds() {
    }

    public SoundEvent getBELL_RING() {
        return bellRing;
    }
}
