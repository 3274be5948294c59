/*
 * Feast block whose shape depends on both remaining servings and facing, and which adds an extra
 * item to the drops that appendPartialServingsDrops receives.
 */
package com.rendario.farmersdelightlegacy.common.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;

public class BlockHoneyGlazedHamFeast extends BlockFeast {

	/**
	 * Rows are indexed by SERVINGS, 0 to 3, so SERVINGS values must stay within these four rows;
	 * FoodShape.plated turns each row's single box into the per-facing entries read by getShape.
	 */
	private static final FoodShape[][] SHAPES = FoodShape.plated(
		new AxisAlignedBB[][] {
			{ FoodShape.box(  4,  1, 3, 12, 3, 11) },
			{ FoodShape.box(  4,  1, 6, 12, 9, 10) },
			{ FoodShape.box(  4,  2, 4, 12, 10, 10) },
			{ FoodShape.box(  4,  2, 2, 12, 10, 10) },
		}
	);
	
	public BlockHoneyGlazedHamFeast(int maxServings, String servingItemPath, String requiredContainerPath, boolean hasLeftovers) {
		super(maxServings, servingItemPath, requiredContainerPath, hasLeftovers);
	}
	
	@Override
	protected FoodShape getShape(IBlockState state) {
		// With 2 servings, this reads row 2 at the index from func_176736_b of FACING.
		return SHAPES[state.func_177229_b(SERVINGS)][state.func_177229_b(FACING).func_176736_b()];
	}
	
	@Override
	protected void appendPartialServingsDrops(NonNullList<ItemStack> drops) {
		drops.add(new ItemStack(Items.field_151103_aS));
	}
	
}
