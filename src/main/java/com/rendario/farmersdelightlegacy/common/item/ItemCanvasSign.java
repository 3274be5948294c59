/*
 * Places a canvas sign from the held stack. A click on a block's top face places the standing
 * block rotated toward the player, a click on a side face places the wall block facing out from
 * that face, and a click on the bottom face places nothing. Placement passes a permission check
 * and a placement-legality check, and the block is only set on the server. A new sign then
 * receives the stack's block-entity tag if it has one, or else opens the text editor for the
 * placer.
 */
package com.rendario.farmersdelightlegacy.common.item;

import com.rendario.farmersdelightlegacy.common.block.sign.CanvasSignInteractionHelper;
import com.rendario.farmersdelightlegacy.common.compat.FluidloggingCompat;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCanvasSign;

import net.minecraft.block.Block;
import net.minecraft.block.BlockStandingSign;
import net.minecraft.block.BlockWallSign;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class ItemCanvasSign extends ItemBlock {
    /**
     * Wall variant, used for side-face clicks; the standing variant is the block handed to the
     * superclass.
     */
    protected final Block wallBlock;

    public ItemCanvasSign(Block standingBlock, Block wallBlock) {
        super(standingBlock);
        this.wallBlock = wallBlock;
        // Caps a stack of these signs at 16 items.
        this.field_77777_bU = 16;
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.func_184586_b(hand);
        IBlockState targetState = worldIn.func_180495_p(pos);
        boolean canReplace = targetState.func_177230_c().func_176200_f(worldIn, pos);
        // A replaceable clicked block is overwritten in place; otherwise the sign goes into the
        // neighbouring block on the clicked face.
        BlockPos placePos = canReplace ? pos : pos.func_177972_a(facing);

        if (!player.func_175151_a(placePos, facing, stack)) {
            return EnumActionResult.FAIL;
        }

        IBlockState placedState = placedState(worldIn, placePos, facing, player);
        if (placedState != null && worldIn.func_190527_a(placedState.func_177230_c(), placePos, false, facing, player)) {
            // The client reports success once the checks pass without changing the world; the
            // server does the real placement.
            if (worldIn.field_72995_K) {
                return EnumActionResult.SUCCESS;
            }
            if (!FluidloggingCompat.placeBlock(worldIn, placePos, placedState, 11)) {
                return EnumActionResult.FAIL;
            }
            TileEntity tileEntity = worldIn.func_175625_s(placePos);
            // The editor opens only when no block-entity tag from the stack was applied, so a sign
            // that carries stored text keeps it instead of prompting.
            if (tileEntity instanceof TileEntityCanvasSign && !func_179224_a(worldIn, player, placePos, stack)) {
                CanvasSignInteractionHelper.openEditor(worldIn, placePos, player);
            }

            SoundType soundType = placedState.func_177230_c().getSoundType(placedState, worldIn, placePos, player);
            // Played for everyone nearby, the placer included, at volume (v + 1) / 2 and pitch
            // times 0.8, so a sound type of volume 1.0 and pitch 1.0 plays at 1.0 and 0.8.
            worldIn.func_184133_a(null, placePos, soundType.func_185841_e(), SoundCategory.BLOCKS, (soundType.func_185843_a() + 1.0F) / 2.0F, soundType.func_185847_b() * 0.8F);
            if (!player.field_71075_bZ.field_75098_d) {
                stack.func_190918_g(1);
            }
            return EnumActionResult.SUCCESS;
        }

        return EnumActionResult.FAIL;
    }

    /**
     * The sign to place at placePos for a click on the given face, or null when that face places
     * nothing.
     */
    protected IBlockState placedState(World worldIn, BlockPos placePos, EnumFacing facing, EntityPlayer player) {
        // A bottom-face click yields null, which makes the use fail.
        if (facing == EnumFacing.DOWN) {
            return null;
        }

        IBlockState placedState;
        if (facing == EnumFacing.UP) {
            // Standing signs snap the player's yaw to one of 16 rotations
            int rotation = MathHelper.func_76128_c((player.field_70177_z + 180.0F) * 16.0F / 360.0F + 0.5D) & 15;
            placedState = this.field_150939_a.func_176223_P().func_177226_a(BlockStandingSign.field_176413_a, rotation);
        } else {
            // The wall sign takes the clicked face's direction, so it hangs on the side that was
            // clicked.
            placedState = this.wallBlock.func_176223_P().func_177226_a(BlockWallSign.field_176412_a, facing);
        }
        return placedState;
    }
}
