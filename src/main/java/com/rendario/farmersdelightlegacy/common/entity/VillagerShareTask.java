/*
 * Makes a villager that watches another villager within 3 blocks throw it part of its food.
 * startExecuting arms a 10-step countdown only when this villager can give items away or holds 24
 * or more points, and the watched villager wants more food. updateTask counts down and, on the
 * last step, throws one gift.
 */
package com.rendario.farmersdelightlegacy.common.entity;

import net.minecraft.entity.ai.EntityAIWatchClosest2;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;

public final class VillagerShareTask extends EntityAIWatchClosest2 {
	private final EntityVillager villager;
	private int delay;

	public VillagerShareTask(EntityVillager villager) {
		super(villager, EntityVillager.class, 3.0f, 0.02f);
		this.villager = villager;
	}

	@Override
	public void func_75249_e() { // startExecuting
		super.func_75249_e();
		delay = villager.func_175555_cq() || VillagerFood.inventoryPoints(villager) >= 24 // func_175555_cq: canAbondonItems
				? (field_75334_a instanceof EntityVillager && VillagerFood.wantsMoreFood((EntityVillager) field_75334_a) ? 10 : 0)
				: 0;
	}

	@Override
	public void func_75246_d() { // updateTask
		super.func_75246_d();
		// A delay of 0 means no gift is pending; otherwise the gift goes out when the countdown
		// reaches 0, once per start.
		if (delay <= 0 || --delay > 0) return;
		InventoryBasic inventory = villager.func_175551_co(); // func_175551_co: getVillagerInventory
		for (int slot = 0; slot < inventory.func_70302_i_(); slot++) { // func_70302_i_: getSizeInventory
			ItemStack stack = inventory.func_70301_a(slot), gift = ItemStack.field_190927_a;
			int consumed = 0;
			// A food stack of more than 3 gives away half of it, rounded down, e.g. 7 rice gives
			// 3.
			if (VillagerFood.points(stack) > 0 && stack.func_190916_E() > 3) {
				consumed = stack.func_190916_E() / 2;
				gift = stack.func_77946_l(); // func_77946_l: copy
				gift.func_190920_e(consumed); // func_190920_e: setCount
			} else if (stack.func_77973_b() == Items.field_151015_O && stack.func_190916_E() > 5) { // field_151015_O: Items.WHEAT
				// Wheat over 5 is turned into bread: half the stack is rounded down to a multiple
				// of 3, and each 3 wheat become one bread, e.g. 13 wheat uses 6 and gives 2 bread.
				consumed = stack.func_190916_E() / 2 / 3 * 3;
				gift = new ItemStack(Items.field_151025_P, consumed / 3); // field_151025_P: Items.BREAD
			}
			if (!gift.func_190926_b()) {
				EntityItem item = new EntityItem(villager.field_70170_p, villager.field_70165_t, villager.field_70163_u - 0.3 + villager.func_70047_e(), villager.field_70161_v, gift); // func_70047_e: getEyeHeight
				// Degrees to radians; the gift is thrown at 0.3 speed along the head's look
				// direction with a small upward lift.
				float yaw = villager.field_70759_as * 0.017453292F;
				float pitch = villager.field_70125_A * 0.017453292F;
				item.field_70159_w = -MathHelper.func_76126_a(yaw) * MathHelper.func_76134_b(pitch) * 0.3F;
				item.field_70179_y = MathHelper.func_76134_b(yaw) * MathHelper.func_76134_b(pitch) * 0.3F;
				item.field_70181_x = -MathHelper.func_76126_a(pitch) * 0.3F + 0.1F;
				item.func_174869_p(); // func_174869_p: setDefaultPickupDelay
				if (villager.field_70170_p.func_72838_d(item)) // func_72838_d: spawnEntity
					inventory.func_70298_a(slot, consumed); // func_70298_a: decrStackSize
				// At most one slot is shared per countdown.
				break;
			}
		}
	}
}
