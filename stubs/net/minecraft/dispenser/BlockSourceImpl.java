// Stand-in for Minecraft's net.minecraft.dispenser.BlockSourceImpl: a block source read from the world at a position.
package net.minecraft.dispenser;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Unlike Minecraft's class, this one has no getX, getY or getZ giving the block's centre
 * coordinates.
 */
public class BlockSourceImpl implements IBlockSource {
    private final World world;
    private final BlockPos pos;

    public BlockSourceImpl(World world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }

    @Override
    public BlockPos func_180699_d() {
        return pos;
    }

    @Override
    public IBlockState func_189992_e() {
        return world.func_180495_p(pos);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends TileEntity> T func_150835_j() {
        return (T) world.func_175625_s(pos);
    }

    @Override
    public World func_82618_k() {
        return world;
    }
}
