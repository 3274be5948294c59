// Stand-in for Forge's net.minecraftforge.fluids.FluidUtil: emptying a fluid container into the world. The only
// container here is the vanilla water bucket; the fluid goes in as its source block.
package net.minecraftforge.fluids;

import git.jbredwards.fluidlogged_api.api.util.FluidState;
import git.jbredwards.fluidlogged_api.api.util.FluidloggedUtils;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

public class FluidUtil {
    private FluidUtil() {
    }

    /** The fluid a container item holds, or null. */
    public static FluidStack getFluidContained(ItemStack container) {
        return !container.func_190926_b() && container.func_77973_b() == Items.field_151131_as ? new FluidStack(FluidRegistry.WATER, Fluid.BUCKET_VOLUME) : null;
    }

    /** Empties one of the container into the world at pos; the result holds the emptied container. */
    public static FluidActionResult tryPlaceFluid(EntityPlayer player, World world, BlockPos pos, ItemStack container, FluidStack resource) {
        // The player argument is never read here, no empty sound plays and water is never
        // vaporized in a dimension that evaporates it, unlike Forge, which plays the fluid's empty
        // sound for the player and vaporizes the fluid there instead of placing it.
        FluidStack contained = getFluidContained(container);
        // A bucket drains only whole, and only the fluid asked for.
        if (world == null || pos == null || resource == null || contained == null || container.func_190916_E() < 1
                || contained.getFluid() != resource.getFluid() || resource.amount < contained.amount
                || !tryPlaceFluid(world, pos, contained.getFluid())) {
            return FluidActionResult.FAILURE;
        }
        return new FluidActionResult(new ItemStack(Items.field_151133_ar));
    }

    private static boolean tryPlaceFluid(World world, BlockPos pos, Fluid fluid) {
        if (!fluid.canBePlacedInWorld()) {
            return false;
        }
        IBlockState dest = world.func_180495_p(pos);
        Material material = dest.func_185904_a();
        // Fluidlogged API's core-mod patch of this method: a block that can hold the fluid is fluidlogged, not replaced.
        if (Loader.isModLoaded("fluidlogged_api") && !world.func_175623_d(pos) && !material.func_76224_d()) {
            FluidState fluidState = FluidState.of(fluid);
            if (FluidloggedUtils.isStateFluidloggable(dest, world, pos, fluidState)) {
                return FluidloggedUtils.setFluidState(world, pos, dest, fluidState, 11);
            }
        }
        if (!world.func_175623_d(pos) && material.func_76220_a() && !dest.func_177230_c().func_176200_f(world, pos)) {
            return false;
        }
        return world.func_180501_a(pos, fluid.getBlock().func_176223_P(), 11);
    }
}
