/*
 * Swaps three stock villager AI tasks for the mod's own versions and makes villagers pick up food,
 * all on the server. updateTasks runs when a villager joins a world and again every 20 ticks of
 * its update. It replaces any task whose exact class is the harvest, mate or interact task with
 * VillagerFarmTask, VillagerMateTask or VillagerShareTask, keeping the same priority. Because the
 * match is on exact class, tasks that were already replaced are left alone, so repeated runs do
 * not stack duplicates.
 */
package com.rendario.farmersdelightlegacy.common.event;

import com.rendario.farmersdelightlegacy.common.entity.VillagerFarmTask;
import com.rendario.farmersdelightlegacy.common.entity.VillagerFood;
import com.rendario.farmersdelightlegacy.common.entity.VillagerMateTask;
import com.rendario.farmersdelightlegacy.common.entity.VillagerShareTask;

import java.util.ArrayList;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAIHarvestFarmland;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityAIVillagerInteract;
import net.minecraft.entity.ai.EntityAIVillagerMate;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "farmersdelight")
public final class VillagerCropEvents {
    private VillagerCropEvents() {
    }

    @SubscribeEvent
    public static void onJoin(EntityJoinWorldEvent event) {
        if (!event.getWorld().field_72995_K && event.getEntity() instanceof EntityVillager) {
            updateTasks((EntityVillager) event.getEntity());
        }
    }

    @SubscribeEvent
    public static void onUpdate(LivingEvent.LivingUpdateEvent event) {
        if (event.getEntityLiving() instanceof EntityVillager
                && !event.getEntityLiving().field_70170_p.field_72995_K) {
            EntityVillager villager = (EntityVillager) event.getEntityLiving();
            // Villagers that are not alive, or for which func_175446_cd() is true, get neither
            // task updates nor food pickup.
            if (! villager.func_70089_S() || villager.func_175446_cd()) {
                return;
            }
            // Checking again every 20 ticks of field_70173_aa means a stock task added after the
            // join is swapped within 20 ticks.
            if (villager.field_70173_aa % 20 == 0) {
                updateTasks(villager);
            }
            VillagerFood.pickUpFood(villager);
        }
    }

    private static void updateTasks(EntityVillager villager) {
        // Iterates over a copy because removing and adding tasks changes the underlying collection
        // during the loop.
        for (EntityAITasks.EntityAITaskEntry entry : new ArrayList<>(villager.field_70714_bg.field_75782_a)) {
            EntityAIBase task;
            if (entry.field_75733_a.getClass() == EntityAIHarvestFarmland.class) {
                task = new VillagerFarmTask(villager);
            } else if (entry.field_75733_a.getClass() == EntityAIVillagerMate.class) {
                task = new VillagerMateTask(villager);
            } else if (entry.field_75733_a.getClass() == EntityAIVillagerInteract.class) {
                task = new VillagerShareTask(villager);
            } else {
                continue;
            }
            villager.field_70714_bg.func_85156_a(entry.field_75733_a);
            // The new task keeps the removed entry's priority, field_75731_b.
            villager.field_70714_bg.func_75776_a(entry.field_75731_b, task);
        }
    }
}
