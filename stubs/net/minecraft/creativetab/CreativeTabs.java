// Stand-in for Minecraft's net.minecraft.creativetab.CreativeTabs: a creative inventory tab with its icon.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    /**
     * The label is dropped; Minecraft keeps it and lists the tab.
     */
    public CreativeTabs(String label) {
    }

    /** getTabIconItem */
    public abstract ItemStack func_78016_d();
}
