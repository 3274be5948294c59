// Stand-in for Minecraft's net.minecraft.util.math.MathHelper.
package net.minecraft.util.math;

public class MathHelper {
    /** sin */
    public static float func_76126_a(float value) {
        // Exact Math.sin; Minecraft looks sin up in a precomputed table, so values differ
        // slightly.
        return (float) Math.sin(value);
    }

    /** cos */
    public static float func_76134_b(float value) {
        // Exact Math.cos, unlike Minecraft's table-based cos.
        return (float) Math.cos(value);
    }

    /** sqrt */
    public static float func_76133_a(double value) {
        return (float) Math.sqrt(value);
    }

    /** floor */
    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }

    /** abs */
    public static int func_76130_a(int value) {
        return value >= 0 ? value : -value;
    }

    /** clamp (int) */
    public static int func_76125_a(int num, int min, int max) {
        return num < min ? min : Math.min(num, max);
    }

    /** clamp (float) */
    public static float func_76131_a(float num, float min, float max) {
        return num < min ? min : Math.min(num, max);
    }

    /** clamp (double) */
    public static double func_151237_a(double num, double min, double max) {
        return num < min ? min : Math.min(num, max);
    }

    /** getInt: a random int in [min, max] */
    public static int func_76136_a(java.util.Random random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }

    /** getCoordinateRandom */
    public static long func_180187_c(int x, int y, int z) {
        long value = (long) (x * 3129871) ^ (long) z * 116129781L ^ (long) y;
        value = value * value * 42317861L + value * 11L;
        return value;
    }
}
