// Stand-in for Minecraft's net.minecraft.entity.ai.EntityAIVillagerInteract: a villager watches a villager within 3
// blocks (vanilla's handing over of spare food is left out).
package net.minecraft.entity.ai;

import net.minecraft.entity.passive.EntityVillager;

public class EntityAIVillagerInteract extends EntityAIWatchClosest2 {
    public EntityAIVillagerInteract(EntityVillager villager) {
        super(villager, EntityVillager.class, 3.0F, 0.02F);
    }
}
