package com.rendario.farmersdelightlegacy.api.knife;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Implemented by another mod's knife so that the cutting board treats it as a knife and lets it
 * veto or follow up a cut.
 */
public interface IKnifeItem {
    /**
     * Returning false refuses the recipe; the stored item stays on the board.
     */
    boolean canProcessCuttingBoardRecipe(ItemStack tool, World world, BlockPos pos, IBlockState state, EntityPlayer player, ItemStack storedItem);

    /**
     * Called after the board has cut with this knife.
     */
    void onCuttingBoardRecipeProcessed(ItemStack tool, World world, EntityPlayer player);
}
