// Stand-in for Minecraft's net.minecraft.util.math.AxisAlignedBB: a box with intersection and ray hits.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class AxisAlignedBB {
    public final double field_72340_a;
    public final double field_72338_b;
    public final double field_72339_c;
    public final double field_72336_d;
    public final double field_72337_e;
    public final double field_72334_f;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_72340_a = Math.min(x1, x2);
        this.field_72338_b = Math.min(y1, y2);
        this.field_72339_c = Math.min(z1, z2);
        this.field_72336_d = Math.max(x1, x2);
        this.field_72337_e = Math.max(y1, y2);
        this.field_72334_f = Math.max(z1, z2);
    }

    public AxisAlignedBB(BlockPos pos) {
        this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
    }

    /** offset */
    public AxisAlignedBB func_72317_d(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    /** offset */
    public AxisAlignedBB func_186670_a(BlockPos pos) {
        return func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    /** grow */
    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    /** grow */
    public AxisAlignedBB func_186662_g(double value) {
        return func_72314_b(value, value, value);
    }

    /** union */
    public AxisAlignedBB func_111270_a(AxisAlignedBB other) {
        return new AxisAlignedBB(Math.min(field_72340_a, other.field_72340_a), Math.min(field_72338_b, other.field_72338_b),
                Math.min(field_72339_c, other.field_72339_c), Math.max(field_72336_d, other.field_72336_d),
                Math.max(field_72337_e, other.field_72337_e), Math.max(field_72334_f, other.field_72334_f));
    }

    /** intersects */
    public boolean func_72326_a(AxisAlignedBB other) {
        return field_72340_a < other.field_72336_d && field_72336_d > other.field_72340_a && field_72338_b < other.field_72337_e
                && field_72337_e > other.field_72338_b && field_72339_c < other.field_72334_f && field_72334_f > other.field_72339_c;
    }

    /** calculateIntercept: the nearest point where the segment enters the box, with the face it hits */
    public RayTraceResult func_72327_a(Vec3d start, Vec3d end) {
        Vec3d best = null;
        EnumFacing side = null;
        Vec3d[] hits = {start.func_72429_b(end, field_72340_a), start.func_72429_b(end, field_72336_d), start.func_72435_c(end, field_72338_b),
                start.func_72435_c(end, field_72337_e), start.func_72434_d(end, field_72339_c), start.func_72434_d(end, field_72334_f)};
        EnumFacing[] faces = {EnumFacing.WEST, EnumFacing.EAST, EnumFacing.DOWN, EnumFacing.UP, EnumFacing.NORTH, EnumFacing.SOUTH};
        for (int i = 0; i < hits.length; i++) {
            Vec3d hit = hits[i];
            if (hit == null) {
                continue;
            }
            boolean onFace = i < 2 ? within(hit.field_72448_b, field_72338_b, field_72337_e) && within(hit.field_72449_c, field_72339_c, field_72334_f)
                    : i < 4 ? within(hit.field_72450_a, field_72340_a, field_72336_d) && within(hit.field_72449_c, field_72339_c, field_72334_f)
                    : within(hit.field_72450_a, field_72340_a, field_72336_d) && within(hit.field_72448_b, field_72338_b, field_72337_e);
            if (onFace && (best == null || start.func_72436_e(hit) < start.func_72436_e(best))) {
                best = hit;
                side = faces[i];
            }
        }
        return best == null ? null : new RayTraceResult(best, side);
    }

    private static boolean within(double value, double min, double max) {
        return value >= min && value <= max;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AxisAlignedBB)) {
            return false;
        }
        AxisAlignedBB box = (AxisAlignedBB) other;
        // Compares with ==, so 0.0 equals -0.0 and NaN never matches; Minecraft compares each
        // bound with Double.compare.
        return box.field_72340_a == field_72340_a && box.field_72338_b == field_72338_b && box.field_72339_c == field_72339_c
                && box.field_72336_d == field_72336_d && box.field_72337_e == field_72337_e && box.field_72334_f == field_72334_f;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f);
    }

    @Override
    public String toString() {
        return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
    }
}
