// Stand-in for Minecraft's net.minecraft.enchantment.EnumEnchantmentType: which items an enchantment suits.
package net.minecraft.enchantment;

import net.minecraft.item.Item;
import net.minecraft.item.ItemSword;

public enum EnumEnchantmentType {
    ALL, WEAPON, DIGGER, BREAKABLE;

    /** canEnchantItem */
    public boolean func_77557_a(Item item) {
        switch (this) {
            case WEAPON:
                return item instanceof ItemSword;
            case BREAKABLE:
                return item.func_77612_l() > 0;
            // ALL fits every item and DIGGER none; in Minecraft DIGGER fits tools and ALL only
            // what another type fits.
            default:
                return this == ALL;
        }
    }
}
