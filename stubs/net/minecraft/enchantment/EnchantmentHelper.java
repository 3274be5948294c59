// Stand-in for Minecraft's net.minecraft.enchantment.EnchantmentHelper: reads enchantment levels from a stack's NBT.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class EnchantmentHelper {
    /** getEnchantmentLevel: from the stack's "ench" list of {id, lvl} */
    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        if (stack.func_190926_b() || stack.func_77978_p() == null) {
            return 0;
        }
        NBTTagList list = stack.func_77978_p().func_150295_c("ench", 10);
        int id = ForgeRegistries.ENCHANTMENTS.getValues().indexOf(enchantment);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound entry = list.func_150305_b(i);
            if (entry.func_74765_d("id") == id) {
                return entry.func_74765_d("lvl");
            }
        }
        return 0;
    }

    /** getKnockbackModifier: the Knockback level of the held weapon */
    public static int func_77501_a(net.minecraft.entity.EntityLivingBase entity) {
        return func_77506_a(net.minecraft.init.Enchantments.field_180313_o, entity.func_184614_ca());
    }

    /** hasFrostWalkerEnchantment: the feet armour carries frost walker */
    public static boolean func_189869_j(net.minecraft.entity.EntityLivingBase entity) {
        return func_77506_a(net.minecraft.init.Enchantments.field_185300_i, entity.func_184582_a(net.minecraft.inventory.EntityEquipmentSlot.FEET)) > 0;
    }
}
