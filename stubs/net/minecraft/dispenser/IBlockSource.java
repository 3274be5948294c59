// Stand-in for Minecraft's net.minecraft.dispenser.IBlockSource: the dispenser that is firing, its world and place.
package net.minecraft.dispenser;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IBlockSource {
    /** getBlockPos */
    BlockPos func_180699_d();

    /** getBlockState */
    IBlockState func_189992_e();

    /** getBlockTileEntity */
    <T extends TileEntity> T func_150835_j();

    /** getWorld */
    World func_82618_k();
}
