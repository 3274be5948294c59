// Stand-in for Forge's net.minecraftforge.fluids.FluidRegistry: the registered fluids by name, vanilla water and lava
// first, and which fluid a block is.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;

public abstract class FluidRegistry {
    private static final Map<String, Fluid> FLUIDS = new LinkedHashMap<>();
    private static final Map<Block, Fluid> BY_BLOCK = new HashMap<>();

    public static final Fluid WATER = new Fluid("water", new ResourceLocation("blocks/water_still"), new ResourceLocation("blocks/water_flow")).setBlock(Blocks.field_150355_j);
    public static final Fluid LAVA = new Fluid("lava", new ResourceLocation("blocks/lava_still"), new ResourceLocation("blocks/lava_flow")).setBlock(Blocks.field_150353_l);

    static {
        registerFluid(WATER);
        registerFluid(LAVA);
        BY_BLOCK.put(Blocks.field_150358_i, WATER);
        BY_BLOCK.put(Blocks.field_150356_k, LAVA);
    }

    /** Registers a fluid under its name; false when the name is taken. */
    public static boolean registerFluid(Fluid fluid) {
        if (FLUIDS.containsKey(fluid.getName())) {
            return false;
        }
        FLUIDS.put(fluid.getName(), fluid);
        if (fluid.getBlock() != null) {
            BY_BLOCK.putIfAbsent(fluid.getBlock(), fluid);
        }
        return true;
    }

    public static boolean isFluidRegistered(Fluid fluid) {
        return fluid != null && FLUIDS.get(fluid.getName()) == fluid;
    }

    public static Fluid getFluid(String fluidName) {
        return FLUIDS.get(fluidName);
    }

    /** The fluid whose source or flowing block this is, or null. */
    public static Fluid lookupFluidForBlock(Block block) {
        return BY_BLOCK.get(block);
    }
}
