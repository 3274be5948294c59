// Stand-in for Immersive Engineering's blusunrize.immersiveengineering.api.tool.BelljarHandler: the garden cloche's
// plant handlers. A handler knows its seeds, their soil, outputs and rendered plant, and how far a plant grows per
// cloche step (full growth at 1, when the outputs are given).
package blusunrize.immersiveengineering.api.tool;

import blusunrize.immersiveengineering.api.ComparableItemStack;
import blusunrize.immersiveengineering.api.crafting.IngredientStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import net.minecraft.block.BlockCrops;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class BelljarHandler {
    private static final List<IPlantHandler> plantHandlers = new ArrayList<>();
    public static final HashMap<ComparableItemStack, IngredientStack> seedSoilMap = new HashMap<>();
    public static final HashMap<ComparableItemStack, ItemStack[]> seedOutputMap = new HashMap<>();
    public static final HashMap<ComparableItemStack, IBlockState[]> seedRenderMap = new HashMap<>();

    public static void registerHandler(IPlantHandler handler) {
        plantHandlers.add(handler);
    }

    /** The first handler that takes this seed, or null. */
    public static IPlantHandler getHandler(ItemStack seed) {
        return plantHandlers.stream().filter(handler -> handler.isValid(seed)).findFirst().orElse(null);
    }

    public interface IPlantHandler {
        boolean isValid(ItemStack seed);

        boolean isCorrectSoil(ItemStack seed, ItemStack soil);

        float getGrowthStep(ItemStack seed, ItemStack soil, float growth, TileEntity tile, float fertilizer, boolean render);

        ItemStack[] getOutput(ItemStack seed, ItemStack soil, TileEntity tile);

        IBlockState[] getRenderedPlant(ItemStack seed, ItemStack soil, float growth, TileEntity tile);
    }

    public abstract static class DefaultPlantHandler implements IPlantHandler {
        protected abstract HashSet<ComparableItemStack> getSeedSet();

        public void register(ItemStack seed, ItemStack[] output, ItemStack soil, IBlockState... render) {
            ComparableItemStack key = new ComparableItemStack(seed);
            getSeedSet().add(key);
            seedSoilMap.put(key, new IngredientStack(soil));
            seedOutputMap.put(key, output);
            seedRenderMap.put(key, render);
        }

        @Override
        public boolean isValid(ItemStack seed) {
            return !seed.func_190926_b() && getSeedSet().contains(new ComparableItemStack(seed));
        }

        @Override
        public boolean isCorrectSoil(ItemStack seed, ItemStack soil) {
            IngredientStack wanted = seedSoilMap.get(new ComparableItemStack(seed));
            return wanted != null && wanted.matches(soil);
        }

        /** A cloche grows a plant fully in 320 steps at normal fertilizer. */
        @Override
        public float getGrowthStep(ItemStack seed, ItemStack soil, float growth, TileEntity tile, float fertilizer, boolean render) {
            return .003125F * fertilizer;
        }

        @Override
        public ItemStack[] getOutput(ItemStack seed, ItemStack soil, TileEntity tile) {
            ItemStack[] output = seedOutputMap.get(new ComparableItemStack(seed));
            return output == null ? new ItemStack[0] : output;
        }
    }

    /** Vanilla-style crops: the rendered plant's age follows the growth, up to the crop's greatest age. */
    public static final DefaultPlantHandler cropHandler = new DefaultPlantHandler() {
        private final HashSet<ComparableItemStack> seeds = new HashSet<>();

        @Override
        protected HashSet<ComparableItemStack> getSeedSet() {
            return seeds;
        }

        @Override
        public IBlockState[] getRenderedPlant(ItemStack seed, ItemStack soil, float growth, TileEntity tile) {
            IBlockState[] states = seedRenderMap.get(new ComparableItemStack(seed));
            if (states == null) {
                return null;
            }
            IBlockState[] rendered = new IBlockState[states.length];
            for (int i = 0; i < states.length; i++) {
                rendered[i] = states[i];
                if (states[i].func_177230_c() instanceof BlockCrops) {
                    BlockCrops crop = (BlockCrops) states[i].func_177230_c();
                    rendered[i] = crop.func_185528_e(Math.min(crop.func_185526_g(), Math.round(crop.func_185526_g() * growth)));
                }
            }
            return rendered;
        }
    };
}
