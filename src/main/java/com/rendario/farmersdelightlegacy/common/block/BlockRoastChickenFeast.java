/*
 * Roast chicken feast block that reuses BlockFeast and only supplies its per-serving outlines and
 * one extra drop for a partly eaten feast.
 */
package com.rendario.farmersdelightlegacy.common.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;

public class BlockRoastChickenFeast extends BlockFeast {
	public BlockRoastChickenFeast(int maxServings, String servingItemPath, String requiredContainerPath, boolean hasLeftovers) {
		super(maxServings, servingItemPath, requiredContainerPath, hasLeftovers);
	}

	/**
	 * Rows are indexed by the SERVINGS value and each holds one box measured in sixteenths. The z
	 * start moves from 10 in row 0 to 4 in row 3, so the outline grows from 2 to 8 pixels deep as
	 * servings rise.
	 */
	private static final FoodShape[][] SHAPES = FoodShape.plated(new AxisAlignedBB[][]{
			{
					FoodShape.box(4, 1, 8 + 2, 12, 8, 16 - 4)},
			{
					FoodShape.box(4, 1, 8,       12, 8, 16 - 4)},
			{
					FoodShape.box(4, 1, 6,       12, 8, 16 - 4)},
			{
					FoodShape.box(4, 1, 4,       12, 8, 16 - 4)}});

	@Override
	protected FoodShape getShape(IBlockState state) {
		return SHAPES[state.func_177229_b(SERVINGS)][state.func_177229_b(FACING).func_176736_b()];
	}

	@Override
	protected void appendPartialServingsDrops(NonNullList<ItemStack> drops) {
		// Adds one Items.field_151100_aR stack with metadata 15.
		drops.add(new ItemStack(Items.field_151100_aR, 1, 15));
	}
}
