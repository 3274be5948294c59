// Stand-in for Forge's net.minecraftforge.common.FarmlandWaterManager: water tickets that keep farmland moist; no
// mod in this game hands any out, so only real water counts.
package net.minecraftforge.common;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class FarmlandWaterManager {
    public static boolean hasBlockWaterTicket(World world, BlockPos pos) {
        return false;
    }
}
