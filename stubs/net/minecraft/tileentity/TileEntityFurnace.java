// Stand-in for Minecraft's net.minecraft.tileentity.TileEntityFurnace: how long a fuel burns.
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.ForgeEventFactory;

public class TileEntityFurnace {
    /** getItemBurnTime: what the fuel events say, else the game's own table */
    public static int func_145952_a(ItemStack stack) {
        if (stack.func_190926_b()) {
            return 0;
        }
        int burnTime = ForgeEventFactory.getItemBurnTime(stack);
        if (burnTime >= 0) {
            return burnTime;
        }
        Item item = stack.func_77973_b();
        // Only wooden blocks burn here, while Minecraft's table also covers coal, sticks, lava
        // buckets and other fuels.
        if (Block.func_149634_a(item).func_176223_P().func_185904_a() == Material.field_151575_d) {
            return 300;
        }
        return 0;
    }
}
