// Stand-in for Minecraft's net.minecraft.util.math.BlockPos: an immutable block position.
package net.minecraft.util.math;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class BlockPos extends Vec3i {
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super(x, y, z);
    }

    public BlockPos(Entity entity) {
        this(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }

    public BlockPos(Vec3i vec) {
        this(vec.func_177958_n(), vec.func_177956_o(), vec.func_177952_p());
    }

    /** add */
    public BlockPos func_177982_a(int x, int y, int z) {
        return x == 0 && y == 0 && z == 0 ? this : new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
    }

    /** up */
    public BlockPos func_177984_a() {
        return func_177981_b(1);
    }

    /** up */
    public BlockPos func_177981_b(int n) {
        return func_177967_a(EnumFacing.UP, n);
    }

    /** down */
    public BlockPos func_177977_b() {
        return func_177979_c(1);
    }

    /** down */
    public BlockPos func_177979_c(int n) {
        return func_177967_a(EnumFacing.DOWN, n);
    }

    /** north */
    public BlockPos func_177978_c() {
        return func_177972_a(EnumFacing.NORTH);
    }

    /** south */
    public BlockPos func_177968_d() {
        return func_177972_a(EnumFacing.SOUTH);
    }

    /** west */
    public BlockPos func_177976_e() {
        return func_177972_a(EnumFacing.WEST);
    }

    /** east */
    public BlockPos func_177974_f() {
        return func_177972_a(EnumFacing.EAST);
    }

    /** offset */
    public BlockPos func_177972_a(EnumFacing facing) {
        return func_177967_a(facing, 1);
    }

    /** offset */
    public BlockPos func_177967_a(EnumFacing facing, int n) {
        return n == 0 ? this : new BlockPos(func_177958_n() + facing.func_82601_c() * n, func_177956_o() + facing.func_96559_d() * n,
                func_177952_p() + facing.func_82599_e() * n);
    }

    /** toImmutable */
    public BlockPos func_185334_h() {
        return this;
    }

    /** toLong */
    public long func_177986_g() {
        return ((long) func_177958_n() & 0x3FFFFFFL) << 38 | ((long) func_177956_o() & 0xFFFL) << 26 | (long) func_177952_p() & 0x3FFFFFFL;
    }

    /** fromLong */
    public static BlockPos func_177969_a(long serialized) {
        int x = (int) (serialized << 0 >> 38);
        int y = (int) (serialized << 26 >> 52);
        int z = (int) (serialized << 38 >> 38);
        return new BlockPos(x, y, z);
    }

    /** getAllInBox */
    public static Iterable<BlockPos> func_177980_a(BlockPos from, BlockPos to) {
        List<BlockPos> positions = new ArrayList<>();
        // Steps x fastest, then z, then y, and builds the whole list at once; Minecraft iterates
        // lazily with x fastest, then y, then z.
        for (int y = Math.min(from.func_177956_o(), to.func_177956_o()); y <= Math.max(from.func_177956_o(), to.func_177956_o()); y++) {
            for (int z = Math.min(from.func_177952_p(), to.func_177952_p()); z <= Math.max(from.func_177952_p(), to.func_177952_p()); z++) {
                for (int x = Math.min(from.func_177958_n(), to.func_177958_n()); x <= Math.max(from.func_177958_n(), to.func_177958_n()); x++) {
                    positions.add(new BlockPos(x, y, z));
                }
            }
        }
        return positions;
    }

    /** getAllInBoxMutable */
    public static Iterable<MutableBlockPos> func_177975_b(BlockPos from, BlockPos to) {
        List<MutableBlockPos> positions = new ArrayList<>();
        for (BlockPos pos : func_177980_a(from, to)) {
            // A new object for each position; Minecraft's mutable iteration reuses and moves one
            // MutableBlockPos, so positions kept from it here do not change.
            positions.add(new MutableBlockPos(pos));
        }
        return positions;
    }

    /** A position that can be moved; equal to a BlockPos at the same place. */
    public static class MutableBlockPos extends BlockPos {
        protected int x;
        protected int y;
        protected int z;

        public MutableBlockPos(BlockPos pos) {
            this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }

        public MutableBlockPos(int x, int y, int z) {
            super(0, 0, 0);
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public int func_177958_n() {
            return x;
        }

        @Override
        public int func_177956_o() {
            return y;
        }

        @Override
        public int func_177952_p() {
            return z;
        }

        /** setPos */
        public MutableBlockPos func_181079_c(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        /** move */
        public MutableBlockPos func_189536_c(EnumFacing facing) {
            return func_189534_c(facing, 1);
        }

        /** move */
        public MutableBlockPos func_189534_c(EnumFacing facing, int n) {
            return func_181079_c(x + facing.func_82601_c() * n, y + facing.func_96559_d() * n, z + facing.func_82599_e() * n);
        }

        @Override
        public BlockPos func_185334_h() {
            return new BlockPos(this);
        }
    }
}
