/*
 * Adds one template-built compost structure to villages, with its template, foundation block and
 * acceptance odds taken from the village start's biome. During village generation the Handler
 * rolls against the biome kind's weight, builds a bounding box from that kind's template and
 * returns a piece only if the box is free. At build time func_74875_a shifts the box vertically
 * once, then hands the piece to VillageCompostTemplate.place through the Placement methods. The
 * kind is saved as its template file name and restored by matching that name.
 */
package com.rendario.farmersdelightlegacy.common.world;

import com.rendario.farmersdelightlegacy.common.Configuration;
import com.rendario.farmersdelightlegacy.common.compat.VillageNamesVillageCompat;

import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockSandStone;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeDesert;
import net.minecraft.world.biome.BiomeSavanna;
import net.minecraft.world.biome.BiomeTaiga;
import net.minecraft.world.gen.structure.MapGenStructureIO;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieces;
import net.minecraft.world.gen.structure.template.TemplateManager;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

/** 按生物群系选择模板与生成权重的村庄堆肥结构。 */
public final class VillageCompostPiece extends StructureVillagePieces.Village implements VillageCompostTemplate.Placement {
    /**
     * Each kind ties together a template file, an acceptance weight out of 5 and a foundation
     * state; Handler compares the weight with random.nextInt(5).
     */
    private enum Kind {
        PLAINS("plains", 5, Blocks.field_150346_d.func_176223_P()),
        DESERT("desert", 3, Blocks.field_150322_A.func_176223_P().func_177226_a(BlockSandStone.field_176297_a,
                BlockSandStone.EnumType.SMOOTH)),
        SAVANNA("savanna", 4, Blocks.field_150346_d.func_176223_P()),
        SNOWY("snowy", 3, Blocks.field_150346_d.func_176223_P()
                .func_177226_a(BlockDirt.field_176386_a, BlockDirt.DirtType.PODZOL)),
        TAIGA("taiga", 4, Blocks.field_150347_e.func_176223_P());

        private final String filename;
        private final int weight;
        private final IBlockState foundation;
        private VillageCompostTemplate.TemplateData data;

        Kind(String name, int weight, IBlockState foundation) {
            this.filename = name + "_compost_pile.nbt";
            this.weight = weight;
            this.foundation = foundation;
        }

        /**
         * Loads the template on first use and caches it per kind; it is synchronized so that
         * concurrent first calls load it only once.
         */
        private synchronized VillageCompostTemplate.TemplateData template() {
            if (data == null) data = VillageCompostTemplate.load(filename);
            return data;
        }

        /**
         * The snowy test runs first, so a snowy taiga gets SNOWY; a biome that matches no test
         * falls back to PLAINS.
         */
        private static Kind forBiome(Biome biome) {
            if (biome.func_150559_j()) return SNOWY;
            if (biome instanceof BiomeDesert) return DESERT;
            if (biome instanceof BiomeSavanna) return SAVANNA;
            if (biome instanceof BiomeTaiga) return TAIGA;
            return PLAINS;
        }
    }

    private static boolean registered;
    /**
     * For a piece built through the no-argument constructor, PLAINS holds only until func_143011_b
     * reads the saved kind.
     */
    private Kind kind = Kind.PLAINS;

    public VillageCompostPiece() {
    }

    private VillageCompostPiece(StructureVillagePieces.Start start, int type, Kind kind, StructureBoundingBox box,
                                EnumFacing facing) {
        super(start, type);
        this.kind = kind;
        this.field_74887_e = box;
        func_186164_a(facing);
    }

    /**
     * The structure id is registered even when heaps are disabled, so saved pieces can still be
     * read; the creation handler is added only when heaps are enabled.
     */
    public static void registerAll() {
        if (registered) return;
        MapGenStructureIO.func_143031_a(VillageCompostPiece.class, "FDCompostPile");
        if (Configuration.generateVillageCompostHeaps)
            VillagerRegistry.instance().registerVillageCreationHandler(new Handler());
        registered = true;
    }

