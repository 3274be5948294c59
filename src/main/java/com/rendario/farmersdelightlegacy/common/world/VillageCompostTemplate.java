/*
 * Reads a gzip-compressed NBT structure template from the mod's resources into sizes and block
 * entries, then replays the entries into a world through a Placement that the village piece
 * supplies. The jigsaw block yields no entry, only its height. Callers load a template once, size
 * the piece's box with createBoundingBox, then call place, which passes template coordinates to
 * the Placement and leaves their mapping to world space to it.
 */
package com.rendario.farmersdelightlegacy.common.world;

import com.rendario.farmersdelightlegacy.FarmersDelightLegacy;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.StructureBoundingBox;

/** 读取结构模板文件（size、palette、blocks），并通过村庄组件的坐标系放置其方块。 */
final class VillageCompostTemplate {
    /**
     * A palette entry with this Name marks the street height, and read skips any block that uses
     * it instead of making an entry.
     */
    private static final String JIGSAW = "minecraft:jigsaw";

    private VillageCompostTemplate() {}

    /** The piece's own block placement, in template coordinates. */
    interface Placement {
        void setBlock(World world, IBlockState state, int x, int y, int z, StructureBoundingBox box);

        /** Fills air and liquid downwards from the given spot. */
        void fill(World world, IBlockState state, int x, int y, int z, StructureBoundingBox box);

        BlockPos position(int x, int y, int z);
    }

    static final class TemplateData {
        final int sizeX, sizeY, sizeZ;
        /** The template height that meets the street: that of the jigsaw block, 0 without one. */
        final int jigsawY;
        final List<Entry> blocks;

        private TemplateData(int sizeX, int sizeY, int sizeZ, int jigsawY, List<Entry> blocks) {
            this.sizeX = sizeX;
            this.sizeY = sizeY;
            this.sizeZ = sizeZ;
            this.jigsawY = jigsawY;
            this.blocks = blocks;
        }
    }

    /**
     * One template block: its template position, the block state decoded from its palette entry,
     * and its saved tile data, or null when the file stores none.
     */
    private static final class Entry {
        final int x, y, z;
        final IBlockState state;
        final NBTTagCompound tileData;

        Entry(int x, int y, int z, IBlockState state, NBTTagCompound tileData) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.state = state;
            this.tileData = tileData;
        }
    }

    static TemplateData load(String filename) {
        String path = "/assets/" + FarmersDelightLegacy.MODID + "/structures/village/" + filename;
        try (InputStream in = VillageCompostTemplate.class.getResourceAsStream(path)) {
            // getResourceAsStream gives null for a missing resource, which becomes an error naming
            // the full path; for example "x.nbt" is looked up as
            // /assets/<modid>/structures/village/x.nbt.
            if (in == null) throw new IllegalStateException("找不到堆肥结构模板：" + path);
            return read(CompressedStreamTools.func_74796_a(in));
        } catch (IOException e) {
            throw new UncheckedIOException("无法读取堆肥结构模板：" + path, e);
        }
    }

    private static TemplateData read(NBTTagCompound tag) {
        NBTTagList size = tag.func_150295_c("size", 3);
        NBTTagList palette = tag.func_150295_c("palette", 10);
        NBTTagList list = tag.func_150295_c("blocks", 10);
        List<Entry> blocks = new ArrayList<>();
        // Stays 0 when no jigsaw is found; with several jigsaws, the last one in the list wins.
        int jigsawY = 0;
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound block = list.func_150305_b(i);
            NBTTagList pos = block.func_150295_c("pos", 3);
            // The block's state field is an index into palette, so many blocks can share one
            // palette entry.
            NBTTagCompound state = palette.func_150305_b(block.func_74762_e("state"));
            // The jigsaw block only marks the height that meets the street; nothing is placed for it.
            if (JIGSAW.equals(state.func_74779_i("Name"))) {
                jigsawY = pos.func_186858_c(1);
                continue;
            }
            blocks.add(new Entry(pos.func_186858_c(0), pos.func_186858_c(1), pos.func_186858_c(2), NBTUtil.func_190008_d(state),
                    block.func_150297_b("nbt", 10) ? block.func_74775_l("nbt") : null));
        }
        return new TemplateData(size.func_186858_c(0), size.func_186858_c(1), size.func_186858_c(2), jigsawY, blocks);
    }

    /** The box of a template placed from x, y, z facing away from the street. */
    static StructureBoundingBox createBoundingBox(int x, int y, int z, EnumFacing facing, TemplateData data) {
        // All three offsets are zero, so the box starts at x, y, z and spans the template's sizes,
        // with facing deciding which world directions the template's x and z run along.
        return StructureBoundingBox.func_175897_a(x, y, z, 0, 0, 0, data.sizeX, data.sizeY, data.sizeZ, facing);
    }

    static void place(TemplateData data, IBlockState foundation, Placement placement, World world, StructureBoundingBox bounds) {
        for (Entry block : data.blocks) {
            // Air and liquid under the lowest layer are filled with the foundation, so the pile never floats.
            if (block.y == 0) placement.fill(world, foundation, block.x, -1, block.z, bounds);
            placement.setBlock(world, block.state, block.x, block.y, block.z, bounds);
            BlockPos pos = placement.position(block.x, block.y, block.z);
            // The lookup comes after setBlock so that the freshly placed block's tile entity is
            // found; it is skipped when the entry has no saved data or its position lies outside
            // bounds.
            TileEntity tile = block.tileData == null || !bounds.func_175898_b(pos) ? null : world.func_175625_s(pos);
            if (tile != null) {
                // The saved contents are loaded at the block's world position.
                NBTTagCompound tileData = block.tileData.func_74737_b();
                tileData.func_74768_a("x", pos.func_177958_n());
                tileData.func_74768_a("y", pos.func_177956_o());
                tileData.func_74768_a("z", pos.func_177952_p());
                tile.func_145839_a(tileData);
            }
        }
    }
}
