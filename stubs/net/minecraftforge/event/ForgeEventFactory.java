// Stand-in for Forge's net.minecraftforge.event.ForgeEventFactory: posts the events behind the game's hooks.
package net.minecraftforge.event;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.BonemealEvent;
import net.minecraftforge.event.entity.player.UseHoeEvent;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ForgeEventFactory {
    /** The drop chance after the harvest-drops listeners; this game has none, so the chance given. */
    public static float fireBlockHarvesting(List<ItemStack> drops, World world, BlockPos pos, IBlockState state, int fortune, float dropChance,
                                            boolean silkTouch, EntityPlayer player) {
        return dropChance;
    }

    /** 1: a listener tilled, -1: refused, 0: the hoe's own logic runs. */
    public static int onHoeUse(ItemStack stack, EntityPlayer player, World world, BlockPos pos) {
        UseHoeEvent event = new UseHoeEvent(player, stack, world, pos);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return -1;
        }
        if (event.getResult() == Event.Result.ALLOW) {
            stack.func_77972_a(1, player);
            return 1;
        }
        return 0;
    }

    /** 1: a listener applied the bone meal, -1: refused, 0: the plant's own growth runs. */
    public static int onApplyBonemeal(EntityPlayer player, World world, BlockPos pos, IBlockState state, ItemStack stack, EnumHand hand) {
        BonemealEvent event = new BonemealEvent(player, world, pos, state, hand, stack);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return -1;
        }
        if (event.getResult() == Event.Result.ALLOW) {
            if (!world.field_72995_K) {
                stack.func_190918_g(1);
            }
            return 1;
        }
        return 0;
    }

    /** Whether a mob may change blocks: the mobGriefing rule (the stand-in has no listener to override it). */
    public static boolean getMobGriefingEvent(World world, net.minecraft.entity.Entity entity) {
        return world.func_82736_K().func_82766_b("mobGriefing");
    }

    /** True when a listener vetoed the taming. */
    public static boolean onAnimalTame(net.minecraft.entity.passive.EntityAnimal animal, EntityPlayer tamer) {
        return MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.AnimalTameEvent(animal, tamer));
    }

    /** The burn time the listeners give, or -1 for the furnace's own table. */
    public static int getItemBurnTime(ItemStack stack) {
        FurnaceFuelBurnTimeEvent event = new FurnaceFuelBurnTimeEvent(stack, stack.func_77973_b().getItemBurnTime(stack));
        MinecraftForge.EVENT_BUS.post(event);
        return event.getBurnTime() < 0 ? -1 : event.getBurnTime();
    }
}