    @Override public boolean func_74875_a(World world, Random random, StructureBoundingBox bounds) {
        VillageCompostTemplate.TemplateData data = kind.template();
        // field_143015_k is negative until it is resolved, and a non-negative result is kept, so
        // the box shifts only once. Example: with a result of 70, field_78895_b at 64 and jigsawY
        // at 1, the box moves up by 5. A negative result skips this pass but still returns true.
        if (field_143015_k < 0) {
            field_143015_k = func_74889_b(world, bounds);
            if (field_143015_k < 0) return true;
            field_74887_e.func_78886_a(0, field_143015_k - field_74887_e.field_78895_b - data.jigsawY, 0);
        }
        VillageCompostTemplate.place(data, kind.foundation, this, world, bounds);
        return true;
    }

    @Override protected void func_143012_a(NBTTagCompound tag) {
        super.func_143012_a(tag);
        tag.func_74778_a("FdTemplate", kind.filename);
    }

    /**
     * A name that matches no kind throws, so renaming a template file stops previously saved
     * pieces of it from loading.
     */
    @Override protected void func_143011_b(NBTTagCompound tag, TemplateManager manager) {
        super.func_143011_b(tag, manager);
        String filename = tag.func_74779_i("FdTemplate");
        for (Kind value : Kind.values()) if (value.filename.equals(filename)) {
            kind = value;
            return;
        }
        throw new IllegalArgumentException("未知的堆肥结构模板：" + filename);
    }

    @Override public void setBlock(World world, IBlockState state, int x, int y, int z, StructureBoundingBox box) {
        func_175811_a(world, state, x, y, z, box);
    }

    @Override public void fill(World world, IBlockState state, int x, int y, int z, StructureBoundingBox box) {
        func_175808_b(world, state, x, y, z, box);
    }

    @Override protected IBlockState func_175847_a(IBlockState state) { return state; }

    /**
     * Turns template-local coordinates into world coordinates through the parent's helpers; x and
     * z are passed together to both horizontal helpers.
     */
    @Override public BlockPos position(int x, int y, int z) {
        return new BlockPos(func_74865_a(x, z), func_74862_a(y), func_74873_b(x, z));
    }

    public static final class Handler implements VillagerRegistry.IVillageCreationHandler {
        @Override public StructureVillagePieces.PieceWeight getVillagePieceWeight(Random random, int buildingCount) {
            // Returns a fixed PieceWeight of 5 and 1 and ignores random and buildingCount; the
            // per-biome odds are applied later in buildComponent.
            return new StructureVillagePieces.PieceWeight(VillageCompostPiece.class, 5, 1);
        }

        @Override public Class<?> getComponentClass() {
            return VillageCompostPiece.class;
        }

        @Override public StructureVillagePieces.Village buildComponent(StructureVillagePieces.PieceWeight weight,
                StructureVillagePieces.Start start, List<StructureComponent> pieces, Random random, int x, int y, int z,
                EnumFacing facing, int type) {
            Kind kind;
            // kind is assigned only after the first two tests pass, which is the only way to reach
            // the code below. The piece is kept when nextInt(5) is below the weight: DESERT at 3
            // passes on 0, 1 or 2, three times in five, while PLAINS at 5 always passes.
            if (!Configuration.generateVillageCompostHeaps
                    || (Loader.isModLoaded("villagenames") && VillageNamesVillageCompat.isVillageStart(start))
                    || random.nextInt(5) >= (kind = Kind.forBiome(start.biome)).weight) return null;
            StructureBoundingBox box = VillageCompostTemplate.createBoundingBox(x, y, z, facing, kind.template());
            // The box is rejected if func_74895_a fails it or if it intersects any piece already
            // in the list.
            if (!func_74895_a(box) || StructureComponent.func_74883_a(pieces, box) != null) return null;
            return new VillageCompostPiece(start, type, kind, box, facing);
        }
    }
}
