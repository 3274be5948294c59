// Stand-in for Minecraft's net.minecraft.entity.ai.EntityLookHelper: turns a mob's head toward the position set this tick.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.MathHelper;

public class EntityLookHelper {
    private final EntityLiving entity;
    private double x, y, z;
    private float deltaYaw, deltaPitch;
    private boolean looking;

    public EntityLookHelper(EntityLiving entity) {
        this.entity = entity;
    }

    /** setLookPosition: the head turns at most deltaYaw and deltaPitch degrees a tick */
    public void func_75650_a(double x, double y, double z, float deltaYaw, float deltaPitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.deltaYaw = deltaYaw;
        this.deltaPitch = deltaPitch;
        looking = true;
    }

    /** onUpdateLook */
    public void func_75649_a() {
        // Vanilla resets pitch each tick, turns an idle head back toward the body and keeps it
        // within 75 degrees of it; none of that happens here.
        if (!looking) {
            return;
        }
        looking = false;
        double dx = x - entity.field_70165_t, dy = y - (entity.field_70163_u + entity.func_70047_e()), dz = z - entity.field_70161_v;
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        entity.field_70759_as = turn(entity.field_70759_as, yaw, deltaYaw);
        entity.field_70125_A = turn(entity.field_70125_A, pitch, deltaPitch);
    }

    private static float turn(float from, float to, float max) {
        float wrapped = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
        return from + MathHelper.func_76131_a(wrapped, -max, max);
    }
}
