// Stand-in for Minecraft's net.minecraft.enchantment.Enchantment: an enchantment's levels, costs and fitting items.
package net.minecraft.enchantment;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class Enchantment extends IForgeRegistryEntry.Impl<Enchantment> {
    public final EnumEnchantmentType field_77351_y; // type

    protected Enchantment(Rarity rarity, EnumEnchantmentType type, EntityEquipmentSlot[] slots) {
        // Rarity and slots are dropped; Minecraft keeps both.
        this.field_77351_y = type;
    }

    /** getMinLevel */
    public int func_77319_d() {
        return 1;
    }

    /** getMaxLevel */
    public int func_77325_b() {
        return 1;
    }

    /** getMinEnchantability */
    public int func_77321_a(int level) {
        return 1 + level * 10;
    }

    /** getMaxEnchantability */
    public int func_77317_b(int level) {
        return func_77321_a(level) + 5;
    }

    /** setName */
    public Enchantment func_77322_b(String name) {
        // The name is not stored; Minecraft keeps it for the translation key.
        return this;
    }

    /** canApply: an anvil may put it on the stack */
    public boolean func_92089_a(ItemStack stack) {
        return field_77351_y.func_77557_a(stack.func_77973_b());
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return stack.func_77973_b().canApplyAtEnchantingTable(stack, this);
    }

    public enum Rarity {
        UNCOMMON, RARE
    }
}
