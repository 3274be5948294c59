// Stand-in for the Fluidlogged API mod's git.jbredwards.fluidlogged_api.api.event.FluidloggableEvent: asks whether a
// state at a position may hold a fluid; ALLOW or DENY decides, DEFAULT leaves it to the block.
package git.jbredwards.fluidlogged_api.api.event;

import git.jbredwards.fluidlogged_api.api.util.FluidState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

@Event.HasResult
public class FluidloggableEvent extends Event {
    public final IBlockState state;
    public final FluidState fluidState;

    /**
     * Drops world and pos, which the Fluidlogged API's event keeps for listeners.
     */
    public FluidloggableEvent(IBlockState state, World world, BlockPos pos, FluidState fluidState) {
        this.state = state;
        this.fluidState = fluidState;
    }
}
