/*
 * Chooses what block state a hanging canvas sign takes from the clicked face. The underside gives
 * the hanging sign, rotated toward the player in sixteen steps, if it can attach there. A side
 * face gives the wall hanging sign. Its facing is chosen by the wall block from the clicked face
 * and the horizontal directions sorted by how close they are to the player's view. A null result
 * places nothing.
 */
package com.rendario.farmersdelightlegacy.common.item;

import com.rendario.farmersdelightlegacy.common.block.sign.BlockCanvasHangingSign;
import com.rendario.farmersdelightlegacy.common.block.sign.BlockCanvasWallHangingSign;

import java.util.Arrays;
import java.util.Comparator;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

/**
 * Places the hanging sign under a block and the wall hanging sign on a side; the top face places
 * nothing.
 */
public class ItemHangingCanvasSign extends ItemCanvasSign {

    public ItemHangingCanvasSign(Block hangingBlock, Block wallBlock) {
        super(hangingBlock, wallBlock);
    }

    @Override
    protected IBlockState placedState(World worldIn, BlockPos placePos, EnumFacing facing, EntityPlayer player) {
        // DOWN is the face that was clicked, so the sign goes under the block above.
        if (facing == EnumFacing.DOWN) {
            // Turned to the player, as a standing sign is.
            int rotation = MathHelper.func_76128_c((player.field_70177_z + 180.0F) * 16.0F / 360.0F + 0.5D) & 15;
            BlockCanvasHangingSign hanging = (BlockCanvasHangingSign) this.field_150939_a;
            // Gives null when canAttachAt refuses the position, so nothing is placed.
            return hanging.canAttachAt(worldIn, placePos) ? hanging.func_176223_P().func_177226_a(BlockCanvasHangingSign.ROTATION, rotation) : null;
        }
        if (facing == EnumFacing.UP) {
            return null;
        }
        // The horizontal directions, nearest to where the player looks first.
        EnumFacing[] looking = EnumFacing.Plane.HORIZONTAL.func_179516_a();
        // The sort key is minus the cosine of the angle between the yaw and each side, so the side
        // the player faces most directly comes first. At yaw 90, the side with a horizontal angle
        // of 90 has key -1 and sorts first, and the opposite side has key 1 and sorts last.
        Arrays.sort(looking, Comparator.comparingDouble(side -> -Math.cos(Math.toRadians(player.field_70177_z - side.func_185119_l()))));
        // The wall block chooses the facing from the clicked face and this order. A null result
        // means no side fits, and nothing is placed.
        EnumFacing placement = ((BlockCanvasWallHangingSign) this.wallBlock).resolvePlacementFacing(worldIn, placePos, facing, looking);
        return placement == null ? null : this.wallBlock.func_176223_P().func_177226_a(BlockCanvasWallHangingSign.FACING, placement);
    }
}
