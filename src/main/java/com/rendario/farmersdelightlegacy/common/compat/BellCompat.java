/*
 * Rings bells from two mods that are identified by registry name. ring rejects other blocks and
 * returns true on the client without acting. On the server it derives a strike direction from the
 * state and passes it to the bell of whichever mod owns the id. Each nested class calls only its
 * own mod's types.
 */
package com.rendario.farmersdelightlegacy.common.compat;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import thedarkcolour.futuremc.registry.FSounds;
import thedarkcolour.futuremc.tile.BellTileEntity;

import xy177.farmersfuturedelight.common.block.BlockBell;
import xy177.farmersfuturedelight.common.tile.TileEntityBell;

/** Uniform bell-state detection and activation for future-mc / FFD bells. */
public final class BellCompat {

    private static final ResourceLocation FUTURE_MC = new ResourceLocation("futuremc", "bell");
    private static final ResourceLocation FFD = new ResourceLocation("farmers_future_delight", "bell");

    private BellCompat() {
    }

    public static boolean isBell(IBlockState state) {
        ResourceLocation id = state.func_177230_c().getRegistryName();
        return FUTURE_MC.equals(id) || FFD.equals(id);
    }

    public static boolean ring(World world, BlockPos pos, IBlockState state) {
        if (!isBell(state)) {
            return false;
        }
        if (world.field_72995_K) {
            return true;
        }

        // NORTH is used when the state has no EnumFacing property named facing; otherwise that
        // facing is rotated clockwise, so NORTH becomes EAST.
        EnumFacing facing = EnumFacing.NORTH;
        for (IProperty<?> property : state.func_177227_a()) {
            if ("facing".equals(property.func_177701_a()) && state.func_177229_b(property) instanceof EnumFacing) {
                facing = ((EnumFacing) state.func_177229_b(property)).func_176746_e();
                break;
            }
        }

        // Anything that is not the farmers_future_delight id is, after isBell, the futuremc bell.
        return FFD.equals(state.func_177230_c().getRegistryName())
                ? FutureDelightBell.ring(world, pos, state, facing)
                : FutureMcBell.ring(world, pos, facing);
    }

    private static final class FutureDelightBell {

        /**
         * Returns false unless both the block class and its tile entity match. BlockBell.ring
         * handles all effects, and no sound is played here.
         */
        private static boolean ring(World world, BlockPos pos, IBlockState state, EnumFacing facing) {
            if (!(state.func_177230_c() instanceof BlockBell) || !(world.func_175625_s(pos) instanceof TileEntityBell)) {
                return false;
            }
            ((BlockBell) state.func_177230_c()).ring(world, pos, facing);
            return true;
        }
    }

    private static final class FutureMcBell {

        private static boolean ring(World world, BlockPos pos, EnumFacing facing) {
            TileEntity tileEntity = world.func_175625_s(pos);
            if (!(tileEntity instanceof BellTileEntity)) {
                return false;
            }

            ((BellTileEntity) tileEntity).ring(facing);
            // Plays after the tile entity rings, with a null player so every nearby player hears
            // it, at volume 2.0 and pitch 1.0.
            world.func_184133_a(null, pos, FSounds.INSTANCE.getBELL_RING(), SoundCategory.BLOCKS, 2.0f, 1.0f);
            return true;
        }
    }
}
