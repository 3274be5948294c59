// Stand-in for Forge's net.minecraftforge.fluids.FluidStack: a registered fluid and an amount in millibuckets.
package net.minecraftforge.fluids;

public class FluidStack {
    public int amount;
    /**
     * Stored directly here; Forge's FluidStack keeps a registry delegate and returns its current
     * fluid.
     */
    private final Fluid fluid;

    public FluidStack(Fluid fluid, int amount) {
        if (fluid == null) {
            throw new IllegalArgumentException("Cannot create a fluidstack from a null fluid");
        }
        if (!FluidRegistry.isFluidRegistered(fluid)) {
            throw new IllegalArgumentException("Cannot create a fluidstack from an unregistered fluid " + fluid.getName());
        }
        this.fluid = fluid;
        this.amount = amount;
    }

    public final Fluid getFluid() {
        return fluid;
    }

    @Override
    public String toString() {
        return amount + "mb " + fluid.getName();
    }
}
