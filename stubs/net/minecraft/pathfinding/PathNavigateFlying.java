// Stand-in for Minecraft's net.minecraft.pathfinding.PathNavigateFlying: navigation of a mob that flies.
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/**
 * This moves just as ground navigation does, while Minecraft's flying navigation has its own path
 * search.
 */
public class PathNavigateFlying extends PathNavigate {
    public PathNavigateFlying(EntityLiving entity, World world) {
        super(entity, world);
    }
}
