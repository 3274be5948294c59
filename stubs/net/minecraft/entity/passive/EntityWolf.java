// Stand-in for Minecraft's net.minecraft.entity.passive.EntityWolf.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityWolf extends EntityTameable {
    /**
     * Unlike Minecraft's wolf, this class adds no AI tasks of its own.
     */
    public EntityWolf(World world) {
        super(world);
        func_70105_a(0.6F, 0.85F);
    }
}
