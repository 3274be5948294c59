/*
 * Checks the mod's world generation hooks against small in-memory worlds: each test lays a grass
 * layer at y 63 under one biome, runs village, tree or chunk generator code on it, then counts the
 * blocks that result. The village tests take the compost pile from a village start's pieces, then
 * build it, save and reload its tag, or switch its config flag off. The tree test rings a mega
 * pine's trunk with rich soil. The crop tests plant two vanilla crops on farmland and let
 * VillageCropRules or a generator run swap them. The game is launched once into a class-wide
 * temporary folder before any test, and Configuration is static, so a test that changes it must
 * restore it.
 */
package com.rendario.farmersdelightlegacy;

import com.rendario.farmersdelightlegacy.common.Configuration;
import com.rendario.farmersdelightlegacy.common.registry.ModBlocks;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityBasket;
import com.rendario.farmersdelightlegacy.common.world.RichSoilPineTree;
import com.rendario.farmersdelightlegacy.common.world.VillageCompostPiece;
import com.rendario.farmersdelightlegacy.common.world.VillageCropRules;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import host.Launcher;
import net.minecraft.block.Block;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeDesert;
import net.minecraft.world.biome.BiomeTaiga;
import net.minecraft.world.gen.ChunkGeneratorOverworld;
import net.minecraft.world.gen.feature.WorldGenMegaPineTree;
import net.minecraft.world.gen.structure.MapGenStructureIO;
import net.minecraft.world.gen.structure.MapGenVillage;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.StructureComponent;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Village compost piles, the taiga's mega pines and the village crop rules, built through the stand-in world. */
public class WorldGenTest {
    /**
     * As a class rule the folder exists before start runs, so its root can go to Launcher, and
     * JUnit deletes it after the last test of the class.
     */
    @ClassRule
    public static TemporaryFolder game = new TemporaryFolder();

    @BeforeClass
    public static void start() throws Exception {
        Launcher.start(game.getRoot());
    }

