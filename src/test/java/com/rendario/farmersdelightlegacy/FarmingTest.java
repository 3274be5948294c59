/*
 * Tests the mod's farming blocks by driving them the way the game does: players use items on
 * blocks, blocks get random ticks and world ticks, and then the test reads the block states,
 * drops, advancements and the overlay. The class shares one world and one player from Launcher,
 * and each test puts its blocks at its own x coordinate so the tests do not interfere. The helpers
 * use, harvest, randomTicks and tickWhile cover the plant, grow and break steps, and collectDrops
 * turns the nearby item entities into a list of ids. Light level, creative mode, configuration
 * flags and block categories are shared static state, and the tests change them, so daylight
 * resets the first two before every test.
 */
package com.rendario.farmersdelightlegacy;

import com.rendario.farmersdelightlegacy.common.Configuration;
import com.rendario.farmersdelightlegacy.common.block.BlockFeast;
import com.rendario.farmersdelightlegacy.common.block.BlockOrganicCompost;
import com.rendario.farmersdelightlegacy.common.block.BlockRicePanicles;
import com.rendario.farmersdelightlegacy.common.block.BlockWildRice;
import com.rendario.farmersdelightlegacy.common.registry.BlockCategories;
import com.rendario.farmersdelightlegacy.common.registry.ModBlocks;

import java.util.ArrayList;
import java.util.List;

import host.Launcher;
import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockDoublePlant;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The farming and food blocks, driven through the stand-in world as the game drives them. */
public class FarmingTest {
    @ClassRule
    public static TemporaryFolder game = new TemporaryFolder();
    /**
     * Cached from Launcher once per class so the helpers can use short names.
     */
    private static WorldServer world;
    private static EntityPlayerMP player;

    @BeforeClass
    public static void start() throws Exception {
        Launcher.start(game.getRoot());
        world = Launcher.world;
        player = Launcher.player;
    }

    /**
     * Runs before each test, because other tests lower the light or switch the player to creative
     * and growth checks depend on both.
     */
    @Before
    public void daylight() {
        world.lightLevel = 15;
        player.field_71075_bZ.field_75098_d = false;
    }

