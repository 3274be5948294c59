// Stand-in for Minecraft's net.minecraft.world.gen.structure.StructureComponent: one piece of a structure, with its box,
// its facing (which turns the piece's own x, y, z into world positions) and its NBT form.
package net.minecraft.world.gen.structure;

import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.template.TemplateManager;

public abstract class StructureComponent {
    protected StructureBoundingBox field_74887_e; // boundingBox
    private EnumFacing field_74885_f; // coordBaseMode
    private Mirror field_186168_b = Mirror.NONE; // mirror
    private Rotation field_186169_c = Rotation.NONE; // rotation
    protected int field_74886_g; // componentType

    public StructureComponent() {
    }

    protected StructureComponent(int type) {
        field_74886_g = type;
    }

    /** createStructureBaseNBT */
    public NBTTagCompound func_143010_b() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("id", MapGenStructureIO.func_143036_a(this));
        tag.func_74783_a("BB", field_74887_e.func_151535_h());
        tag.func_74768_a("O", field_74885_f == null ? -1 : field_74885_f.func_176736_b());
        tag.func_74768_a("GD", field_74886_g);
        func_143012_a(tag);
        return tag;
    }

    /** readStructureBaseNBT */
    public void func_143009_a(World world, NBTTagCompound tag) {
        if (tag.func_74764_b("BB")) field_74887_e = new StructureBoundingBox(tag.func_74759_k("BB"));
        int facing = tag.func_74762_e("O");
        func_186164_a(facing == -1 ? null : EnumFacing.func_176731_b(facing));
        field_74886_g = tag.func_74762_e("GD");
        // A new TemplateManager here; the game passes the one from the world's save handler.
        func_143011_b(tag, new TemplateManager());
    }

    /** writeStructureToNBT */
    protected abstract void func_143012_a(NBTTagCompound tag);

    /** readStructureFromNBT */
    protected abstract void func_143011_b(NBTTagCompound tag, TemplateManager manager);

    /** buildComponent: adds the pieces this one leads to */
    public void func_74861_a(StructureComponent start, List<StructureComponent> pieces, Random random) {
    }

    /** addComponentParts: builds the part of the piece inside bounds; false drops the piece */
    public abstract boolean func_74875_a(World world, Random random, StructureBoundingBox bounds);

    /** getBoundingBox */
    public StructureBoundingBox func_74874_b() {
        return field_74887_e;
    }

    /** findIntersecting */
    public static StructureComponent func_74883_a(List<StructureComponent> pieces, StructureBoundingBox box) {
        for (StructureComponent piece : pieces) {
            if (piece.func_74874_b() != null && piece.func_74874_b().func_78884_a(box)) return piece;
        }
        return null;
    }

    /** setCoordBaseMode: south and west pieces are mirrored, west and east ones turned a quarter */
    public void func_186164_a(EnumFacing facing) {
        field_74885_f = facing;
        field_186168_b = facing == EnumFacing.SOUTH || facing == EnumFacing.WEST ? Mirror.LEFT_RIGHT : Mirror.NONE;
        field_186169_c = facing == EnumFacing.WEST || facing == EnumFacing.EAST ? Rotation.CLOCKWISE_90 : Rotation.NONE;
    }

    /** getXWithOffset */
    protected int func_74865_a(int x, int z) {
        if (field_74885_f == null) return x;
        switch (field_74885_f) {
            case WEST: return field_74887_e.field_78893_d - z;
            case EAST: return field_74887_e.field_78897_a + z;
            default: return field_74887_e.field_78897_a + x;
        }
    }

    /** getYWithOffset */
    protected int func_74862_a(int y) {
        return field_74885_f == null ? y : y + field_74887_e.field_78895_b;
    }

    /** getZWithOffset */
    protected int func_74873_b(int x, int z) {
        if (field_74885_f == null) return z;
        switch (field_74885_f) {
            case NORTH: return field_74887_e.field_78892_f - z;
            case SOUTH: return field_74887_e.field_78896_c + z;
            default: return field_74887_e.field_78896_c + x;
        }
    }

    /** setBlockState: the state, turned with the piece, at the piece's x, y, z when that lies inside bounds */
    protected void func_175811_a(World world, IBlockState state, int x, int y, int z, StructureBoundingBox bounds) {
        BlockPos pos = new BlockPos(func_74865_a(x, z), func_74862_a(y), func_74873_b(x, z));
        if (bounds.func_175898_b(pos)) {
            if (field_186168_b != Mirror.NONE) state = state.func_185902_a(field_186168_b);
            if (field_186169_c != Rotation.NONE) state = state.func_185907_a(field_186169_c);
            world.func_180501_a(pos, state, 2);
        }
    }

    /** replaceAirAndLiquidDownwards */
    protected void func_175808_b(World world, IBlockState state, int x, int y, int z, StructureBoundingBox bounds) {
        BlockPos pos = new BlockPos(func_74865_a(x, z), func_74862_a(y), func_74873_b(x, z));
        if (!bounds.func_175898_b(pos)) return;
        while ((world.func_175623_d(pos) || world.func_180495_p(pos).func_185904_a().func_76224_d()) && pos.func_177956_o() > 1) {
            world.func_180501_a(pos, state, 2);
            pos = pos.func_177977_b();
        }
    }
}
