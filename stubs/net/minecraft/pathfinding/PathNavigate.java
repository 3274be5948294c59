// Stand-in for Minecraft's net.minecraft.pathfinding.PathNavigate: walks a mob to a target. No path is searched: each
// tick the mob steps straight toward the target by the speed times its movement speed attribute.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class PathNavigate {
    private final EntityLiving entity;
    private Vec3d target;
    private double speed;

    public PathNavigate(EntityLiving entity, World world) {
        this.entity = entity;
    }

    /** tryMoveToXYZ */
    public boolean func_75492_a(double x, double y, double z, double speed) {
        target = new Vec3d(x, y, z);
        this.speed = speed;
        // This always returns true, while Minecraft returns false when no path to the point is
        // found.
        return true;
    }

    /** tryMoveToEntityLiving */
    public boolean func_75497_a(Entity entity, double speed) {
        return func_75492_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, speed);
    }

    /** clearPath */
    public void func_75499_g() {
        target = null;
    }

    /** onUpdateNavigation */
    public void func_75501_e() {
        if (target == null) {
            return;
        }
        Vec3d pos = entity.func_174791_d();
        double distance = Math.sqrt(pos.func_72436_e(target));
        double step = speed * entity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();
        double part = distance <= step ? 1.0D : step / distance;
        // This sets the position directly, with no collision, while Minecraft steers the mob
        // through its move helper.
        entity.func_70107_b(pos.field_72450_a + (target.field_72450_a - pos.field_72450_a) * part, pos.field_72448_b + (target.field_72448_b - pos.field_72448_b) * part,
                pos.field_72449_c + (target.field_72449_c - pos.field_72449_c) * part);
        if (part == 1.0D) {
            target = null;
        }
    }
}
