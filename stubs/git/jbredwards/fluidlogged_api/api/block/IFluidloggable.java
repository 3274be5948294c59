// Stand-in for the Fluidlogged API mod's git.jbredwards.fluidlogged_api.api.block.IFluidloggable: a block that says
// itself which fluids it can hold.
package git.jbredwards.fluidlogged_api.api.block;

import git.jbredwards.fluidlogged_api.api.util.FluidState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IFluidloggable {
    /** By default any source fluid. */
    default boolean isFluidloggable(IBlockState state, IBlockAccess world, BlockPos pos, FluidState fluidState) {
        return fluidState.isSource();
    }
}
