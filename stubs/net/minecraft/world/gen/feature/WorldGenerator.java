// Stand-in for Minecraft's net.minecraft.world.gen.feature.WorldGenerator: a feature that places its blocks into a world.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class WorldGenerator {
    private final boolean doBlockNotify;

    public WorldGenerator(boolean notify) {
        doBlockNotify = notify;
    }

    /** generate: places the feature at position; false if it does not fit there */
    public abstract boolean func_180709_b(World world, Random random, BlockPos position);

    /** setBlockAndNotifyAdequately: block updates only when the generator was made to notify */
    protected void func_175903_a(World world, BlockPos pos, IBlockState state) {
        world.func_180501_a(pos, state, doBlockNotify ? 3 : 2);
    }
}
