/*
 * Copies every entry of the shared Compostables table into the Future MC composter's item list,
 * keeping each chance.
 */
package com.rendario.farmersdelightlegacy.common.compat.futuremc;

import com.rendario.farmersdelightlegacy.common.compat.Compostables;

import thedarkcolour.futuremc.block.villagepillage.ComposterBlock;

public final class FutureMcComposterCompat
{
	private FutureMcComposterCompat() {}

	public static void registerAll()
	{
		Compostables.forEach((stack, chance) -> {
			ComposterBlock.ItemsForComposter.add(stack, chance);
		});
	}
}
