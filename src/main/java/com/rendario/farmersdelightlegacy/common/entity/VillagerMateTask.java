/*
 * Replaces the mating start check. A villager with growing age 0 first needs a 1-in-500 roll. It
 * also needs a nearby village in mating season with fewer villagers than 35% of its doors. Both it
 * and the nearest villager within 8 blocks horizontally and 3 vertically must then be made willing
 * with food.
 */
package com.rendario.farmersdelightlegacy.common.entity;

import net.minecraft.entity.ai.EntityAIVillagerMate;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.math.BlockPos;

public final class VillagerMateTask extends EntityAIVillagerMate {
	private final EntityVillager owner;

	public VillagerMateTask(EntityVillager villager) {
		super(villager);
		owner = villager;
	}

	@Override
	public boolean func_75250_a() { // shouldExecute
		if (owner.func_70874_b() != 0 || owner.func_70681_au().nextInt(500) != 0) // func_70874_b: getGrowingAge, func_70681_au: getRNG
			return false;
		field_75452_a = owner.field_70170_p.func_175714_ae().func_176056_a(new BlockPos(owner), 0); // func_175714_ae: getVillageCollection, func_176056_a: getNearestVillage
		if (field_75452_a != null && field_75452_a.func_82686_i() && field_75452_a.func_75562_e() < (int) (field_75452_a.func_75567_c() * 0.35) // func_82686_i: isMatingSeason, func_75562_e: getNumVillagers, func_75567_c: getNumVillageDoors
				&& VillagerFood.makeWilling(owner)) {
			field_75451_c = owner.field_70170_p.func_72857_a(EntityVillager.class, owner.func_174813_aQ().func_72314_b(8.0, 3.0, 8.0), owner); // func_72857_a: findNearestEntityWithinAABB
			return field_75451_c != null && field_75451_c.func_70874_b() == 0 && VillagerFood.makeWilling(field_75451_c);
		} else
			return false;
	}
}
