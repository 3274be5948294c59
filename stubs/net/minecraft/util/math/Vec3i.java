// Stand-in for Minecraft's net.minecraft.util.math.Vec3i: an integer vector.
package net.minecraft.util.math;

public class Vec3i implements Comparable<Vec3i> {
    private final int x;
    private final int y;
    private final int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3i(double x, double y, double z) {
        this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
    }

    /** getX */
    public int func_177958_n() {
        return x;
    }

    /** getY */
    public int func_177956_o() {
        return y;
    }

    /** getZ */
    public int func_177952_p() {
        return z;
    }

    /** distanceSq */
    public double func_177951_i(Vec3i to) {
        return func_177954_c(to.func_177958_n(), to.func_177956_o(), to.func_177952_p());
    }

    /** distanceSq */
    public double func_177954_c(double toX, double toY, double toZ) {
        double dx = func_177958_n() - toX;
        double dy = func_177956_o() - toY;
        double dz = func_177952_p() - toZ;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Vec3i)) {
            return false;
        }
        Vec3i vec = (Vec3i) other;
        return func_177958_n() == vec.func_177958_n() && func_177956_o() == vec.func_177956_o() && func_177952_p() == vec.func_177952_p();
    }

    @Override
    public int hashCode() {
        return (func_177956_o() + func_177952_p() * 31) * 31 + func_177958_n();
    }

    @Override
    public int compareTo(Vec3i other) {
        int dy = func_177956_o() - other.func_177956_o();
        int dz = func_177952_p() - other.func_177952_p();
        return dy != 0 ? dy : dz != 0 ? dz : func_177958_n() - other.func_177958_n();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{x=" + func_177958_n() + ", y=" + func_177956_o() + ", z=" + func_177952_p() + "}";
    }
}
