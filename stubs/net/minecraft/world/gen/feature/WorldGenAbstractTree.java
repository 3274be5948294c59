// Stand-in for Minecraft's net.minecraft.world.gen.feature.WorldGenAbstractTree: a tree feature, which may afterwards
// dress the ground around it.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class WorldGenAbstractTree extends WorldGenerator {
    public WorldGenAbstractTree(boolean notify) {
        super(notify);
    }

    /** generateSaplings: what the tree does to the ground after it grew; nothing by default */
    public void func_180711_a(World world, Random random, BlockPos pos) {
    }

    /** isReplaceable: air, leaves, wood, saplings and the ground a tree grows from */
    public boolean isReplaceable(World world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();
        Material material = state.func_185904_a();
        // The game also counts vines and the second log block as replaceable; this stub does not.
        return material == Material.field_151579_a || material == Material.field_151584_j || block == Blocks.field_150349_c
                || block == Blocks.field_150346_d || block == Blocks.field_150364_r || block == Blocks.field_150345_g;
    }
}
