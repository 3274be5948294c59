// Stand-in for the Fluidlogged API mod's git.jbredwards.fluidlogged_api.api.util.FluidloggedUtils: the fluid each
// fluidlogged position holds, kept per world beside the block that holds it, and whether a state may hold a fluid.
package git.jbredwards.fluidlogged_api.api.util;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import git.jbredwards.fluidlogged_api.api.block.IFluidloggable;
import git.jbredwards.fluidlogged_api.api.event.FluidloggableEvent;
import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.common.eventhandler.Event;

public final class FluidloggedUtils {
    /** Per world: position -> the block holding a fluid there and that fluid. An entry counts only while that block stays. */
    private static final Map<IBlockAccess, Map<BlockPos, Held>> HELD = new WeakHashMap<>();

    private FluidloggedUtils() {
    }

    public static FluidState getFluidState(IBlockAccess world, BlockPos pos) {
        return getFluidState(world, pos, world.func_180495_p(pos));
    }

    /** The fluid at pos, where here is the state there: a fluid block's own fluid, else what here holds. */
    public static FluidState getFluidState(IBlockAccess world, BlockPos pos, IBlockState here) {
        Fluid fluid = FluidRegistry.lookupFluidForBlock(here.func_177230_c());
        if (fluid != null) {
            return FluidState.of(fluid, here.func_177228_b().containsKey(BlockLiquid.field_176367_b) ? here.func_177229_b(BlockLiquid.field_176367_b) : 0);
        }
        Map<BlockPos, Held> held = HELD.get(world);
        Held entry = held == null ? null : held.get(pos.func_185334_h());
        return entry != null && entry.block == here.func_177230_c() ? entry.fluidState : FluidState.EMPTY;
    }

    /**
     * Puts fluidState at pos: into the block here when that is a block, else as the fluid's own block (an empty
     * state clears it). flags are setBlockState's: 1 notifies neighbours, 2 sends the change to clients.
     */
    public static boolean setFluidState(World world, BlockPos pos, IBlockState here, FluidState fluidState, int flags) {
        pos = pos.func_185334_h();
        Map<BlockPos, Held> held = HELD.computeIfAbsent(world, key -> new HashMap<>());
        held.remove(pos);
        Block block = here.func_177230_c();
        boolean bare = world.func_175623_d(pos) || FluidRegistry.lookupFluidForBlock(block) != null;
        if (fluidState.isEmpty()) {
            return !bare || world.func_175623_d(pos) || world.func_180501_a(pos, net.minecraft.init.Blocks.field_150350_a.func_176223_P(), flags);
        }
        if (bare) {
            return world.func_180501_a(pos, fluidState.getFluid().getBlock().func_176223_P(), flags);
        }
        held.put(pos, new Held(block, fluidState));
        if ((flags & 2) != 0) {
            world.func_184138_a(pos, here, here, flags);
        }
        if ((flags & 1) != 0) {
            world.func_175685_c(pos, block, false);
        }
        return true;
    }

    /**
     * Whether state at pos may hold fluidState: listeners of FluidloggableEvent decide first (ALLOW or DENY), else
     * the block itself when it is IFluidloggable. Nothing holds an empty fluid.
     */
    public static boolean isStateFluidloggable(IBlockState state, World world, BlockPos pos, FluidState fluidState) {
        if (fluidState.isEmpty()) {
            return false;
        }
        FluidloggableEvent event = new FluidloggableEvent(state, world, pos, fluidState);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getResult() != Event.Result.DEFAULT) {
            return event.getResult() == Event.Result.ALLOW;
        }
        return state.func_177230_c() instanceof IFluidloggable && ((IFluidloggable) state.func_177230_c()).isFluidloggable(state, world, pos, fluidState);
    }

    /** Whether two fluids count as the same: the same fluid, name or fluid block. */
    public static boolean isCompatibleFluid(Fluid first, Fluid second) {
        return first != null && second != null && (first == second || first.getName().equals(second.getName())
                || (first.getBlock() != null && first.getBlock() == second.getBlock()));
    }

    private static final class Held {
        final Block block;
        final FluidState fluidState;

        Held(Block block, FluidState fluidState) {
            this.block = block;
            this.fluidState = fluidState;
        }
    }
}
