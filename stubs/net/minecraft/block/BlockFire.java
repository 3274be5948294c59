// Stand-in for Minecraft's net.minecraft.block.BlockFire: fire, and how readily blocks catch and burn.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * Unlike Minecraft's fire, this stub has no age or side properties and overrides no tick method,
 * so the stored fire values are only looked up.
 */
public class BlockFire extends Block {
    private final Map<Block, Integer> encouragements = new HashMap<>();
    private final Map<Block, Integer> flammabilities = new HashMap<>();

    public BlockFire() {
        super(Material.field_151581_o);
    }

    /** setFireInfo */
    public void func_180686_a(Block block, int encouragement, int flammability) {
        encouragements.put(block, encouragement);
        flammabilities.put(block, flammability);
    }

    public int getFlammability(Block block) {
        return flammabilities.getOrDefault(block, 0);
    }

    public int getEncouragement(Block block) {
        return encouragements.getOrDefault(block, 0);
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185506_k;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }
}
