/*
 * Food item that, when use finishes, first calls func_70066_B on the consuming entity and then
 * returns the result of the ItemFoodTooltip finish logic.
 */
package com.rendario.farmersdelightlegacy.common.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public final class ItemPopsicle extends ItemFoodTooltip
{
	public ItemPopsicle()
	{
		super(3, 0.2F, false);
		func_77848_i();
		setUseDuration(16);
	}

	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase consumer)
	{
		consumer.func_70066_B();
		return super.func_77654_b(stack, world, consumer);
	}
}
