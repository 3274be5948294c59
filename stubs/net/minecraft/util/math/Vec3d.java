// Stand-in for Minecraft's net.minecraft.util.math.Vec3d: a double vector.
package net.minecraft.util.math;

public class Vec3d {
    public static final Vec3d field_186680_a = new Vec3d(0, 0, 0);
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vec3d(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    public Vec3d(Vec3i vec) {
        this(vec.func_177958_n(), vec.func_177956_o(), vec.func_177952_p());
    }

    /** subtract */
    public Vec3d func_178788_d(Vec3d vec) {
        return func_178786_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
    }

    /** subtract */
    public Vec3d func_178786_a(double x, double y, double z) {
        return func_72441_c(-x, -y, -z);
    }

    /** add */
    public Vec3d func_178787_e(Vec3d vec) {
        return func_72441_c(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
    }

    /** addVector */
    public Vec3d func_72441_c(double x, double y, double z) {
        return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    /** scale */
    public Vec3d func_186678_a(double factor) {
        return new Vec3d(field_72450_a * factor, field_72448_b * factor, field_72449_c * factor);
    }

    /** normalize */
    public Vec3d func_72432_b() {
        // Uses double Math.sqrt; Minecraft takes the length through float MathHelper.sqrt, so
        // results can differ in the low bits.
        double length = Math.sqrt(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c);
        return length < 1.0E-4D ? field_186680_a : new Vec3d(field_72450_a / length, field_72448_b / length, field_72449_c / length);
    }

    /** dotProduct */
    public double func_72430_b(Vec3d vec) {
        return field_72450_a * vec.field_72450_a + field_72448_b * vec.field_72448_b + field_72449_c * vec.field_72449_c;
    }

    /** squareDistanceTo */
    public double func_72436_e(Vec3d vec) {
        double dx = vec.field_72450_a - field_72450_a;
        double dy = vec.field_72448_b - field_72448_b;
        double dz = vec.field_72449_c - field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }

    /** getIntermediateWithXValue */
    public Vec3d func_72429_b(Vec3d vec, double x) {
        return intermediate(vec, vec.field_72450_a - field_72450_a, x - field_72450_a);
    }

    /** getIntermediateWithYValue */
    public Vec3d func_72435_c(Vec3d vec, double y) {
        return intermediate(vec, vec.field_72448_b - field_72448_b, y - field_72448_b);
    }

    /** getIntermediateWithZValue */
    public Vec3d func_72434_d(Vec3d vec, double z) {
        return intermediate(vec, vec.field_72449_c - field_72449_c, z - field_72449_c);
    }

    private Vec3d intermediate(Vec3d vec, double span, double part) {
        if (span * span < 1.0E-7D) {
            return null;
        }
        double t = part / span;
        return t >= 0 && t <= 1 ? new Vec3d(field_72450_a + (vec.field_72450_a - field_72450_a) * t,
                field_72448_b + (vec.field_72448_b - field_72448_b) * t, field_72449_c + (vec.field_72449_c - field_72449_c) * t) : null;
    }

    @Override
    public boolean equals(Object other) {
        // Compares with ==, so 0.0 equals -0.0 and NaN never matches, unlike Minecraft's
        // Double.compare on each component.
        return other instanceof Vec3d && ((Vec3d) other).field_72450_a == field_72450_a && ((Vec3d) other).field_72448_b == field_72448_b
                && ((Vec3d) other).field_72449_c == field_72449_c;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(field_72450_a) * 31 * 31 + Double.hashCode(field_72448_b) * 31 + Double.hashCode(field_72449_c);
    }

    @Override
    public String toString() {
        return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
    }
}
