// Stand-in for Minecraft's net.minecraft.item.ItemFlintAndSteel: lights fires.
package net.minecraft.item;

/**
 * There is no onItemUse, so it lights nothing, while Minecraft's flint and steel sets fire.
 */
public class ItemFlintAndSteel extends Item {
    public ItemFlintAndSteel() {
        func_77625_d(1);
        func_77656_e(64);
    }
}
