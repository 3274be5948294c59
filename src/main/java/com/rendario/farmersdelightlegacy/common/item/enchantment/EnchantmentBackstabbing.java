/*
 * Defines a main-hand weapon enchantment with levels 1 to 3 that applies only to knives, and
 * listens for hurt events to raise damage when the attacker stands behind the victim. On each
 * event the handler looks the enchantment up in the registry by id and reads its level on the
 * attacker's main-hand item. It then tests position with isLookingBehindTarget and scales the
 * damage with getBackstabbingDamagePerLevel.
 */
package com.rendario.farmersdelightlegacy.common.item.enchantment;

import com.rendario.farmersdelightlegacy.common.item.ItemKnife;
import com.rendario.farmersdelightlegacy.common.registry.ItemCategories;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "farmersdelight")
public class EnchantmentBackstabbing extends Enchantment {

	public EnchantmentBackstabbing() {
		super(Enchantment.Rarity.UNCOMMON, EnumEnchantmentType.WEAPON, new EntityEquipmentSlot[] { EntityEquipmentSlot.MAINHAND });
		func_77322_b("backstabbing");
	}

	@Override
	public int func_77319_d() {
		return 1;
	}

	@Override
	public int func_77325_b() {
		return 3;
	}

	@Override
	public int func_77321_a(int enchantmentLevel) {
		// Level 1 needs 15, level 2 needs 24 and level 3 needs 33; the maximum below adds 50 to
		// each.
		return 15 + (enchantmentLevel - 1) * 9;
	}

	@Override
	public int func_77317_b(int enchantmentLevel) {
		return this.func_77321_a(enchantmentLevel) + 50;
	}

	public boolean canApplyAtEnchantingTable(ItemStack stack) {
		// Knives qualify directly or through the "fdEnchantableKnife" category. func_92089_a
		// delegates here, so both paths use the same rule.
		return ItemKnife.isKnife(stack) || ItemCategories.contains("fdEnchantableKnife", stack);
	}

	@Override
	public boolean func_92089_a(ItemStack stack) {
		return this.canApplyAtEnchantingTable(stack);
	}

	public static boolean isLookingBehindTarget(EntityLivingBase target, Vec3d attackerLocation) {
		if (attackerLocation == null) {
			return false;
		}
		Vec3d look = target.func_70040_Z().func_72432_b();
		Vec3d attackDirection = attackerLocation.func_178788_d(target.func_174791_d()).func_72432_b();
		// The vertical part is dropped after normalizing, so a height difference shortens the
		// vector and makes a backstab harder. On level ground, a dot below -0.5 means the attacker
		// is more than 120 degrees from the direction the target faces.
		attackDirection = new Vec3d(attackDirection.field_72450_a, 0.0D, attackDirection.field_72449_c);
		return attackDirection.func_72430_b(look) < -0.5D;
	}

	@SubscribeEvent
	public static void onHurtFromBehind(LivingHurtEvent event) {
		Entity attacker = event.getSource().func_76346_g();
		if (attacker instanceof EntityLivingBase) {
			Enchantment backstabbing = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("farmersdelight", "backstabbing"));
			int level = EnchantmentHelper.func_77506_a(backstabbing, ((EntityLivingBase) attacker).func_184614_ca());
			if (level > 0 && isLookingBehindTarget(event.getEntityLiving(), attacker.func_174791_d())) {
				event.setAmount(getBackstabbingDamagePerLevel(event.getAmount(), level));
			}
		}
	}

	public static float getBackstabbingDamagePerLevel(float amount, int level) {
		// The multiplier is 1.2 plus 0.2 per level, giving 1.4, 1.6 and 1.8; 5 damage at level 3
		// becomes 9.
		return amount * (level * 0.2F + 1.2F);
	}
}
