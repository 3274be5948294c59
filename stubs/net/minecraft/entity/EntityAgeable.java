// Stand-in for Minecraft's net.minecraft.entity.EntityAgeable: a mob with a growing age (negative while a child).
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityAgeable extends EntityCreature {
    private int growingAge;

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
}
