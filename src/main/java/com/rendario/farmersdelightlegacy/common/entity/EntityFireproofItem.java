/*
 * Item entity that is immune to fire and refuses every fire damage source before the normal damage
 * handling runs.
 */
package com.rendario.farmersdelightlegacy.common.entity;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public final class EntityFireproofItem extends EntityItem {
	public EntityFireproofItem(World world) {
		super(world);
		field_70178_ae = true; // field_70178_ae: isImmuneToFire
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		return !source.func_76347_k() && super.func_70097_a(source, amount); // func_76347_k: DamageSource.isFire
	}
}