    /** A world of grass at y 63 under the given biome. */
    private static WorldServer world(Biome biome) {
        WorldServer world = new WorldServer();
        world.biome = biome;
        // The layer covers 112 by 112 columns, x and z from -48 to 63, which is exactly the seven
        // by seven chunks, -3 to 3, that the first test builds its village into; every later scan
        // also falls inside it.
        for (int x = -48; x < 64; x++) for (int z = -48; z < 64; z++) world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150349_c.func_176223_P());
        return world;
    }

    /** The compost pile of a village laid out with this seed, or null. */
    private static VillageCompostPiece pile(MapGenVillage.Start village) {
        // Returns the first compost piece in the start's piece list. A village without one gives
        // null, which the callers treat as a cue to try the next seed.
        for (StructureComponent piece : village.field_75075_a) if (piece instanceof VillageCompostPiece) return (VillageCompostPiece) piece;
        return null;
    }

    private static Block at(WorldServer world, int x, int y, int z) {
        return world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
    }

    @Test
    public void villageBuildsCompostPileChunkByChunk() {
        // Seed 1 with this biome is what the next assertion relies on to yield exactly one pile.
        WorldServer world = world(new Biome(0.8F, 0.4F, false));
        MapGenVillage.Start village = new MapGenVillage.Start(world, new Random(1), 0, 0, 0);
        VillageCompostPiece pile = pile(village);
        // Plains weight 5 out of five: the first side of the well gets the pile, and only one (limit 1).
        assertTrue(pile != null && village.field_75075_a.stream().filter(p -> p instanceof VillageCompostPiece).count() == 1);
        // Builds the village one 16-wide column box at a time, each with its own seed, so the pile
        // must come out whole even where its box crosses chunk edges; for example, chunk (1, -2)
        // gets Random(29) and x 16 to 31, z -32 to -17.
        for (int cx = -3; cx <= 3; cx++) for (int cz = -3; cz <= 3; cz++)
            village.func_75068_a(world, new Random(cx * 31 + cz), new StructureBoundingBox(cx * 16, 1, cz * 16, cx * 16 + 15, 255, cz * 16 + 15));
        StructureBoundingBox box = pile.func_74874_b();
        // Ground level 64 with the jigsaw at template height 1: the pad replaces the grass at 63.
        assertEquals(63, box.field_78895_b);
        int compost = 0, pad = 0, baskets = 0;
        // Counts compost blocks, coarse dirt at the pad level y 63 and baskets inside the pile's
        // box; the first slot of each basket must hold a stack of 4.
        for (int x = box.field_78897_a; x <= box.field_78893_d; x++) for (int y = 63; y <= box.field_78894_e; y++) for (int z = box.field_78896_c; z <= box.field_78892_f; z++) {
            IBlockState state = world.func_180495_p(new BlockPos(x, y, z));
            if (state.func_177230_c() == ModBlocks.ORGANIC_COMPOST) compost++;
            if (y == 63 && state.func_177230_c() == Blocks.field_150346_d && state.func_177229_b(BlockDirt.field_176386_a) == BlockDirt.DirtType.COARSE_DIRT) pad++;
            if (world.func_175625_s(new BlockPos(x, y, z)) instanceof TileEntityBasket) {
                TileEntityBasket basket = (TileEntityBasket) world.func_175625_s(new BlockPos(x, y, z));
                assertEquals(4, basket.func_70301_a(0).func_190916_E());
                baskets++;
            }
        }
        // These totals pin the template's contents, so any change to the pile's structure file
        // must update them.
        assertEquals(6, compost);
        assertEquals(16, pad);
        assertEquals(1, baskets);
    }

    @Test
    public void templateFollowsTheVillageBiome() {
        // Each case gives a biome, the template name prefix expected for it and the block expected
        // at the pad's corner.
        Object[][] cases = {{new BiomeDesert(), "desert", Blocks.field_150354_m}, {new BiomeTaiga(false), "taiga", Blocks.field_150346_d},
                {new BiomeTaiga(true), "snowy", Blocks.field_150346_d}};
        for (Object[] c : cases) {
            WorldServer world = world((Biome) c[0]);
            VillageCompostPiece pile = null;
            // Stops at the first seed below 20 whose village has a pile.
            for (int seed = 0; pile == null && seed < 20; seed++) pile = pile(new MapGenVillage.Start(world, new Random(seed), 0, 0, 0));
            // The saved tag's FdTemplate entry names the structure file picked for the biome, for
            // example desert_compost_pile.nbt for the desert case.
            assertEquals(c[1] + "_compost_pile.nbt", pile.func_143010_b().func_74779_i("FdTemplate"));
            // Built in a single pass with a box from -64 to 64 that holds the whole pile, unlike
            // the chunk-by-chunk build of the first test.
            pile.func_74875_a(world, new Random(), new StructureBoundingBox(-64, 1, -64, 64, 255, 64));
            StructureBoundingBox box = pile.func_74874_b();
            assertSame(c[2], at(world, box.field_78897_a, 63, box.field_78896_c));
        }
    }

    @Test
    public void savedPileLoadsBackAndUnknownTemplateFails() {
        WorldServer world = world(new BiomeDesert());
        VillageCompostPiece pile = null;
        // No upper bound on the seed: this loops until some desert village has a pile.
        for (int seed = 0; pile == null; seed++) pile = pile(new MapGenVillage.Start(world, new Random(seed), 0, 0, 0));
        NBTTagCompound tag = pile.func_143010_b();
        // The id under which MapGenStructureIO knows the piece; the load below finds the class
        // through it.
        assertEquals("FDCompostPile", tag.func_74779_i("id"));
        StructureComponent loaded = MapGenStructureIO.func_143032_b(tag, world);
        assertTrue(loaded instanceof VillageCompostPiece);
        // Writing the loaded piece again must give an equal tag, so every field that is saved is
        // also read back.
        assertEquals(tag, loaded.func_143010_b());
        // An unknown template name must make loading throw IllegalArgumentException; reaching fail
        // means it was accepted.
        tag.func_74778_a("FdTemplate", "jungle_compost_pile.nbt");
        try {
            MapGenStructureIO.func_143032_b(tag, world);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void noPileWhenConfigIsOff() {
        WorldServer world = world(new Biome(0.8F, 0.4F, false));
        // Configuration is shared with every other test, so the finally block puts the flag back
        // to true even when an assertion fails.
        Configuration.generateVillageCompostHeaps = false;
        try {
            for (int seed = 0; seed < 10; seed++) assertNull(pile(new MapGenVillage.Start(world, new Random(seed), 0, 0, 0)));
        } finally {
            Configuration.generateVillageCompostHeaps = true;
        }
    }

    @Test
    public void megaPinesKeepRichSoilUnderTheirPodzol() {
        // Both static mega pine generators of BiomeTaiga must be RichSoilPineTree instances, or
        // the rest of the test would not exercise the mod's tree.
        assertTrue(BiomeTaiga.field_150641_aE instanceof RichSoilPineTree && BiomeTaiga.field_150642_aF instanceof RichSoilPineTree);
        WorldServer world = world(new BiomeTaiga(false));
        List<BlockPos> richSoil = new ArrayList<>();
        // Rich soil goes on every y 63 block of the 12 by 12 square where x + z is a multiple of
        // 3, negative ones included (x -5, z 2 gives -3), except the trunk's 2 by 2 footprint at x
        // and z 0 to 1.
        for (int x = -5; x <= 6; x++) for (int z = -5; z <= 6; z++) if ((x + z) % 3 == 0 && (x < 0 || x > 1 || z < 0 || z > 1)) {
            richSoil.add(new BlockPos(x, 63, z));
            world.func_175656_a(new BlockPos(x, 63, z), ModBlocks.RICH_SOIL.func_176223_P());
        }
        WorldGenMegaPineTree tree = BiomeTaiga.field_150642_aF;
        BlockPos base = new BlockPos(0, 64, 0);
        // The first call must place the tree. The second runs after it with a fresh Random of the
        // same seed, and the podzol counted below comes from these two calls.
        assertTrue(tree.func_180709_b(world, new Random(3), base));
        tree.func_180711_a(world, new Random(3), base);
        // The block at (1, 70, 1), inside the trunk footprint six above the base, shows the trunk
        // was built.
        assertSame(Blocks.field_150364_r, at(world, 1, 70, 1));
        int podzol = 0;
        for (int x = -5; x <= 6; x++) for (int z = -5; z <= 6; z++) {
            IBlockState state = world.func_180495_p(new BlockPos(x, 63, z));
            if (state.func_177230_c() == Blocks.field_150346_d && state.func_177229_b(BlockDirt.field_176386_a) == BlockDirt.DirtType.PODZOL) podzol++;
        }
        // More than 20 of the 144 surface blocks must turn to podzol, yet every rich soil block
        // laid earlier must still be rich soil.
        assertTrue(podzol > 20);
        for (BlockPos pos : richSoil) assertSame(ModBlocks.RICH_SOIL, world.func_180495_p(pos).func_177230_c());
    }

    @Test
    public void villageCropsFollowTheBiome() {
        IBlockState farmland = Blocks.field_150458_ak.func_176223_P().func_177226_a(BlockFarmland.field_176531_a, 7);
        List<Block> warm = Arrays.asList(ModBlocks.CABBAGES, ModBlocks.BUDDING_TOMATOES, ModBlocks.ONIONS);
        for (Biome biome : new Biome[]{new Biome(0.8F, 0.4F, false), new BiomeDesert(), new BiomeTaiga(true)}) {
            WorldServer world = world(biome);
            List<BlockPos> crops = new ArrayList<>();
            // Twenty columns in two rows, each crop at y 64 on farmland at 63: row z 0 holds the
            // crop the test calls wheat and row z 1 the other vanilla crop.
            for (int x = 0; x < 20; x++) for (int z = 0; z < 2; z++) {
                BlockPos pos = new BlockPos(x, 64, z);
                world.func_175656_a(pos.func_177977_b(), farmland);
                world.func_175656_a(pos, (z == 0 ? Blocks.field_150464_aj : Blocks.field_150469_bN).func_176223_P());
                crops.add(pos);
            }
            // Gets all 40 positions and may turn some into mod crops; the loop below counts only
            // those that changed.
            VillageCropRules.replace(world, crops);
            int changed = 0;
            for (BlockPos pos : crops) {
                Block block = world.func_180495_p(pos).func_177230_c();
                boolean wheat = pos.func_177952_p() == 0;
                if (block == (wheat ? Blocks.field_150464_aj : Blocks.field_150469_bN)) continue;
                changed++;
                // Potatoes change only in cold biomes; arid ones get no onions, cold ones no tomatoes.
                assertTrue(wheat || biome.func_150559_j());
                assertTrue(warm.contains(block));
                assertFalse(biome instanceof BiomeDesert && block == ModBlocks.ONIONS);
                assertFalse(biome.func_150559_j() && block == ModBlocks.BUDDING_TOMATOES);
            }
            // Each of the three biomes, the plain one, desert and snowy taiga, must see at least
            // one crop changed.
            assertTrue(changed > 0);
        }
    }

    @Test
    public void generatedVillageFieldsHoldTheModsCropsAndTheCompostSettingNeedsARestart() {
        WorldServer world = world(new Biome(0.8F, 0.4F, false));
        ChunkGeneratorOverworld generator = new ChunkGeneratorOverworld(world);
        // The seed 1 village is put into the generator's villages list directly, then the
        // generator runs for the 36 chunks from -3 to 2 on both axes; the crops counted below must
        // come from these calls.
        generator.villages.add(new MapGenVillage.Start(world, new Random(1), 0, 0, 0));
        for (int cx = -3; cx <= 2; cx++) for (int cz = -3; cz <= 2; cz++) generator.func_185931_b(cx, cz);
        List<Block> modCrops = Arrays.asList(ModBlocks.CABBAGES, ModBlocks.BUDDING_TOMATOES, ModBlocks.ONIONS);
        int vanilla = 0, mod = 0;
        // Scans y 65 over x and z from -40 to 55; the assertion message reports both counts if
        // either is zero.
        for (int x = -40; x < 56; x++) for (int z = -40; z < 56; z++) {
            Block block = at(world, x, 65, z);
            vanilla += block == Blocks.field_150464_aj || block == Blocks.field_150469_bN ? 1 : 0;
            mod += modCrops.contains(block) ? 1 : 0;
        }
        assertTrue(vanilla + " vanilla, " + mod + " mod", vanilla > 0 && mod > 0);
        // The first config category holding generateVillageCompostHeaps must mark it as needing a
        // game restart; get throws if no category has the key.
        assertTrue(Configuration.getConfigCategories().stream().filter(category -> category.containsKey("generateVillageCompostHeaps"))
                .findFirst().get().get("generateVillageCompostHeaps").requiresMcRestart());
    }
}
