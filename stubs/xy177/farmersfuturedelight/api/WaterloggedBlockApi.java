// Stand-in for the Farmers Future Delight mod's xy177.farmersfuturedelight.api.WaterloggedBlockApi: the universal
// "waterlogged" property any block's state container can carry, and the fluid each waterlogged position holds, kept
// per world (water unless another fluid was recorded).
package xy177.farmersfuturedelight.api;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public final class WaterloggedBlockApi {
    public static final PropertyBool UNIVERSAL_WATERLOGGED = PropertyBool.func_177716_a("waterlogged");
    private static final Map<IBlockAccess, Map<BlockPos, Fluid>> CONTAINED = new WeakHashMap<>();

    private WaterloggedBlockApi() {
    }

    /** Every registered block whose state container carries the property starts dry: its default state is unwaterlogged. */
    public static void prepareUniversalStateCarriers(IForgeRegistry<Block> registry) {
        try {
            Method setDefaultState = Block.class.getDeclaredMethod("func_180632_j", IBlockState.class);
            setDefaultState.setAccessible(true);
            for (Block block : registry) {
                IBlockState state = block.func_176223_P();
                if (hasUniversalWaterloggedProperty(state) && state.func_177229_b(UNIVERSAL_WATERLOGGED)) {
                    setDefaultState.invoke(block, state.func_177226_a(UNIVERSAL_WATERLOGGED, false));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean hasUniversalWaterloggedProperty(IBlockState state) {
        return state.func_177227_a().contains(UNIVERSAL_WATERLOGGED);
    }

    /** Whether the state at pos is waterlogged, as its block says when it is an IWaterloggableBlock. */
    public static boolean isWaterlogged(IBlockAccess world, BlockPos pos) {
        return isWaterloggedState(world.func_180495_p(pos));
    }

    private static boolean isWaterloggedState(IBlockState state) {
        Block block = state.func_177230_c();
        if (block instanceof IWaterloggableBlock) {
            return ((IWaterloggableBlock) block).isWaterloggedState(state);
        }
        return hasUniversalWaterloggedProperty(state) && state.func_177229_b(UNIVERSAL_WATERLOGGED);
    }

    /** The fluid a waterlogged state at pos holds: the recorded one, else water; null when not waterlogged. */
    private static Fluid containedFluid(IBlockAccess world, BlockPos pos, IBlockState state) {
        if (!isWaterloggedState(state)) {
            return null;
        }
        Map<BlockPos, Fluid> contained = CONTAINED.get(world);
        Fluid fluid = contained == null ? null : contained.get(pos.func_185334_h());
        return fluid == null ? FluidRegistry.WATER : fluid;
    }

    /** A still water block (level 0) or a block waterlogged with water. */
    public static boolean isWaterSource(IBlockAccess world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        if (FluidRegistry.lookupFluidForBlock(state.func_177230_c()) == FluidRegistry.WATER) {
            return state.func_177229_b(BlockLiquid.field_176367_b) == 0;
        }
        return containedFluid(world, pos, state) == FluidRegistry.WATER;
    }

    /** Any water block, or a block waterlogged with water. */
    public static boolean containsWater(IBlockAccess world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        return FluidRegistry.lookupFluidForBlock(state.func_177230_c()) == FluidRegistry.WATER || containedFluid(world, pos, state) == FluidRegistry.WATER;
    }

    public static void recordContainedFluid(World world, BlockPos pos, Fluid fluid) {
        CONTAINED.computeIfAbsent(world, key -> new HashMap<>()).put(pos.func_185334_h(), fluid);
    }

    /** How often the fluid's block updates, in ticks. */
    public static int fluidTickRate(World world, Fluid fluid) {
        return fluid.getBlock().func_149738_a(world);
    }

    /** Removes the block at pos, leaving the fluid it held (if state is waterlogged) as that fluid's block, else air. */
    public static boolean restoreFluid(World world, BlockPos pos, IBlockState state, int flags) {
        Fluid fluid = containedFluid(world, pos, state);
        Map<BlockPos, Fluid> contained = CONTAINED.get(world);
        if (contained != null) {
            contained.remove(pos.func_185334_h());
        }
        IBlockState left = fluid != null && fluid.getBlock() != null ? fluid.getBlock().func_176223_P() : Blocks.field_150350_a.func_176223_P();
        return world.func_180501_a(pos, left, flags);
    }
}
