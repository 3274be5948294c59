// Stand-in for Minecraft's net.minecraft.item.ItemDye: dyes; damage 15 is bone meal, which grows plants.
package net.minecraft.item;

import net.minecraft.block.IGrowable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public class ItemDye extends Item {
    public ItemDye() {
        func_77627_a(true);
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX,
                                          float hitY, float hitZ) {
        ItemStack stack = player.func_184586_b(hand);
        if (!player.func_175151_a(pos.func_177972_a(facing), facing, stack)) {
            return EnumActionResult.FAIL;
        }
        // Brown dye falls through to PASS here, while Minecraft plants cocoa with it and plays a
        // bone meal particle event after a successful bone meal use.
        if (EnumDyeColor.func_176766_a(stack.func_77960_j()) == EnumDyeColor.WHITE && applyBonemeal(stack, world, pos, player, hand)) {
            return EnumActionResult.SUCCESS;
        }
        return EnumActionResult.PASS;
    }

    public static boolean applyBonemeal(ItemStack stack, World world, BlockPos target, EntityPlayer player, EnumHand hand) {
        IBlockState state = world.func_180495_p(target);
        int hook = ForgeEventFactory.onApplyBonemeal(player, world, target, state, stack, hand);
        if (hook != 0) {
            return hook > 0;
        }
        if (state.func_177230_c() instanceof IGrowable) {
            IGrowable growable = (IGrowable) state.func_177230_c();
            if (growable.func_176473_a(world, target, state, world.field_72995_K)) {
                if (!world.field_72995_K) {
                    if (growable.func_180670_a(world, world.field_73012_v, target, state)) {
                        growable.func_176474_b(world, world.field_73012_v, target, state);
                    }
                    stack.func_190918_g(1);
                }
                return true;
            }
        }
        return false;
    }
}
