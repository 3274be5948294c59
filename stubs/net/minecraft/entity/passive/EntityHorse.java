// Stand-in for Minecraft's net.minecraft.entity.passive.EntityHorse.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityHorse extends AbstractHorse {
    public EntityHorse(World world) {
        super(world);
        func_70105_a(1.3964844F, 1.6F);
    }
}
