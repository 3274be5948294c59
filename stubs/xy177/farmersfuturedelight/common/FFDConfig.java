// Stand-in for the Farmers Future Delight mod's xy177.farmersfuturedelight.common.FFDConfig: its settings, as plain
// settable fields.
package xy177.farmersfuturedelight.common;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;

public final class FFDConfig {
    /** Whether blocks carry the universal waterlogged property; read when blocks are created. */
    public static boolean waterlogging = true;
    /** Names of fluids that may not be held by waterloggable blocks. */
    public static final Set<String> disallowedFluids = new HashSet<>();

    private FFDConfig() {
    }

    public static boolean isWaterloggingEnabled() {
        return waterlogging;
    }

    public static boolean isFluidAllowed(World world, Fluid fluid) {
        return fluid != null && !disallowedFluids.contains(fluid.getName());
    }
}
