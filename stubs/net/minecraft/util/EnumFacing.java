// Stand-in for Minecraft's net.minecraft.util.EnumFacing: the six directions with their offsets and rotations.
package net.minecraft.util;

import java.util.Iterator;
import java.util.Random;

import java.util.function.Predicate;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3i;

public enum EnumFacing implements IStringSerializable {
    DOWN(0, 1, -1, "down", Axis.Y, 0, -1, 0),
    UP(1, 0, -1, "up", Axis.Y, 0, 1, 0),
    NORTH(2, 3, 2, "north", Axis.Z, 0, 0, -1),
    SOUTH(3, 2, 0, "south", Axis.Z, 0, 0, 1),
    WEST(4, 5, 1, "west", Axis.X, -1, 0, 0),
    EAST(5, 4, 3, "east", Axis.X, 1, 0, 0);

    public static final EnumFacing[] VALUES = values();
    public static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};

    private final int index;
    private final int opposite;
    private final int horizontalIndex;
    private final String name;
    private final Axis axis;
    private final Vec3i directionVec;

    EnumFacing(int index, int opposite, int horizontalIndex, String name, Axis axis, int x, int y, int z) {
        this.index = index;
        this.opposite = opposite;
        this.horizontalIndex = horizontalIndex;
        this.name = name;
        this.axis = axis;
        this.directionVec = new Vec3i(x, y, z);
    }

    /** getIndex */
    public int func_176745_a() {
        return index;
    }

    /** getHorizontalIndex */
    public int func_176736_b() {
        return horizontalIndex;
    }

    /** getOpposite */
    public EnumFacing func_176734_d() {
        return VALUES[opposite];
    }

    /** rotateY: clockwise seen from above */
    public EnumFacing func_176746_e() {
        switch (this) {
            case NORTH: return EAST;
            case EAST: return SOUTH;
            case SOUTH: return WEST;
            case WEST: return NORTH;
            default: throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        }
    }

    /** rotateYCCW */
    public EnumFacing func_176735_f() {
        return func_176746_e().func_176734_d();
    }

    /** getAxis */
    public Axis func_176740_k() {
        return axis;
    }

    /** getFrontOffsetX */
    public int func_82601_c() {
        return directionVec.func_177958_n();
    }

    /** getFrontOffsetY */
    public int func_96559_d() {
        return directionVec.func_177956_o();
    }

    /** getFrontOffsetZ */
    public int func_82599_e() {
        return directionVec.func_177952_p();
    }

    /** getDirectionVec */
    public Vec3i func_176730_m() {
        return directionVec;
    }

    /** getHorizontalAngle */
    public float func_185119_l() {
        return (float) ((horizontalIndex & 3) * 90);
    }

    /** getName */
    public String func_176610_l() {
        return name;
    }

    /** getFront: by index, wrapping */
    public static EnumFacing func_82600_a(int index) {
        return VALUES[MathHelper.func_76130_a(index % VALUES.length)];
    }

    /** getHorizontal: by horizontal index, wrapping */
    public static EnumFacing func_176731_b(int horizontalIndex) {
        return HORIZONTALS[MathHelper.func_76130_a(horizontalIndex % HORIZONTALS.length)];
    }

    /** fromAngle */
    public static EnumFacing func_176733_a(double angle) {
        return func_176731_b(MathHelper.func_76128_c(angle / 90.0D + 0.5D) & 3);
    }

    /** getAxisDirection */
    public AxisDirection func_176743_c() {
        return directionVec.func_177958_n() + directionVec.func_177956_o() + directionVec.func_177952_p() > 0 ? AxisDirection.POSITIVE : AxisDirection.NEGATIVE;
    }

    @Override
    public String toString() {
        return name;
    }

    public enum AxisDirection {
        POSITIVE, NEGATIVE
    }

    public enum Axis implements Predicate<EnumFacing>, IStringSerializable {
        X("x", Plane.HORIZONTAL), Y("y", Plane.VERTICAL), Z("z", Plane.HORIZONTAL);

        private final String name;
        private final Plane plane;

        Axis(String name, Plane plane) {
            this.name = name;
            this.plane = plane;
        }

        /** isHorizontal */
        public boolean func_176722_c() {
            return plane == Plane.HORIZONTAL;
        }

        /** getPlane */
        public Plane func_176716_d() {
            return plane;
        }

        /**
         * Minecraft's Axis and Plane implement Guava's Predicate through apply; this stub uses
         * java.util.function.Predicate, so callers use test instead.
         */
        @Override
        public boolean test(EnumFacing facing) {
            return facing != null && facing.func_176740_k() == this;
        }

        /** getName */
        @Override
        public String func_176610_l() {
            return name;
        }
    }

    public enum Plane implements Predicate<EnumFacing>, Iterable<EnumFacing> {
        HORIZONTAL, VERTICAL;

        /** facings */
        public EnumFacing[] func_179516_a() {
            return this == HORIZONTAL ? new EnumFacing[]{NORTH, EAST, SOUTH, WEST} : new EnumFacing[]{UP, DOWN};
        }

        @Override
        public boolean test(EnumFacing facing) {
            return facing != null && facing.func_176740_k().func_176716_d() == this;
        }

        @Override
        public Iterator<EnumFacing> iterator() {
            return java.util.Arrays.asList(func_179516_a()).iterator();
        }
    }
}
