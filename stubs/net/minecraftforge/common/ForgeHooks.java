// Stand-in for Forge's net.minecraftforge.common.ForgeHooks: harvest checks, dig speed and crop growth hooks.
package net.minecraftforge.common;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class ForgeHooks {
    /** The container item a used stack leaves, empty when none or when it is worn past its durability. */
    public static ItemStack getContainerItem(ItemStack stack) {
        // Forge also fires a player-destroy-item event when a worn container breaks, which this
        // stub skips.
        if (stack.func_190926_b() || !stack.func_77973_b().hasContainerItem(stack)) {
            return ItemStack.field_190927_a;
        }
        ItemStack container = stack.func_77973_b().getContainerItem(stack);
        return !container.func_190926_b() && container.func_77984_f() && container.func_77960_j() > container.func_77958_k() ? ItemStack.field_190927_a : container;
    }

    public static boolean canHarvestBlock(Block block, EntityPlayer player, IBlockAccess world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos).func_185899_b(world, pos);
        if (state.func_185904_a().func_76229_l()) {
            return true;
        }
        ItemStack stack = player.func_184614_ca();
        // Forge first checks the block's harvest tool and level and the player's harvest check
        // event, where this stub asks the held item alone.
        return stack.func_77973_b().canHarvestBlock(state, stack);
    }

    /** The share of a block broken per tick. */
    public static float blockStrength(IBlockState state, EntityPlayer player, World world, BlockPos pos) {
        float hardness = state.func_185887_b(world, pos);
        if (hardness < 0.0F) {
            return 0.0F;
        }
        // Only the held stack's speed counts here, where Forge's player dig speed adds
        // enchantments, effects, being in water or off the ground, and an event.
        float speed = player.func_184614_ca().func_150997_a(state);
        return canHarvestBlock(state.func_177230_c(), player, world, pos) ? speed / hardness / 30F : speed / hardness / 100F;
    }

    /** Whether a crop may grow this tick: a CropGrowEvent.Pre listener may deny or force it, else the crop's own roll decides. */
    public static boolean onCropsGrowPre(World world, BlockPos pos, IBlockState state, boolean def) {
        net.minecraftforge.event.world.BlockEvent.CropGrowEvent.Pre event = new net.minecraftforge.event.world.BlockEvent.CropGrowEvent.Pre(world, pos, state);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResult() == net.minecraftforge.fml.common.eventhandler.Event.Result.DEFAULT ? def : event.getResult() == net.minecraftforge.fml.common.eventhandler.Event.Result.ALLOW;
    }

    /**
     * The body is empty here, where Forge posts CropGrowEvent.Post.
     */
    public static void onCropsGrowPost(World world, BlockPos pos, IBlockState state, IBlockState blockState) {
    }
}
