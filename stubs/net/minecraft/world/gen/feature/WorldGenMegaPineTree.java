// Stand-in for Minecraft's net.minecraft.world.gen.feature.WorldGenMegaPineTree: the giant taiga pine, which turns the
// ground around it to podzol.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenMegaPineTree extends WorldGenHugeTrees {
    private static final IBlockState PODZOL = Blocks.field_150346_d.func_176223_P().func_177226_a(BlockDirt.field_176386_a, BlockDirt.DirtType.PODZOL);
    private final boolean useBaseHeight;

    public WorldGenMegaPineTree(boolean notify, boolean useBaseHeight) {
        // Default log and leaf states here; the game builds this tree of spruce logs and
        // non-decaying spruce leaves.
        super(notify, 13, 15, Blocks.field_150364_r.func_176223_P(), Blocks.field_150362_t.func_176223_P());
        this.useBaseHeight = useBaseHeight;
    }

    @Override
    public boolean func_180709_b(World world, Random random, BlockPos position) {
        int height = getHeight(random);
        if (!ensureGrowable(world, random, position, height)) return false;
        // The crown: leaf layers that widen downwards from the top.
        int top = position.func_177956_o() + height, depth = random.nextInt(5) + (useBaseHeight ? baseHeight : 3), last = 0;
        for (int y = top - depth; y <= top; y++) {
            int fromTop = top - y, width = (int) Math.floor((float) fromTop / depth * 3.5F);
            growLeavesLayerStrict(world, new BlockPos(position.func_177958_n(), y, position.func_177952_p()),
                    width + (fromTop > 0 && width == last && (y & 1) == 0 ? 1 : 0));
            last = width;
        }
        for (int i = 0; i < height; i++) {
            for (BlockPos pos : new BlockPos[]{position.func_177982_a(0, i, 0), position.func_177982_a(1, i, 0), position.func_177982_a(1, i, 1), position.func_177982_a(0, i, 1)}) {
                Material material = world.func_180495_p(pos).func_185904_a();
                if ((pos.equals(position.func_177981_b(i)) || i < height - 1) && (material == Material.field_151579_a || material == Material.field_151584_j)) {
                    func_175903_a(world, pos, woodMetadata);
                }
            }
        }
        return true;
    }

    /** generateSaplings: podzol patches at the four corners of the trunk and a few more on a ring around it */
    @Override
    public void func_180711_a(World world, Random random, BlockPos pos) {
        placePodzolCircle(world, pos.func_177982_a(-1, 0, -1));
        placePodzolCircle(world, pos.func_177982_a(2, 0, -1));
        placePodzolCircle(world, pos.func_177982_a(-1, 0, 2));
        placePodzolCircle(world, pos.func_177982_a(2, 0, 2));
        for (int i = 0; i < 5; i++) {
            int draw = random.nextInt(64), x = draw % 8, z = draw / 8;
            if (x == 0 || x == 7 || z == 0 || z == 7) placePodzolCircle(world, pos.func_177982_a(-3 + x, 0, -3 + z));
        }
    }

    private void placePodzolCircle(World world, BlockPos center) {
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                if (Math.abs(x) != 2 || Math.abs(z) != 2) placePodzolAt(world, center.func_177982_a(x, 0, z));
            }
        }
    }

    // The first ground from two above to three below that holds a sapling becomes podzol.
    private void placePodzolAt(World world, BlockPos pos) {
        for (int i = 2; i >= -3; i--) {
            BlockPos at = pos.func_177981_b(i);
            IBlockState state = world.func_180495_p(at);
            // The game turns only grass and dirt into podzol; this stub takes any block that can
            // hold a sapling.
            if (state.func_177230_c().canSustainPlant(state, world, at, EnumFacing.UP, (BlockBush) Blocks.field_150345_g)) {
                func_175903_a(world, at, PODZOL);
                return;
            }
            if (state.func_185904_a() != Material.field_151579_a && i < 0) return;
        }
    }
}
