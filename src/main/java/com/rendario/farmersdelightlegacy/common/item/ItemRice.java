/*
 * Plants one rice block from a used grain stack. It picks a target position, refuses it when the
 * player may not edit there or the rice block cannot stay there, and otherwise places the block
 * through FluidloggingCompat, plays a planting sound and uses up one grain.
 */
package com.rendario.farmersdelightlegacy.common.item;

import com.rendario.farmersdelightlegacy.common.compat.FluidloggingCompat;
import com.rendario.farmersdelightlegacy.common.registry.ModBlocks;

import net.minecraft.block.SoundType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

/**
 * Rice grains plant rice where it can stand: on its soil with water beside the soil. Anywhere
 * else the player is shown why, as the action bar hint that RicePlantingHint clears.
 */
public class ItemRice extends Item {
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // A clicked block that can be replaced is planted into directly; otherwise the rice goes
        // into the neighbour on the clicked face.
        BlockPos target = world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos) ? pos : pos.func_177972_a(facing);
        ItemStack stack = player.func_184586_b(hand);
        // Returning FAIL before anything changes leaves the world and the stack untouched when the
        // player may not edit the target.
        if (!player.func_175151_a(target, facing, stack)) {
            return EnumActionResult.FAIL;
        }
        if (!ModBlocks.RICE.func_176196_c(world, target)) {
            // The hint is sent only on the server side, while both sides return FAIL.
            if (!world.field_72995_K) {
                player.func_146105_b(new TextComponentTranslation("farmersdelight.block.rice.invalid_placement"), true);
            }
            return EnumActionResult.FAIL;
        }
        FluidloggingCompat.placeBlock(world, target, ModBlocks.RICE.func_176223_P(), 11);
        world.func_184133_a(player, target, SoundType.field_185850_c.func_185841_e(), SoundCategory.BLOCKS, 1.0F, 0.8F);
        stack.func_190918_g(1);
        return EnumActionResult.SUCCESS;
    }
}
