// Stand-in for Minecraft's net.minecraft.world.gen.feature.WorldGenHugeTrees: a tree with a 2x2 trunk.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.BlockBush;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class WorldGenHugeTrees extends WorldGenAbstractTree {
    protected final int baseHeight;
    protected int extraRandomHeight;
    protected final IBlockState woodMetadata;
    protected final IBlockState leavesMetadata;

    public WorldGenHugeTrees(boolean notify, int baseHeight, int extraRandomHeight, IBlockState wood, IBlockState leaves) {
        super(notify);
        this.baseHeight = baseHeight;
        this.extraRandomHeight = extraRandomHeight;
        this.woodMetadata = wood;
        this.leavesMetadata = leaves;
    }

    protected int getHeight(Random random) {
        int height = random.nextInt(3) + baseHeight;
        return extraRandomHeight > 1 ? height + random.nextInt(extraRandomHeight) : height;
    }

    /** ensureGrowable: room for the tree, and ground that holds a sapling under all four trunk columns' corner */
    protected boolean ensureGrowable(World world, Random random, BlockPos pos, int height) {
        if (pos.func_177956_o() < 1 || pos.func_177956_o() + height + 1 > 256) return false;
        for (int i = 0; i <= 1 + height; i++) {
            int radius = i == 0 ? 1 : 2;
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    if (!isReplaceable(world, pos.func_177982_a(x, i, z))) return false;
                }
            }
        }
        BlockPos ground = pos.func_177977_b();
        IBlockState soil = world.func_180495_p(ground);
        if (!soil.func_177230_c().canSustainPlant(soil, world, ground, EnumFacing.UP, (BlockBush) Blocks.field_150345_g) || pos.func_177956_o() < 2) {
            return false;
        }
        for (BlockPos under : new BlockPos[]{ground, ground.func_177974_f(), ground.func_177968_d(), ground.func_177968_d().func_177974_f()}) {
            IBlockState state = world.func_180495_p(under);
            state.func_177230_c().onPlantGrow(state, world, under, pos);
        }
        return true;
    }

    /** growLeavesLayerStrict: a round layer of leaves about the 2x2 trunk, only into air and leaves */
    protected void growLeavesLayerStrict(World world, BlockPos center, int width) {
        int square = width * width;
        for (int x = -width; x <= width + 1; x++) {
            for (int z = -width; z <= width + 1; z++) {
                int x1 = x - 1, z1 = z - 1;
                if (x * x + z * z <= square || x1 * x1 + z1 * z1 <= square || x * x + z1 * z1 <= square || x1 * x1 + z * z <= square) {
                    BlockPos pos = center.func_177982_a(x, 0, z);
                    Material material = world.func_180495_p(pos).func_185904_a();
                    // This stub judges air and leaves by material, whereas Forge asks the block's
                    // isAir and isLeaves, so blocks that override those checks can behave
                    // differently.
                    if (material == Material.field_151579_a || material == Material.field_151584_j) func_175903_a(world, pos, leavesMetadata);
                }
            }
        }
    }
}