    /**
     * Looks up an item in the farmersdelight namespace only; vanilla items come from Items.
     */
    private static Item item(String path) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("farmersdelight", path));
    }

    private static Block at(BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c();
    }

    private static void set(BlockPos pos, IBlockState state) {
        world.func_175656_a(pos, state);
    }

    private static IBlockState farmland() {
        // Farmland with its moisture set to 7, the wettest value, so crops planted in it do not
        // dry out.
        return Blocks.field_150458_ak.func_176223_P().func_177226_a(BlockFarmland.field_176531_a, 7);
    }

    private static EnumActionResult use(ItemStack stack, BlockPos pos) {
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        // The hit point has y 1.0, the top of the block, because the player is using the block's
        // upper face.
        return player.field_71134_c.func_187251_a(player, world, stack, EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
    }

    /**
     * Breaks the block through the player's interaction manager with the tool in hand, so
     * tool-dependent drops and harvest rules apply.
     */
    private static void harvest(BlockPos pos, ItemStack tool) {
        player.func_184611_a(EnumHand.MAIN_HAND, tool);
        player.field_71134_c.func_180237_b(pos);
    }

    private static ItemStack boneMeal() {
        // Metadata 15 of this item is used as bone meal, and a full stack of 64 means one use
        // never empties it.
        return new ItemStack(Items.field_151100_aR, 64, 15);
    }

    /** Random ticks at pos until the block there is no longer the given one, or the limit runs out. */
    private static void tickWhile(BlockPos pos, Block block, int limit) {
        // The limit only stops the loop; a block that never changes then fails the assertion that
        // follows instead of hanging the test.
        for (int i = 0; i < limit && at(pos) == block; i++) {
            // The state is read again on every pass because the previous tick may have changed it.
            IBlockState state = world.func_180495_p(pos);
            state.func_177230_c().func_180645_a(world, pos, state, world.field_73012_v);
        }
    }

    private static void randomTicks(BlockPos pos, int count) {
        for (int i = 0; i < count; i++) {
            // Each tick goes to whatever block is at pos at that moment, which may already differ
            // from the first one.
            IBlockState state = world.func_180495_p(pos);
            state.func_177230_c().func_180645_a(world, pos, state, world.field_73012_v);
        }
    }

    /** Takes the dropped stacks near pos out of the world: item id to count. */
    private static List<String> collectDrops(BlockPos pos) {
        List<String> drops = new ArrayList<>();
        // Searches two blocks around pos, wider than the cutting board test, to catch drops from
        // two-block plants and from blocks above.
        for (EntityItem entity : world.func_72872_a(EntityItem.class, new AxisAlignedBB(pos).func_186662_g(2))) {
            ItemStack stack = entity.func_92059_d();
            // Adds the id once per item in the stack, so a stack of two shows up as two equal
            // entries and size gives the total count.
            for (int i = 0; i < stack.func_190916_E(); i++) {
                drops.add(stack.func_77973_b().getRegistryName().func_110623_a());
            }
            // Removes each entity as it is read, so calling this before an action clears old drops
            // and calling it after reads only that action's drops.
            world.func_72900_e(entity);
        }
        return drops;
    }

    @Test
    public void tomatoSeedsPlantABuddingTomatoThatGrowsIntoAVine() {
        BlockPos soil = new BlockPos(0, 63, 0);
        set(soil, farmland());
        // Tomato seeds used on the farmland's top face plant a budding tomato in the block above.
        assertEquals(EnumActionResult.SUCCESS, use(new ItemStack(item("tomato_seeds")), soil));
        BlockPos plant = soil.func_177984_a();
        assertSame(ModBlocks.BUDDING_TOMATOES, at(plant));
        // Up to 5000 random ticks give the budding plant time to finish every stage and turn into
        // the vine block.
        tickWhile(plant, ModBlocks.BUDDING_TOMATOES, 5000);
        assertSame(ModBlocks.TOMATOES, at(plant));
    }

    @Test
    public void boneMealPastTheLastBuddingStageGivesAVine() {
        BlockPos soil = new BlockPos(2, 63, 0);
        set(soil, farmland());
        set(soil.func_177984_a(), ModBlocks.BUDDING_TOMATOES.func_176223_P().func_177226_a(BlockCrops.field_176488_a, 3));
        use(boneMeal(), soil.func_177984_a());
        assertSame(ModBlocks.TOMATOES, at(soil.func_177984_a()));
    }

    @Test
    public void buddingTomatoWithoutFarmlandBreaksIntoSeeds() {
        BlockPos soil = new BlockPos(4, 63, 0);
        set(soil, farmland());
        set(soil.func_177984_a(), ModBlocks.BUDDING_TOMATOES.func_176223_P());
        // Clears any earlier drops so the assertion below sees only the seeds from this break.
        collectDrops(soil);
        // Removing the farmland takes away the plant's support, and it breaks at once into seeds.
        world.func_175698_g(soil);
        assertSame(Blocks.field_150350_a, at(soil.func_177984_a()));
        assertTrue(collectDrops(soil).contains("tomato_seeds"));
    }

    @Test
    public void vineClimbsItsRopeAndMatureVinesGiveTomatoes() {
        BlockPos soil = new BlockPos(6, 63, 0);
        BlockPos vine = soil.func_177984_a();
        set(soil, farmland());
        set(vine, ModBlocks.TOMATOES.func_176223_P());
        set(vine.func_177984_a(), ModBlocks.ROPE.func_176223_P());
        // The vine gets random ticks until the rope above it is replaced, with at most 500 tries.
        for (int i = 0; i < 500 && at(vine.func_177984_a()) == ModBlocks.ROPE; i++) {
            randomTicks(vine, 1);
        }
        assertSame(ModBlocks.TOMATOES_ON_ROPE, at(vine.func_177984_a()));

        set(vine, ModBlocks.TOMATOES.func_176223_P().func_177226_a(BlockCrops.field_176488_a, 3));
        collectDrops(vine);
        // Counts granted criteria before the harvest, so the test can show that picking a vine
        // with no rope adds none.
        int granted = player.func_192039_O().granted.size();
        assertEquals(EnumActionResult.SUCCESS, use(ItemStack.field_190927_a, vine));
        assertTrue(collectDrops(vine).contains("tomato"));
        assertEquals("an unroped vine grants nothing", granted, player.func_192039_O().granted.size());
        // Picking the tomatoes sets the vine back to age 0 instead of removing it.
        assertEquals(0, (int) world.func_180495_p(vine).func_177229_b(BlockCrops.field_176488_a));
    }

    @Test
    public void harvestingARopedVineFiresItsCriterionAndBreakingItLeavesTheRope() {
        BlockPos soil = new BlockPos(8, 63, 0);
        // The roped tomato is two blocks above the soil, resting on a plain vine one block above
        // it.
        BlockPos roped = soil.func_177981_b(2);
        set(soil, farmland());
        set(soil.func_177984_a(), ModBlocks.TOMATOES.func_176223_P());
        set(roped, ModBlocks.TOMATOES_ON_ROPE.func_176223_P().func_177226_a(BlockCrops.field_176488_a, 3));
        // Picking a mature roped tomato with an empty hand completes the harvest_ropelogged_tomato
        // advancement.
        use(ItemStack.field_190927_a, roped);
        assertTrue(player.func_192039_O().done.contains("farmersdelight:harvest_ropelogged_tomato"));

        // Breaking the roped tomato leaves a plain rope in its place.
        harvest(roped, ItemStack.field_190927_a);
        assertSame(ModBlocks.ROPE, at(roped));
    }

    @Test
    public void hangingTomatoKeepsItsRopeOnlyWithRopePermanence() {
        BlockPos soil = new BlockPos(10, 63, 0);
        BlockPos roped = soil.func_177981_b(2);
        set(soil, farmland());
        set(soil.func_177984_a(), ModBlocks.TOMATOES.func_176223_P());
        set(roped, ModBlocks.TOMATOES_ON_ROPE.func_176223_P());
        // Breaking without drops while the setting is off leaves air.
        world.func_175655_b(roped, false);
        assertSame(Blocks.field_150350_a, at(roped));
        // The setting is a static field shared by all tests, so the finally block restores it even
        // if the assertion fails.
        Configuration.enableTomatoRopePermanence = true;
        try {
            set(roped, ModBlocks.TOMATOES_ON_ROPE.func_176223_P());
            world.func_175655_b(roped, false);
            assertSame(ModBlocks.ROPE, at(roped));
        } finally {
            Configuration.enableTomatoRopePermanence = false;
        }
    }

    @Test
    public void riceBesideWaterGrowsPaniclesThatGiveRiceToAKnife() {
        BlockPos soil = new BlockPos(12, 63, 0);
        BlockPos rice = soil.func_177984_a();
        set(soil, Blocks.field_150346_d.func_176223_P());
        set(soil.func_177974_f(), Blocks.field_150355_j.func_176223_P());
        assertEquals(EnumActionResult.SUCCESS, use(new ItemStack(item("rice")), soil));
        assertSame(ModBlocks.RICE, at(rice));
        // Bone meal is used up to 50 times until panicles appear in the block above the rice.
        for (int i = 0; i < 50 && at(rice.func_177984_a()) != ModBlocks.RICE_PANICLES; i++) {
            use(boneMeal(), rice);
        }
        assertSame(ModBlocks.RICE_PANICLES, at(rice.func_177984_a()));
        BlockRicePanicles panicles = (BlockRicePanicles) ModBlocks.RICE_PANICLES;
        // Random ticks then grow the panicles until they report the maximum age, with at most 5000
        // tries.
        for (int i = 0; i < 5000 && !panicles.func_185525_y(world.func_180495_p(rice.func_177984_a())); i++) {
            randomTicks(rice.func_177984_a(), 1);
        }
        assertTrue(panicles.func_185525_y(world.func_180495_p(rice.func_177984_a())));
        collectDrops(rice);
        harvest(rice.func_177984_a(), new ItemStack(item("iron_knife")));
        // Mature panicles cut with a knife drop exactly one rice item.
        assertEquals(java.util.Collections.singletonList("rice"), collectDrops(rice));

        set(rice.func_177984_a(), ModBlocks.RICE_PANICLES.func_176223_P().func_177226_a(BlockRicePanicles.AGE, 3));
        harvest(rice.func_177984_a(), ItemStack.field_190927_a);
        assertEquals(java.util.Collections.singletonList("rice_panicle"), collectDrops(rice));

        // Without water beside its soil, the rice breaks on its next random tick and drops rice.
        world.func_175698_g(soil.func_177974_f());
        randomTicks(rice, 1);
        assertSame(Blocks.field_150350_a, at(rice));
        assertTrue(collectDrops(rice).contains("rice"));
    }

    @Test
    public void riceAwayFromWaterIsNotPlantedAndTheHintIsShown() {
        BlockPos soil = new BlockPos(16, 63, 0);
        set(soil, Blocks.field_150346_d.func_176223_P());
        // On soil with no water beside it the use fails and nothing is planted.
        assertEquals(EnumActionResult.FAIL, use(new ItemStack(item("rice")), soil));
        assertSame(Blocks.field_150350_a, at(soil.func_177984_a()));
        // The hint states the rule that is checked: water beside the soil, not water where the rice goes.
        String hint = "Rice must be planted on soil that has water beside it";
        // The in-game overlay, whose text field is checked here for the hint shown after the
        // failed planting.
        net.minecraft.client.gui.GuiIngame overlay = net.minecraft.client.Minecraft.func_71410_x().field_71456_v;
        assertEquals(hint, overlay.field_73838_g);
        // Clears the text so the assertion after the second attempt proves the hint was set again.
        overlay.field_73838_g = "";
        set(soil.func_177984_a(), Blocks.field_150355_j.func_176223_P());
        // Water in the space where the rice would go still counts as no water beside the soil, so
        // planting fails and the water stays.
        assertEquals(EnumActionResult.FAIL, use(new ItemStack(item("rice")), soil));
        assertSame(Blocks.field_150355_j, at(soil.func_177984_a()));
        assertEquals(hint, overlay.field_73838_g);
        // This overlay counter is set to 1, and one pre-render overlay event must bring it back to
        // 0.
        overlay.field_73845_h = 1;
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.RenderGameOverlayEvent.Pre(
                new net.minecraftforge.client.event.RenderGameOverlayEvent(0.9F), net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType.ALL));
        assertEquals(0, overlay.field_73845_h);
    }

    @Test
    public void cabbagesAndOnionsArePlantedGrownAndHarvested() {
        // Each pair is the item to plant and the item id its mature crop must drop.
        String[][] crops = {{"cabbage_seeds", "cabbage"}, {"onion", "onion"}};
        for (int i = 0; i < crops.length; i++) {
            // The crops are two blocks apart, at x 18 and 20, so their drops are collected
            // separately.
            BlockPos soil = new BlockPos(18 + 2 * i, 63, 0);
            BlockPos crop = soil.func_177984_a();
            set(soil, farmland());
            assertEquals(EnumActionResult.SUCCESS, use(new ItemStack(item(crops[i][0])), soil));
            Block block = at(crop);
            assertSame(i == 0 ? ModBlocks.CABBAGES : ModBlocks.ONIONS, block);
            // 400 random ticks followed by 10 uses of bone meal make sure the crop reaches full
            // age whatever the random rolls are.
            randomTicks(crop, 400);
            for (int j = 0; j < 10; j++) {
                use(boneMeal(), crop);
            }
            assertTrue(((BlockCrops) block).func_185525_y(world.func_180495_p(crop)));
            collectDrops(crop);
            harvest(crop, ItemStack.field_190927_a);
            assertTrue(collectDrops(crop).contains(crops[i][1]));
        }
    }

    @Test
    public void wildRiceStandsAsTwoHalvesAndDropsByTool() {
        BlockPos soil = new BlockPos(24, 63, 0);
        BlockPos lower = soil.func_177984_a();
        set(soil, Blocks.field_150346_d.func_176223_P());
        set(soil.func_177974_f(), Blocks.field_150355_j.func_176223_P());
        // Wild rice needs water beside its soil, like rice, and is placed as two blocks with the
        // upper half above the lower.
        assertEquals(EnumActionResult.SUCCESS, use(new ItemStack(item("wild_rice")), soil));
        assertSame(BlockDoublePlant.EnumBlockHalf.UPPER, world.func_180495_p(lower.func_177984_a()).func_177229_b(BlockWildRice.HALF));
        collectDrops(lower);
        // Shears on the lower half remove both halves and drop exactly one wild_rice.
        harvest(lower, new ItemStack(Items.field_151097_aZ));
        assertSame(Blocks.field_150350_a, at(lower.func_177984_a()));
        assertEquals(java.util.Collections.singletonList("wild_rice"), collectDrops(lower));

        use(new ItemStack(item("wild_rice")), soil);
        // Breaking the upper half with an empty hand drops one rice instead.
        harvest(lower.func_177984_a(), ItemStack.field_190927_a);
        assertEquals(java.util.Collections.singletonList("rice"), collectDrops(lower));

        use(new ItemStack(item("wild_rice")), soil);
        // Using bone meal many times on a fresh wild rice ends up dropping wild_rice, and the test
        // only checks that the id is there.
        for (int i = 0; i < 40; i++) {
            use(boneMeal(), lower);
        }
        assertTrue(collectDrops(lower).contains("wild_rice"));
    }

    @Test
    public void wildCropsStayOnTheirGroundAndDropByTool() {
        BlockPos soil = new BlockPos(28, 63, 0);
        set(soil, Blocks.field_150354_m.func_176223_P());
        assertEquals(EnumActionResult.SUCCESS, use(new ItemStack(item("wild_carrots")), soil));
        collectDrops(soil);
        harvest(soil.func_177984_a(), new ItemStack(Items.field_151097_aZ));
        assertEquals(java.util.Collections.singletonList("wild_carrots"), collectDrops(soil));
        use(new ItemStack(item("wild_carrots")), soil);
        // Without shears the wild carrot drops the plain carrot crop.
        harvest(soil.func_177984_a(), ItemStack.field_190927_a);
        assertEquals(java.util.Collections.singletonList("carrot"), collectDrops(soil));

        set(soil, Blocks.field_150348_b.func_176223_P());
        // Stone is not accepted ground for wild cabbages, so the use fails.
        assertEquals(EnumActionResult.FAIL, use(new ItemStack(item("wild_cabbages")), soil));
        set(soil, Blocks.field_150346_d.func_176223_P());
        set(soil.func_177984_a(), ModBlocks.WILD_ONIONS.func_176223_P());
        set(soil, Blocks.field_150348_b.func_176223_P());
        assertSame(Blocks.field_150350_a, at(soil.func_177984_a()));
        assertTrue(collectDrops(soil).contains("onion"));
    }

    @Test
    public void richSoilIsTilledAndItsFarmlandStaysMoistAndBoostsCrops() {
        BlockPos soil = new BlockPos(32, 63, 0);
        set(soil, ModBlocks.RICH_SOIL.func_176223_P());
        set(soil.func_177974_f(), Blocks.field_150355_j.func_176223_P());
        // Using this vanilla item on rich soil tills it into rich soil farmland.
        assertEquals(EnumActionResult.SUCCESS, use(new ItemStack(Items.field_151019_K), soil));
        assertSame(ModBlocks.RICH_SOIL_FARMLAND, at(soil));
        randomTicks(soil, 3);
        // After three random ticks the moisture is still 7, the maximum, for this soil.
        assertEquals(7, (int) world.func_180495_p(soil).func_177229_b(BlockFarmland.field_176531_a));

        // A fall of 10 onto rich soil farmland does not trample it back to another block.
        ModBlocks.RICH_SOIL_FARMLAND.func_180658_a(world, soil, player, 10.0F);
        assertSame(ModBlocks.RICH_SOIL_FARMLAND, at(soil));

        set(soil.func_177984_a(), ModBlocks.CABBAGES.func_176223_P());
        BlockPos plain = new BlockPos(34, 63, 0);
        set(plain, farmland());
        set(plain.func_177974_f(), Blocks.field_150355_j.func_176223_P());
        set(plain.func_177984_a(), ModBlocks.CABBAGES.func_176223_P());
        // Only the soil blocks get random ticks, so any growth of the cabbages above comes from
        // the rich farmland: its crop ages while the one on plain farmland stays at 0.
        randomTicks(soil, 40);
        randomTicks(plain, 40);
        assertTrue(world.func_180495_p(soil.func_177984_a()).func_177229_b(BlockCrops.field_176488_a) > 0);
        assertEquals(0, (int) world.func_180495_p(plain.func_177984_a()).func_177229_b(BlockCrops.field_176488_a));

        set(soil.func_177984_a(), ModBlocks.WILD_CABBAGES.func_176223_P());
        collectDrops(soil);
        // Ticking rich soil farmland under a wild cabbage makes no drops, so the wild plant is not
        // grown or pushed off.
        randomTicks(soil, 100);
        assertTrue(collectDrops(soil).isEmpty());

        set(soil.func_177984_a(), Blocks.field_150348_b.func_176223_P());
        // Two world ticks after a solid block is put on top, the rich soil farmland has reverted
        // to plain rich soil.
        world.func_72835_b();
        world.func_72835_b();
        assertSame(ModBlocks.RICH_SOIL, at(soil));
    }

    /** Random ticks until the compost at pos turns into rich soil. */
    private static int ticksToRichSoil(BlockPos pos) {
        set(pos, ModBlocks.ORGANIC_COMPOST.func_176223_P());
        int ticks = 0;
        // The loop has no limit and ends only when the compost changes into another block.
        while (at(pos) == ModBlocks.ORGANIC_COMPOST) {
            randomTicks(pos, 1);
            ticks++;
        }
        return ticks;
    }

    @Test
    public void organicCompostBecomesRichSoilFasterBesideActivators() {
        BlockPos alone = new BlockPos(38, 64, 0);
        BlockPos activated = new BlockPos(42, 64, 0);
        // Mycelium under a mushroom colony on each of the four horizontal sides counts as
        // activators for the compost in the middle.
        for (EnumFacing side : EnumFacing.Plane.HORIZONTAL) {
            set(activated.func_177972_a(side).func_177977_b(), Blocks.field_150391_bh.func_176223_P());
            set(activated.func_177972_a(side), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("farmersdelight", "brown_mushroom_colony")).func_176223_P());
        }
        int slow = 0;
        int fast = 0;
        // The tick counts from ten trials are added up, so one lucky or unlucky run cannot decide
        // the comparison.
        for (int trial = 0; trial < 10; trial++) {
            slow += ticksToRichSoil(alone);
            fast += ticksToRichSoil(activated);
        }
        assertSame(ModBlocks.RICH_SOIL, at(alone));
        // The activated compost must finish in less than half as many ticks as the compost on its
        // own; the message shows both totals.
        assertTrue(slow + " vs " + fast, fast * 2 < slow);

        IBlockState stage2 = ModBlocks.ORGANIC_COMPOST.func_176223_P().func_177226_a(BlockOrganicCompost.LEVEL, 2);
        assertTrue(stage2.func_177230_c().func_149740_M(stage2));
        // Compost at level 2 gives a comparator reading of 6.
        assertEquals(6, stage2.func_177230_c().func_180641_l(stage2, world, alone));
    }

    @Test
    public void mushroomColoniesGrowOnAllowedGroundAndAreHarvestedByTool() {
        Block colony = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("farmersdelight", "brown_mushroom_colony"));
        net.minecraft.block.properties.PropertyInteger age = com.rendario.farmersdelightlegacy.common.block.BlockMushroomColony.AGE;
        BlockPos ground = new BlockPos(46, 63, 0);
        set(ground, Blocks.field_150391_bh.func_176223_P());
        set(ground.func_177984_a(), colony.func_176223_P());
        // On mycelium 400 random ticks bring the colony to age 3, its highest age in this test.
        randomTicks(ground.func_177984_a(), 400);
        assertEquals(3, (int) world.func_180495_p(ground.func_177984_a()).func_177229_b(age));

        // Lower light, reset by daylight before the next test, applies to the stone case below.
        world.lightLevel = 8;
        BlockPos stone = new BlockPos(48, 63, 0);
        set(stone, Blocks.field_150348_b.func_176223_P());
        set(stone.func_177984_a(), colony.func_176223_P());
        // On stone with light 8 the colony does not grow at all.
        randomTicks(stone.func_177984_a(), 200);
        assertEquals(0, (int) world.func_180495_p(stone.func_177984_a()).func_177229_b(age));
        // Adding stone to the fdMushroomColonyGrowableOn category lets the same colony grow, which
        // shows the allowed ground is read from that category.
        BlockCategories.register("fdMushroomColonyGrowableOn", Blocks.field_150348_b);
        randomTicks(stone.func_177984_a(), 400);
        assertEquals(3, (int) world.func_180495_p(stone.func_177984_a()).func_177229_b(age));
        use(boneMeal(), stone.func_177984_a());

        BlockPos plant = ground.func_177984_a();
        collectDrops(plant);
        // Shears used on an age 3 colony take it down one age and drop one brown mushroom.
        use(new ItemStack(Items.field_151097_aZ), plant);
        assertEquals(2, (int) world.func_180495_p(plant).func_177229_b(age));
        assertEquals(java.util.Collections.singletonList("brown_mushroom"), collectDrops(plant));
        // A knife used on the age 2 colony takes it to age 0 and drops two items.
        use(new ItemStack(item("iron_knife")), plant);
        assertEquals(0, (int) world.func_180495_p(plant).func_177229_b(age));
        assertEquals(2, collectDrops(plant).size());

        set(plant, colony.func_176223_P().func_177226_a(age, 1));
        // Breaking an age 1 colony by hand drops three items.
        harvest(plant, ItemStack.field_190927_a);
        assertEquals(3, collectDrops(plant).size());
        set(plant, colony.func_176223_P().func_177226_a(age, 3));
        // Shears on an age 3 colony drop the colony itself instead of mushrooms.
        harvest(plant, new ItemStack(Items.field_151097_aZ));
        assertEquals(java.util.Collections.singletonList("brown_mushroom_colony"), collectDrops(plant));
    }

    @Test
    public void piesStayUntilTheirSupportGoesAndAVanillaPumpkinPiePlacesOne() {
        BlockPos ground = new BlockPos(50, 63, 10);
        BlockPos pie = ground.func_177984_a();
        set(ground, Blocks.field_150348_b.func_176223_P());
        // Using a vanilla pumpkin pie on the stone's top places the mod's pie block above it.
        assertEquals(EnumActionResult.SUCCESS, use(new ItemStack(Items.field_151158_bO), ground));
        assertSame(ModBlocks.pumpkinPie, at(pie));
        set(pie.func_177974_f(), Blocks.field_150348_b.func_176223_P());
        set(ground, Blocks.field_150346_d.func_176223_P());
        // With stone beside it, the pie stays when the ground below is replaced by dirt.
        assertSame(ModBlocks.pumpkinPie, at(pie));
        collectDrops(pie);
        // A knife used on the pie drops one slice.
        use(new ItemStack(item("iron_knife")), pie);
        assertEquals(java.util.Collections.singletonList("pumpkin_pie_slice"), collectDrops(pie));
        // Removing the block below also removes the pie.
        world.func_175698_g(ground);
        assertSame(Blocks.field_150350_a, at(pie));
        // A cabinet's own use comes first; a creative player keeps the pie it places.
        set(ground, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("farmersdelight", "oak_cabinet")).func_176223_P());
        ItemStack pies = new ItemStack(Items.field_151158_bO);
        // The cabinet handles the use itself, so no pie is placed on top of it.
        use(pies, ground);
        assertSame(Blocks.field_150350_a, at(pie));
        set(ground, Blocks.field_150348_b.func_176223_P());
        // In creative mode the pie is placed but the held stack still has its one item.
        player.field_71075_bZ.field_75098_d = true;
        use(pies, ground);
        player.field_71075_bZ.field_75098_d = false;
        assertSame(ModBlocks.pumpkinPie, at(pie));
        assertEquals(1, pies.func_190916_E());
    }

    @Test
    public void aBowlInEitherHandTakesAFeastServing() {
        BlockPos feast = new BlockPos(52, 64, 10);
        set(feast.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        set(feast, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("farmersdelight", "stuffed_pumpkin_block")).func_176223_P());
        // A bowl in the main hand takes one serving.
        use(new ItemStack(Items.field_151054_z), feast);
        // Then an empty main hand with a bowl in the off hand takes a second serving and uses up
        // that bowl.
        player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(Items.field_151054_z));
        use(ItemStack.field_190927_a, feast);
        assertTrue(player.func_184586_b(EnumHand.OFF_HAND).func_190926_b());
        // Two servings taken leave the feast block at 2.
        assertEquals(2, (int) world.func_180495_p(feast).func_177229_b(BlockFeast.SERVINGS));
    }

    @Test
    public void cabbagesAndOnionsStayAndGrowOnRichSoilFarmland() {
        for (String seed : new String[]{"cabbage_seeds", "onion"}) {
            // The x position comes from the seed name's length, 13 for cabbage_seeds and 5 for
            // onion, which gives separate spots at 63 and 55.
            BlockPos soil = new BlockPos(seed.length() + 50, 63, 12);
            set(soil, ModBlocks.RICH_SOIL_FARMLAND.func_176223_P().func_177226_a(BlockFarmland.field_176531_a, 7));
            assertEquals(EnumActionResult.SUCCESS, use(new ItemStack(item(seed)), soil));
            Block crop = at(soil.func_177984_a());
            randomTicks(soil.func_177984_a(), 40);
            // After 40 random ticks the crop is still there, so rich soil farmland keeps it.
            assertSame(crop, at(soil.func_177984_a()));
            assertTrue(world.func_180495_p(soil.func_177984_a()).func_177229_b(BlockCrops.field_176488_a) > 0);
        }
    }

    @Test
    public void boneMealTakesAVineNearItsLastAgeToIt() {
        BlockPos soil = new BlockPos(60, 63, 10);
        set(soil, farmland());
        // Runs ten times from age 2, so a single bone meal use must always bring the vine to age
        // 3, not just sometimes.
        for (int i = 0; i < 10; i++) {
            set(soil.func_177984_a(), ModBlocks.TOMATOES.func_176223_P().func_177226_a(BlockCrops.field_176488_a, 2));
            use(boneMeal(), soil.func_177984_a());
            assertEquals(3, (int) world.func_180495_p(soil.func_177984_a()).func_177229_b(BlockCrops.field_176488_a));
        }
    }

    @Test
    public void sneakingEmptyHandedRightClickReelsInTheLowestRope() {
        BlockPos top = new BlockPos(62, 66, 10);
        set(top, ModBlocks.ROPE.func_176223_P());
        set(top.func_177977_b(), ModBlocks.ROPE.func_176223_P());
        // The inventory is cleared so the reeled-in rope goes into slot 0.
        player.field_71071_by.func_174888_l();
        player.func_70095_a(true);
        // The finally block turns sneaking off again even if the use fails, so later tests see a
        // standing player.
        try {
            assertEquals(EnumActionResult.SUCCESS, use(ItemStack.field_190927_a, top));
        } finally {
            player.func_70095_a(false);
        }
        // The lowest of the two ropes is removed and the top one stays.
        assertSame(ModBlocks.ROPE, at(top));
        assertSame(Blocks.field_150350_a, at(top.func_177977_b()));
        assertSame(Item.func_150898_a(ModBlocks.ROPE), player.field_71071_by.func_70301_a(0).func_77973_b());
    }
}
