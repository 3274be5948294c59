// Stand-in for Minecraft's net.minecraft.init.Enchantments: the game's enchantments the mod reads.
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Enchantments {
    public static final Enchantment field_77334_n = register("fire_aspect", EnumEnchantmentType.WEAPON, 2); // FIRE_ASPECT
    public static final Enchantment field_185300_i = register("frost_walker", EnumEnchantmentType.ALL, 2); // FROST_WALKER
    public static final Enchantment field_185308_t = register("fortune", EnumEnchantmentType.DIGGER, 3); // FORTUNE
    public static final Enchantment field_180313_o = register("knockback", EnumEnchantmentType.WEAPON, 2); // KNOCKBACK

    private static Enchantment register(String id, EnumEnchantmentType type, int maxLevel) {
        // All get rarity RARE and the main hand; the game makes knockback uncommon and frost
        // walker a feet-only boots enchantment.
        Enchantment enchantment = new Enchantment(Enchantment.Rarity.RARE, type, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND}) {
            @Override
            public int func_77325_b() {
                return maxLevel;
            }
        }.func_77322_b(id);
        ForgeRegistries.ENCHANTMENTS.register(enchantment.setRegistryName("minecraft", id));
        return enchantment;
    }
}
