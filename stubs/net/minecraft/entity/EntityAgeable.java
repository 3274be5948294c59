// Stand-in for Minecraft's net.minecraft.entity.EntityAgeable: a mob with a growing age (negative while a child).
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityAgeable extends EntityCreature {
    private int growingAge;
    private int forcedAge;

    public EntityAgeable(World world) {
        super(world);
    }

    /** getGrowingAge */
    public int func_70874_b() {
        return growingAge;
    }

    @Override
    public boolean func_70631_g_() {
        return growingAge < 0;
    }

    /** setGrowingAge */
    public void func_70873_a(int age) {
        // Only stores the age; Minecraft also updates the child flag and size.
        growingAge = age;
    }

    /** ageUp: growthSeconds * 20 ticks nearer to 0, stopping there; with updateForcedAge the ticks also count toward the age kept after growing up */
    public void func_175501_a(int growthSeconds, boolean updateForcedAge) {
        int age = Math.min(0, growingAge + growthSeconds * 20);
        if (updateForcedAge) {
            forcedAge += age - growingAge;
        }
        func_70873_a(age == 0 ? forcedAge : age);
    }

    /** onLivingUpdate: a child grows one tick nearer to adulthood, an adult's breeding wait runs down */
    @Override
    protected void func_70636_d() {
        super.func_70636_d();
        if (growingAge < 0 && ++growingAge == 0) {
            func_175500_n();
        } else if (growingAge > 0) {
            --growingAge;
        }
    }

    /** onGrowingAdult */
    protected void func_175500_n() {
    }
}
