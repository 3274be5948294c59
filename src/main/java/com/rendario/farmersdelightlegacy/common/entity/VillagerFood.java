/*
 * Food accounting for villagers. Items are worth points: bread 4, rice 2, and six other foods 1.
 * Inventory totals decide whether a villager keeps harvesting, can be made willing to mate, or has
 * a surplus to share. makeWilling spends 12 points of inventory food to set willingness, and
 * pickUpFood pulls nearby wanted crop and seed items into the inventory.
 */
package com.rendario.farmersdelightlegacy.common.entity;

import com.rendario.farmersdelightlegacy.common.registry.ModItems;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.ForgeEventFactory;

public final class VillagerFood {
	private VillagerFood() {
	}

	/**
	 * Value of a single item of the stack; unlisted items, including the seeds pickUpFood gathers,
	 * score 0.
	 */
	public static int points(ItemStack stack) {
		Item item = stack.func_77973_b();
		if (item == Items.field_151025_P) // field_151025_P: Items.BREAD
			return 4;
		else if (item == ModItems.get("rice"))
			return 2;
		else if (item == Items.field_151172_bF || item == Items.field_151174_bG || item == Items.field_185164_cV)
			return 1;
		else if (item == ModItems.get("cabbage") || item == ModItems.get("tomato") || item == ModItems.get("onion"))
			return 1;
		return 0;
	}

	/**
	 * Sums points times stack size over every slot, e.g. 3 bread and 5 rice give 3*4 + 5*2 = 22.
	 */
	public static int inventoryPoints(EntityVillager villager) {
		int points = 0;
		InventoryBasic inventory = villager.func_175551_co(); // func_175551_co: getVillagerInventory
		for (int slot = 0; slot < inventory.func_70302_i_(); slot++) { // func_70302_i_: getSizeInventory
			ItemStack stack = inventory.func_70301_a(slot); // func_70301_a: getStack
			points += points(stack) * stack.func_190916_E();
		}
		return points;
	}

	/**
	 * A villager with profession 0 keeps wanting food until it holds 60 points, any other until
	 * 12; the villager's own wantsMoreFood check must also pass.
	 */
	public static boolean wantsMoreFood(EntityVillager villager) {
		return villager.func_175557_cr() // func_175557_cr: wantsMoreFood
				&& inventoryPoints(villager) < (villager.func_70946_n() == 0 ? 60 : 12); // func_70946_n: getProfession
	}

	/**
	 * Returns true at once if the villager is already willing; otherwise it needs at least 12
	 * points and removes food slot by slot until 12 or more points are spent.
	 */
	public static boolean makeWilling(EntityVillager villager) {
		if (villager.func_175550_n(true)) // func_175550_n: getIsWillingToMate
			return true;
		else if (inventoryPoints(villager) < 12)
			return false;
		int remaining = 12;
		InventoryBasic inventory = villager.func_175551_co(); // func_175551_co: getVillagerInventory
		for (int slot = 0; slot < inventory.func_70302_i_() && remaining > 0; slot++) { // func_70302_i_: getSizeInventory
			ItemStack stack = inventory.func_70301_a(slot); // func_70301_a: getStack
			int value = points(stack);
			if (value > 0) {
				// Takes just enough items to cover what remains, rounding up: with 5 remaining and
				// rice worth 2, (5+2-1)/2 = 3 rice, spending 6 points.
				int count = Math.min(stack.func_190916_E(), (remaining + value - 1) / value);
				inventory.func_70298_a(slot, count); // func_70298_a: decrStackSize
				remaining -= count * value;
			}
		}
		villager.func_175549_o(true); // func_175549_o: setIsWillingToMate
		villager.field_70170_p.func_72960_a(villager, (byte) 18); // func_72960_a: setEntityState
		return true;
	}

	public static void pickUpFood(EntityVillager villager) {
		if (!villager.func_98052_bS() // func_98052_bS: canPickUpLoot
				|| !ForgeEventFactory.getMobGriefingEvent(villager.field_70170_p, villager)) return;
		for (EntityItem item : villager.field_70170_p.func_72872_a(EntityItem.class, villager.func_174813_aQ().func_72314_b(1.0, 0.0, 1.0))) { // func_72872_a: getEntitiesWithinAABB, func_174813_aQ: getEntityBoundingBox, func_72314_b: grow
			ItemStack stack = item.func_92059_d(); // func_92059_d: getItem
			// Skips items already dead or still under pickup delay; addItem returns what did not
			// fit, so on a partial pickup the rest stays on the ground.
			if (!item.field_70128_L && !item.func_174874_s() && !stack.func_190926_b() && isWanted(stack.func_77973_b())) { // field_70128_L: isDead, func_174874_s: cannotPickup
				ItemStack remainder = villager.func_175551_co().func_174894_a(stack); // func_175551_co: getVillagerInventory, func_174894_a: addItem, return excess stack
				if (remainder.func_190926_b())
					item.func_70106_y(); // func_70106_y: setDead
				else
					item.func_92058_a(remainder); // func_92058_a: setItem
			}
		}
	}

	private static boolean isWanted(Item item) {
		return item == ModItems.get("cabbage") || item == ModItems.get("tomato") || item == ModItems.get("onion")
				|| item == ModItems.get("rice") || item == ModItems.get("cabbage_seeds") || item == ModItems.get("tomato_seeds")
				|| item == ModItems.get("rice_panicle");
	}
}
