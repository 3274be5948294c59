/*
 * Lets rice, wild rice and any block using the static helpers carry Farmer's Future Delight's
 * universal waterlogged property when that mod's config enables waterlogging. The create methods
 * pick the waterlogged subclasses or the plain blocks when the block is constructed. The
 * subclasses add the property to their state containers and accept positions that hold a water
 * source. placeBlock, removeBlock and the bucket and state checks wrap the API, so placement
 * records the contained water and removal hands it back for restoring.
 */
package com.rendario.farmersdelightlegacy.common.compat;

import com.rendario.farmersdelightlegacy.common.block.BlockRice;
import com.rendario.farmersdelightlegacy.common.block.BlockWildRice;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDoublePlant;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import xy177.farmersfuturedelight.api.IWaterloggableBlock;
import xy177.farmersfuturedelight.api.WaterloggedBlockApi;
import xy177.farmersfuturedelight.common.FFDConfig;

/**
 * Adapter for Farmer's Future Delight's universal waterlogged state property.
 */
public final class FarmersFutureDelightWaterlogging {
    private FarmersFutureDelightWaterlogging() {}

    public static BlockRice createRice() {
        return FFDConfig.isWaterloggingEnabled() ? new WaterloggedRice() : new BlockRice();
    }

    public static BlockWildRice createWildRice() {
        return FFDConfig.isWaterloggingEnabled() ? new WaterloggedWildRice() : new BlockWildRice();
    }

    /**
     * True only when the block at pos has material field_151586_h, water is allowed there by
     * config, and the API sees a water source; all three must hold.
     */
    private static boolean canPlantInWater(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_185904_a() == Material.field_151586_h
                && FFDConfig.isFluidAllowed(world, FluidRegistry.WATER)
                && WaterloggedBlockApi.isWaterSource(world, pos);
    }

    private static final class WaterloggedRice extends BlockRice implements IWaterloggableBlock {
        @Override
        public void func_180645_a(World world, BlockPos pos, IBlockState state, Random random) {
            // Calls the parent's func_180650_b directly, skipping this class's override, so the
            // waterlogged branch below does not apply on this path.
            super.func_180650_b(world, pos, state, random);
        }

        @Override
        public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
            // Dry rice runs the parent logic. Waterlogged rice only calls removeIfUnsupported, and
            // only once func_175697_a passes with argument 1.
            if (!isWaterloggedState(state)) {
                super.func_180650_b(world, pos, state, random);
            } else if (world.func_175697_a(pos, 1)) {
                removeIfUnsupported(world, pos, state);
            }
        }

        @Override
        protected BlockStateContainer func_180661_e() {
            // The waterlogged property joins AGE and SUPPORTING, so these blocks have twice the
            // state combinations of plain BlockRice.
            return new BlockStateContainer(this, AGE, SUPPORTING,
                    WaterloggedBlockApi.UNIVERSAL_WATERLOGGED);
        }

        @Override
        public boolean func_176196_c(World world, BlockPos pos) {
            // Where func_175623_d holds, the parent rules apply. Otherwise placement needs a water
            // source here and soil below that func_185514_i accepts.
            if (world.func_175623_d(pos)) {
                return super.func_176196_c(world, pos);
            }
            return canPlantInWater(world, pos)
                    && func_185514_i(world.func_180495_p(pos.func_177977_b()));
        }

