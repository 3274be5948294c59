// Stand-in for Minecraft's net.minecraft.village.Village: a village's centre, size and counts.
package net.minecraft.village;

import net.minecraft.util.math.BlockPos;

public class Village {
    public BlockPos center = BlockPos.field_177992_a;
    public int radius = 32;
    public int villagers;
    public int doors;
    public boolean matingSeason = true;

    /** isMatingSeason */
    public boolean func_82686_i() {
        return matingSeason;
    }

    /** getNumVillagers */
    public int func_75562_e() {
        return villagers;
    }

    /** getNumVillageDoors */
    public int func_75567_c() {
        return doors;
    }
}
