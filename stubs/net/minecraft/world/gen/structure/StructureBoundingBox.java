// Stand-in for Minecraft's net.minecraft.world.gen.structure.StructureBoundingBox: an inclusive box of block positions.
package net.minecraft.world.gen.structure;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.Vec3i;

public class StructureBoundingBox {
    public int field_78897_a, field_78895_b, field_78896_c, field_78893_d, field_78894_e, field_78892_f; // minX, minY, minZ, maxX, maxY, maxZ

    public StructureBoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        field_78897_a = minX; field_78895_b = minY; field_78896_c = minZ;
        field_78893_d = maxX; field_78894_e = maxY; field_78892_f = maxZ;
    }

    public StructureBoundingBox(int[] coords) {
        // The game reads the array only when it has exactly six values and otherwise leaves every
        // bound at zero; here a shorter array throws.
        this(coords[0], coords[1], coords[2], coords[3], coords[4], coords[5]);
    }

    /** getComponentToAddBoundingBox: a box of the given size whose front faces away along facing from x, y, z */
    public static StructureBoundingBox func_175897_a(int x, int y, int z, int offX, int offY, int offZ, int sizeX, int sizeY, int sizeZ, EnumFacing facing) {
        switch (facing) {
            case NORTH: return new StructureBoundingBox(x + offX, y + offY, z - sizeZ + 1 + offZ, x + sizeX - 1 + offX, y + sizeY - 1 + offY, z + offZ);
            case WEST: return new StructureBoundingBox(x - sizeZ + 1 + offZ, y + offY, z + offX, x + offZ, y + sizeY - 1 + offY, z + sizeX - 1 + offX);
            case EAST: return new StructureBoundingBox(x + offZ, y + offY, z + offX, x + sizeZ - 1 + offZ, y + sizeY - 1 + offY, z + sizeX - 1 + offX);
            default: return new StructureBoundingBox(x + offX, y + offY, z + offZ, x + sizeX - 1 + offX, y + sizeY - 1 + offY, z + sizeZ - 1 + offZ);
        }
    }

    /** intersectsWith */
    public boolean func_78884_a(StructureBoundingBox box) {
        return field_78893_d >= box.field_78897_a && field_78897_a <= box.field_78893_d && field_78892_f >= box.field_78896_c
                && field_78896_c <= box.field_78892_f && field_78894_e >= box.field_78895_b && field_78895_b <= box.field_78894_e;
    }

    /** isVecInside */
    public boolean func_175898_b(Vec3i pos) {
        return pos.func_177958_n() >= field_78897_a && pos.func_177958_n() <= field_78893_d && pos.func_177952_p() >= field_78896_c
                && pos.func_177952_p() <= field_78892_f && pos.func_177956_o() >= field_78895_b && pos.func_177956_o() <= field_78894_e;
    }

    /** offset */
    public void func_78886_a(int x, int y, int z) {
        field_78897_a += x; field_78895_b += y; field_78896_c += z;
        field_78893_d += x; field_78894_e += y; field_78892_f += z;
    }

    /** toNBTTagIntArray */
    public int[] func_151535_h() {
        return new int[]{field_78897_a, field_78895_b, field_78896_c, field_78893_d, field_78894_e, field_78892_f};
    }
}