        @Override
        public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
            // Waterlogged rice only needs acceptable soil below; dry rice defers to the parent
            // check.
            return isWaterloggedState(state)
                    ? func_185514_i(world.func_180495_p(pos.func_177977_b()))
                    : super.func_180671_f(world, pos, state);
        }

        @Override
        public boolean isWaterloggedState(IBlockState state) {
            return state.func_177229_b(WaterloggedBlockApi.UNIVERSAL_WATERLOGGED);
        }

        @Override
        public IBlockState setWaterloggedState(IBlockState state, boolean waterlogged) {
            // Returns the state unchanged only when asked for true on a state that is already
            // waterlogged; every other request returns null.
            return waterlogged && isWaterloggedState(state) ? state : null;
        }
    }

    private static final class WaterloggedWildRice extends BlockWildRice
            implements IWaterloggableBlock {
        @Override
        protected BlockStateContainer func_180661_e() {
            // Adds the property next to HALF, so both halves carry it, though isWaterloggedState
            // honours it only on the lower half.
            return new BlockStateContainer(this, HALF,
                    WaterloggedBlockApi.UNIVERSAL_WATERLOGGED);
        }

        @Override
        public boolean func_176196_c(World world, BlockPos pos) {
            if (world.func_175623_d(pos)) {
                return super.func_176196_c(world, pos);
            }
            // Besides water and soil, the block above must pass func_175623_d and lie below
            // func_72800_K. For example, with a limit of 256, a lower half at y 255 is refused,
            // since 256 is not below 256.
            return canPlantInWater(world, pos)
                    && pos.func_177956_o() + 1 < world.func_72800_K()
                    && world.func_175623_d(pos.func_177984_a())
                    && func_185514_i(world.func_180495_p(pos.func_177977_b()));
        }

        @Override
        public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
            if (!isWaterloggedState(state)) {
                return super.func_180671_f(world, pos, state);
            }
            // A waterlogged lower half stays only with this block's upper half directly above it,
            // acceptable soil below, and a water source still at its own position.
            IBlockState upper = world.func_180495_p(pos.func_177984_a());
            return upper.func_177230_c() == this
                    && upper.func_177229_b(HALF) == BlockDoublePlant.EnumBlockHalf.UPPER
                    && func_185514_i(world.func_180495_p(pos.func_177977_b()))
                    && WaterloggedBlockApi.isWaterSource(world, pos);
        }

        @Override
        public boolean isWaterloggedState(IBlockState state) {
            // Only the lower half can report waterlogged, whatever the property holds on the upper
            // half.
            return state.func_177229_b(HALF) == BlockDoublePlant.EnumBlockHalf.LOWER
                    && state.func_177229_b(
                            WaterloggedBlockApi.UNIVERSAL_WATERLOGGED);
        }

        @Override
        public IBlockState setWaterloggedState(IBlockState state, boolean waterlogged) {
            // Upper halves return null; lower halves get the property set to the requested value.
            return state.func_177229_b(HALF) == BlockDoublePlant.EnumBlockHalf.LOWER
                    ? state.func_177226_a(WaterloggedBlockApi.UNIVERSAL_WATERLOGGED,
                            waterlogged)
                    : null;
        }
    }

    static void registerAll() {
        // The class itself is registered, so only static handlers such as onRegisterBlocks receive
        // events.
        MinecraftForge.EVENT_BUS.register(FarmersFutureDelightWaterlogging.class);
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRegisterBlocks(RegistryEvent.Register<Block> event) {
        // Lowest priority makes this run after higher-priority handlers of the same block registry
        // event.
        WaterloggedBlockApi.prepareUniversalStateCarriers(event.getRegistry());
    }

    static BlockStateContainer createBlockState(Block block, IProperty<?>[] properties) {
        if (!FFDConfig.isWaterloggingEnabled()) {
            return new BlockStateContainer(block, properties);
        }
        // One slot is appended for the waterlogged property. For example, two properties become a
        // three-element array with it at index 2, and the caller's array is left unchanged.
        IProperty<?>[] expanded = Arrays.copyOf(properties, properties.length + 1);
        expanded[properties.length] = WaterloggedBlockApi.UNIVERSAL_WATERLOGGED;
        return new BlockStateContainer(block, expanded);
    }

    static boolean supportsState(IBlockState state) {
        // Both the config switch and the property on this state are required, so a state without
        // the property never counts even when waterlogging is on.
        return FFDConfig.isWaterloggingEnabled()
                && WaterloggedBlockApi.hasUniversalWaterloggedProperty(state);
    }

    static boolean containsWater(IBlockAccess world, BlockPos pos) {
        return WaterloggedBlockApi.containsWater(world, pos);
    }

    static boolean canUseBucket(World world, BlockPos pos, ItemStack stack) {
        // True for item field_151131_as when water is allowed here, or for field_151133_ar when
        // the position is both waterlogged and a water source.
        return stack.func_77973_b() == Items.field_151131_as
                        && FFDConfig.isFluidAllowed(world, FluidRegistry.WATER)
                || stack.func_77973_b() == Items.field_151133_ar
                        && WaterloggedBlockApi.isWaterlogged(world, pos)
                        && WaterloggedBlockApi.isWaterSource(world, pos);
    }

    static boolean placeBlock(World world, BlockPos pos, IBlockState state, int flags) {
        // The water check runs before func_180501_a replaces the block, while the old contents of
        // pos are still in place.
        boolean waterlogged = supportsState(state)
                && FFDConfig.isFluidAllowed(world, FluidRegistry.WATER)
                && WaterloggedBlockApi.isWaterSource(world, pos);
        IBlockState placed = waterlogged
                ? state.func_177226_a(WaterloggedBlockApi.UNIVERSAL_WATERLOGGED, true)
                : state;
        // If setting the block fails, no fluid is recorded and no tick is scheduled.
        if (!world.func_180501_a(pos, placed, flags)) {
            return false;
        }
        // Only when field_72995_K is false is the water recorded in the API and a tick scheduled
        // for the placed block at water's tick rate.
        if (waterlogged && !world.field_72995_K) {
            WaterloggedBlockApi.recordContainedFluid(world, pos, FluidRegistry.WATER);
            world.func_175684_a(pos, placed.func_177230_c(),
                    WaterloggedBlockApi.fluidTickRate(world, FluidRegistry.WATER));
        }
        return true;
    }

    static boolean removeBlock(World world, BlockPos pos) {
        // Hands the current state to the API's restoreFluid with update flags 3 and returns its
        // result.
        return WaterloggedBlockApi.restoreFluid(world, pos, world.func_180495_p(pos), 3);
    }
}
