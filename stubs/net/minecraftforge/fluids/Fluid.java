// Stand-in for Forge's net.minecraftforge.fluids.Fluid: a named fluid and the block that is its source in the world.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

public class Fluid {
    /** One bucket, in millibuckets. */
    public static final int BUCKET_VOLUME = 1000;
    protected final String fluidName;
    protected Block block;

    /**
     * The still and flowing texture locations are ignored here, unlike Forge, which stores them
     * for getStill and getFlowing.
     */
    public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing) {
        this.fluidName = fluidName.toLowerCase(java.util.Locale.ENGLISH);
    }

    public Fluid setBlock(Block block) {
        this.block = block;
        return this;
    }

    public Block getBlock() {
        return block;
    }

    public final String getName() {
        return fluidName;
    }

    public boolean canBePlacedInWorld() {
        return block != null;
    }

    @Override
    public String toString() {
        return fluidName;
    }
}
