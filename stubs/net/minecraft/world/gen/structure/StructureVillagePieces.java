// Stand-in for Minecraft's net.minecraft.world.gen.structure.StructureVillagePieces: the weighted list of house pieces a
// village draws from (here the single field and those Forge's village creation handlers add), the start piece (the
// well), the field and the base of village pieces.
package net.minecraft.world.gen.structure;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeDesert;
import net.minecraft.world.biome.BiomeSavanna;
import net.minecraft.world.biome.BiomeTaiga;
import net.minecraft.world.gen.structure.template.TemplateManager;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class StructureVillagePieces {
    /** getStructureVillageWeightedPieceList: the pieces of a village of this size, none with a limit of 0 */
    public static List<PieceWeight> func_75084_a(Random random, int size) {
        List<PieceWeight> list = new ArrayList<>();
        list.add(new PieceWeight(Field2.class, 3, MathHelper.func_76136_a(random, 2 + size, 4 + size * 2)));
        VillagerRegistry.addExtraVillageComponents(list, random, size);
        list.removeIf(weight -> weight.villagePiecesLimit == 0);
        return list;
    }

    // generateComponent: up to five weighted draws from the start's list; each drawn piece is built by its handler.
    private static Village generateComponent(Start start, List<StructureComponent> pieces, Random random, int x, int y, int z,
                                             EnumFacing facing, int type) {
        int total = 0;
        boolean more = false;
        for (PieceWeight weight : start.structureVillageWeightedPieceList) {
            more |= weight.villagePiecesLimit > 0 && weight.villagePiecesSpawned < weight.villagePiecesLimit;
            total += weight.villagePieceWeight;
        }
        if (!more || total <= 0) return null;
        for (int tries = 0; tries < 5; tries++) {
            int draw = random.nextInt(total);
            for (PieceWeight weight : start.structureVillageWeightedPieceList) {
                draw -= weight.villagePieceWeight;
                if (draw >= 0) continue;
                if (!weight.canSpawnMoreVillagePiecesOfType(type) || weight == start.lastPlaced && start.structureVillageWeightedPieceList.size() > 1) break;
                Village piece = weight.villagePieceClass == Field2.class ? Field2.createPiece(start, pieces, random, x, y, z, facing, type)
                        : VillagerRegistry.getVillageComponent(weight, start, pieces, random, x, y, z, facing, type);
                if (piece != null) {
                    weight.villagePiecesSpawned++;
                    start.lastPlaced = weight;
                    if (!weight.canSpawnMoreVillagePiecesOfType(type)) start.structureVillageWeightedPieceList.remove(weight);
                    return piece;
                }
            }
        }
        // After five failed draws this gives null, where the game first tries a lone torch post at
        // the spot before giving up.
        return null;
    }

    // generateAndAddComponent: a piece at the spot, added to the village's pieces, if the spot is near enough the start.
    private static void generateAndAddComponent(Start start, List<StructureComponent> pieces, Random random, int x, int y, int z,
                                                EnumFacing facing, int type) {
        if (type > 50 || Math.abs(x - start.field_74887_e.field_78897_a) > 112 || Math.abs(z - start.field_74887_e.field_78896_c) > 112) return;
        Village piece = generateComponent(start, pieces, random, x, y, z, facing, type + 1);
        // The game also queues the new piece on the start's list of pending pieces, so that the
        // piece later asks for its own neighbours and the village keeps growing; this stub only
        // adds it to the list of pieces.
        if (piece != null) pieces.add(piece);
    }

    public static class PieceWeight {
        public Class<? extends Village> villagePieceClass;
        public final int villagePieceWeight;
        public int villagePiecesSpawned;
        public int villagePiecesLimit;

        public PieceWeight(Class<? extends Village> type, int weight, int limit) {
            villagePieceClass = type;
            villagePieceWeight = weight;
            villagePiecesLimit = limit;
        }

        public boolean canSpawnMoreVillagePiecesOfType(int type) {
            return villagePiecesLimit == 0 || villagePiecesSpawned < villagePiecesLimit;
        }
    }

    public abstract static class Village extends StructureComponent {
        protected int field_143015_k = -1; // averageGroundLvl
        private int villagersSpawned;
        protected int structureType; // 0 plains, 1 desert, 2 savanna, 3 taiga
        protected boolean isZombieInfested;

        public Village() {
        }

        protected Village(Start start, int type) {
            super(type);
            if (start != null) {
                structureType = start.structureType;
                isZombieInfested = start.isZombieInfested;
            }
        }

        @Override
        protected void func_143012_a(NBTTagCompound tag) {
            tag.func_74768_a("HPos", field_143015_k);
            tag.func_74768_a("VCount", villagersSpawned);
            tag.func_74774_a("Type", (byte) structureType);
            tag.func_74757_a("Zombie", isZombieInfested);
        }

        @Override
        protected void func_143011_b(NBTTagCompound tag, TemplateManager manager) {
            field_143015_k = tag.func_74762_e("HPos");
            villagersSpawned = tag.func_74762_e("VCount");
            structureType = tag.func_74771_c("Type");
            isZombieInfested = tag.func_74767_n("Zombie");
        }

        /** getAverageGroundLevel: the mean height above the ground (at least 63) of the piece's columns inside bounds; -1 if none */
        protected int func_74889_b(World world, StructureBoundingBox bounds) {
            int sum = 0, count = 0;
            for (int z = field_74887_e.field_78896_c; z <= field_74887_e.field_78892_f; z++) {
                for (int x = field_74887_e.field_78897_a; x <= field_74887_e.field_78893_d; x++) {
                    if (!bounds.func_175898_b(new BlockPos(x, 64, z))) continue;
                    int top = 255;
                    while (top >= 0 && !world.func_180495_p(new BlockPos(x, top, z)).func_185904_a().func_76230_c()
                            && !world.func_180495_p(new BlockPos(x, top, z)).func_185904_a().func_76224_d()) top--;
                    // The floor of 63 is fixed here, where the game uses the world provider's
                    // average ground level less one.
                    sum += Math.max(top + 1, 63);
                    count++;
                }
            }
            return count == 0 ? -1 : sum / count;
        }

        /** canVillageGoDeeper */
        protected static boolean func_74895_a(StructureBoundingBox box) {
            return box != null && box.field_78895_b > 10;
        }

        /** getBiomeSpecificBlockState: desert villages build in sandstone where others use cobblestone or wood */
        protected IBlockState func_175847_a(IBlockState state) {
            // Only desert cobblestone and planks are swapped here, where the game also swaps logs,
            // stairs and gravel in desert villages and swaps the wood in savanna and taiga
            // villages.
            if (structureType == 1 && (state.func_177230_c() == Blocks.field_150347_e || state.func_177230_c() == Blocks.field_150344_f)) {
                return Blocks.field_150322_A.func_176223_P();
            }
            return state;
        }

        /** replaceAirAndLiquidDownwards, with the village's own block */
        @Override
        protected void func_175808_b(World world, IBlockState state, int x, int y, int z, StructureBoundingBox bounds) {
            super.func_175808_b(world, func_175847_a(state), x, y, z, bounds);
        }
    }

    /** The well at the village centre; the pieces of the village are asked for on its four sides. */
    public static class Start extends Village {
        public Biome biome;
        public List<PieceWeight> structureVillageWeightedPieceList;
        public PieceWeight lastPlaced;

        /** The biome is read from the world where the real game asks its biome provider. */
        public Start(World world, int type, Random random, int x, int z, List<PieceWeight> weights, int size) {
            super(null, type);
            biome = world.func_180494_b(new BlockPos(x, 0, z));
            structureType = biome instanceof BiomeDesert ? 1 : biome instanceof BiomeSavanna ? 2 : biome instanceof BiomeTaiga ? 3 : 0;
            structureVillageWeightedPieceList = weights;
            func_186164_a(EnumFacing.Plane.HORIZONTAL.func_179516_a()[random.nextInt(4)]);
            field_74887_e = new StructureBoundingBox(x, 64, z, x + 5, 78, z + 5);
        }

        @Override
        public void func_74861_a(StructureComponent start, List<StructureComponent> pieces, Random random) {
            StructureBoundingBox box = field_74887_e;
            // The game's well lays road pieces at these four spots and hangs its houses off the
            // roads, where this stub asks for houses directly beside the well.
            generateAndAddComponent((Start) start, pieces, random, box.field_78897_a - 1, box.field_78894_e - 4, box.field_78896_c + 1, EnumFacing.WEST, field_74886_g);
            generateAndAddComponent((Start) start, pieces, random, box.field_78893_d + 1, box.field_78894_e - 4, box.field_78896_c + 1, EnumFacing.EAST, field_74886_g);
            generateAndAddComponent((Start) start, pieces, random, box.field_78897_a + 1, box.field_78894_e - 4, box.field_78896_c - 1, EnumFacing.NORTH, field_74886_g);
            generateAndAddComponent((Start) start, pieces, random, box.field_78897_a + 1, box.field_78894_e - 4, box.field_78892_f + 1, EnumFacing.SOUTH, field_74886_g);
        }

        /** The well: a ring of the village's stone around water, sunk one block into the ground. */
        @Override
        public boolean func_74875_a(World world, Random random, StructureBoundingBox bounds) {
            if (field_143015_k < 0) {
                field_143015_k = func_74889_b(world, bounds);
                if (field_143015_k < 0) return true;
                // The game moves the well so that its top sits three above the ground and builds
                // walls, fence posts and a roof, where this stub lays a single layer.
                field_74887_e.func_78886_a(0, field_143015_k - field_74887_e.field_78895_b - 1, 0);
            }
            for (int x = 1; x <= 4; x++) {
                for (int z = 1; z <= 4; z++) {
                    boolean inner = x > 1 && x < 4 && z > 1 && z < 4;
                    func_175811_a(world, inner ? Blocks.field_150355_j.func_176223_P() : func_175847_a(Blocks.field_150347_e.func_176223_P()), x, 0, z, bounds);
                }
            }
            return true;
        }
    }

    /** The single field: two rows of crops either side of a water channel, edged with logs, one block above the ground. */
    public static class Field2 extends Village {
        private Block cropTypeA, cropTypeB;

        private Field2(Start start, int type, Random random, StructureBoundingBox box, EnumFacing facing) {
            super(start, type);
            func_186164_a(facing);
            field_74887_e = box;
            cropTypeA = randomCrop(random);
            cropTypeB = randomCrop(random);
        }

        // getRandomCropType: carrots 2 in 10, potatoes 2, beetroots 1, wheat 5.
        private static Block randomCrop(Random random) {
            int draw = random.nextInt(10);
            return draw < 2 ? Blocks.field_150459_bM : draw < 4 ? Blocks.field_150469_bN : draw < 5 ? Blocks.field_185773_cZ : Blocks.field_150464_aj;
        }

        // createPiece: a 7 by 4 by 9 field at the spot, unless it overlaps another piece.
        private static Field2 createPiece(Start start, List<StructureComponent> pieces, Random random, int x, int y, int z, EnumFacing facing, int type) {
            StructureBoundingBox box = StructureBoundingBox.func_175897_a(x, y, z, 0, 0, 0, 7, 4, 9, facing);
            return func_74895_a(box) && StructureComponent.func_74883_a(pieces, box) == null ? new Field2(start, type, random, box, facing) : null;
        }

        @Override
        public boolean func_74875_a(World world, Random random, StructureBoundingBox bounds) {
            if (field_143015_k < 0) {
                field_143015_k = func_74889_b(world, bounds);
                if (field_143015_k < 0) return true;
                field_74887_e.func_78886_a(0, field_143015_k - field_74887_e.field_78894_e + 3, 0);
            }
            for (int x = 0; x <= 6; x++) {
                for (int z = 0; z <= 8; z++) {
                    Block crop = x == 1 || x == 2 ? cropTypeA : cropTypeB;
                    boolean edge = x == 0 || x == 6 || z == 0 || z == 8;
                    func_175811_a(world, edge ? func_175847_a(Blocks.field_150364_r.func_176223_P()) : x == 3 ? Blocks.field_150355_j.func_176223_P()
                            : Blocks.field_150458_ak.func_176223_P().func_177226_a(BlockFarmland.field_176531_a, 7), x, 0, z, bounds);
                    int maxAge = ((BlockCrops) crop).func_185526_g();
                    func_175811_a(world, edge || x == 3 ? Blocks.field_150350_a.func_176223_P()
                            : ((BlockCrops) crop).func_185528_e(MathHelper.func_76136_a(random, maxAge / 3, maxAge)), x, 1, z, bounds);
                    for (int y = 2; y <= 3; y++) func_175811_a(world, Blocks.field_150350_a.func_176223_P(), x, y, z, bounds);
                    func_175808_b(world, Blocks.field_150346_d.func_176223_P(), x, -1, z, bounds);
                }
            }
            return true;
        }
    }
}
