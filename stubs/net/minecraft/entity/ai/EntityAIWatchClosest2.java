// Stand-in for Minecraft's net.minecraft.entity.ai.EntityAIWatchClosest2: watching that also holds the mob still.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

/**
 * Adds nothing here; vanilla holds still through mutex bits.
 */
public class EntityAIWatchClosest2 extends EntityAIWatchClosest {
    public EntityAIWatchClosest2(EntityLiving entity, Class<? extends Entity> watchedClass, float maxDistance, float chance) {
        super(entity, watchedClass, maxDistance, chance);
    }
}
