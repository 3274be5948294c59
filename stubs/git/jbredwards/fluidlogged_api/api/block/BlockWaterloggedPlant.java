// Stand-in for the Fluidlogged API mod's git.jbredwards.fluidlogged_api.api.block.BlockWaterloggedPlant: a plant that
// always stands in its parent fluid: it is placed into a source of it, holds it, and leaves it behind when removed.
package git.jbredwards.fluidlogged_api.api.block;

import git.jbredwards.fluidlogged_api.api.util.FluidState;
import git.jbredwards.fluidlogged_api.api.util.FluidloggedUtils;
import net.minecraft.block.BlockBush;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;

public class BlockWaterloggedPlant extends BlockBush implements IFluidloggable {
    /** The fluid the plant lives in. */
    protected Fluid parentFluid;

    public BlockWaterloggedPlant(Material material) {
        super(material);
    }

    /** Holds only its parent fluid (or one compatible with it). */
    @Override
    public boolean isFluidloggable(IBlockState state, IBlockAccess world, BlockPos pos, FluidState fluidState) {
        return !fluidState.isEmpty() && FluidloggedUtils.isCompatibleFluid(parentFluid, fluidState.getFluid());
    }

    /** canPlaceBlockAt: into a replaceable source of the parent fluid, on soil. */
    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        FluidState here = FluidloggedUtils.getFluidState(world, pos);
        return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos) && here.isSource()
                && isFluidloggable(func_176223_P(), world, pos, here) && func_185514_i(world.func_180495_p(pos.func_177977_b()));
    }

    /** onBlockAdded: the plant holds its parent fluid from the start. */
    @Override
    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
        if (parentFluid != null && FluidloggedUtils.getFluidState(world, pos, state).isEmpty()) {
            FluidloggedUtils.setFluidState(world, pos, state, FluidState.of(parentFluid), 2);
        }
    }

    /** breakBlock: where air replaced the plant, the fluid it held stays as its own block. */
    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        FluidState held = FluidloggedUtils.getFluidState(world, pos, state);
        super.func_180663_b(world, pos, state);
        if (!held.isEmpty() && world.func_175623_d(pos)) {
            FluidloggedUtils.setFluidState(world, pos, world.func_180495_p(pos), held, 3);
        }
    }
}
