// Stand-in for Minecraft's net.minecraft.entity.ai.EntityAIWatchClosest: now and then, a mob looks at the nearest entity
// of a type for 40 to 79 ticks while it stays within range.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class EntityAIWatchClosest extends EntityAIBase {
    private final EntityLiving entity;
    private final Class<? extends Entity> watchedClass;
    private final float maxDistance;
    private final float chance;
    protected Entity field_75334_a; // closestEntity
    private int lookTime;

    public EntityAIWatchClosest(EntityLiving entity, Class<? extends Entity> watchedClass, float maxDistance, float chance) {
        this.entity = entity;
        this.watchedClass = watchedClass;
        this.maxDistance = maxDistance;
        this.chance = chance;
    }

    @Override
    public boolean func_75250_a() {
        if (entity.func_70681_au().nextFloat() >= chance) {
            return false;
        }
        // For players vanilla uses a closest-player search that skips spectators; here players go
        // through the same box search as other types.
        field_75334_a = entity.field_70170_p.func_72857_a(watchedClass, entity.func_174813_aQ().func_72314_b(maxDistance, 3.0D, maxDistance), entity);
        return field_75334_a != null;
    }

    @Override
    public boolean func_75253_b() {
        return field_75334_a.func_70089_S() && entity.func_70068_e(field_75334_a) <= maxDistance * maxDistance && lookTime > 0;
    }

    @Override
    public void func_75249_e() {
        lookTime = 40 + entity.func_70681_au().nextInt(40);
    }

    @Override
    public void func_75251_c() {
        field_75334_a = null;
    }

    @Override
    public void func_75246_d() {
        entity.func_70671_ap().func_75650_a(field_75334_a.field_70165_t, field_75334_a.field_70163_u + field_75334_a.func_70047_e(), field_75334_a.field_70161_v, 10.0F, entity.func_70646_bf());
        --lookTime;
    }
}
