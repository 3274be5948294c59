/*
 * Gives the shepherd's pie feast its outline shapes, picked by remaining servings and facing from
 * a table that FoodShape.plated builds once.
 */
package com.rendario.farmersdelightlegacy.common.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;

public class BlockShepherdsPieFeast extends BlockFeast {
    private static final FoodShape[][] SHAPES = FoodShape.plated(new AxisAlignedBB[][]{
            {FoodShape.box(2, 1, 8, 8, 8, 14)},
            {FoodShape.box(2, 1, 8, 14, 8, 14)},
            {FoodShape.box(8, 1, 2, 14, 8, 8), FoodShape.box(2, 1, 8, 14, 8, 14)},
            {FoodShape.box(2, 1, 2, 14, 8, 14)}
    });

    public BlockShepherdsPieFeast(int maxServings, String servingItemPath, String requiredContainerPath, boolean hasLeftovers) {
        super(maxServings, servingItemPath, requiredContainerPath, hasLeftovers);
    }

    @Override
    protected FoodShape getShape(IBlockState state) {
        // SERVINGS indexes the four rows directly, so only values 0 to 3 fit. The rows grow from
        // one corner box to the full 2..14 square. The column is the facing's func_176736_b index.
        return SHAPES[state.func_177229_b(SERVINGS)][state.func_177229_b(FACING).func_176736_b()];
    }
}
