// Stand-in for the Fluidlogged API mod's git.jbredwards.fluidlogged_api.api.util.FluidState: a fluid and its level
// (0 is a source) as found at a position, or empty.
package git.jbredwards.fluidlogged_api.api.util;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fluids.Fluid;

public final class FluidState {
    public static final FluidState EMPTY = new FluidState(null, 0);
    private final Fluid fluid;
    private final int level;

    private FluidState(Fluid fluid, int level) {
        this.fluid = fluid;
        this.level = level;
    }

    /** A source of the fluid; empty for null. */
    public static FluidState of(Fluid fluid) {
        return of(fluid, 0);
    }

    public static FluidState of(Fluid fluid, int level) {
        return fluid == null ? EMPTY : new FluidState(fluid, level);
    }

    /** The fluid at pos: a fluid block's own, else the one a fluidlogged block there holds. */
    public static FluidState get(IBlockAccess world, BlockPos pos) {
        return FluidloggedUtils.getFluidState(world, pos);
    }

    public boolean isEmpty() {
        return fluid == null;
    }

    public boolean isSource() {
        return fluid != null && level == 0;
    }

    public Fluid getFluid() {
        return fluid;
    }
}
