/*
 * Starts one game with Serene Seasons, Immersive Engineering, farmers_future_delight and futuremc
 * loaded, and registers its own campfire blocks and items under those mods' ids. Each test then
 * drives one compat path through that mod's own API and checks the result. The static world and
 * Launcher.player carry over from test to test, so each test places its blocks at coordinates of
 * its own. Two checks need a different start, one with only the Fluidlogged API and one with no
 * other mod. For these, alone loads this class again in a separate class loader, calls a static
 * method with a new folder, and compares the summary string it returns.
 */
package com.rendario.farmersdelightlegacy;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.rendario.farmersdelightlegacy.api.heat.HeatSourceApi;
import com.rendario.farmersdelightlegacy.common.block.BlockRice;
import com.rendario.farmersdelightlegacy.common.compat.SereneSeasonsCompat;
import com.rendario.farmersdelightlegacy.common.compat.fluidlogged.BlockFluidloggedRice;
import com.rendario.farmersdelightlegacy.common.registry.ModBlocks;
import com.rendario.farmersdelightlegacy.common.registry.ModItems;
import com.rendario.farmersdelightlegacy.common.util.HeatSourceHelper;

import blusunrize.immersiveengineering.api.crafting.CrusherRecipe;
import blusunrize.immersiveengineering.api.crafting.FermenterRecipe;
import blusunrize.immersiveengineering.api.crafting.MetalPressRecipe;
import blusunrize.immersiveengineering.api.crafting.SqueezerRecipe;
import blusunrize.immersiveengineering.api.tool.BelljarHandler;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Launcher;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.JsonContext;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import sereneseasons.api.SSBlocks;
import sereneseasons.api.season.Season;
import sereneseasons.api.season.SeasonHelper;
import sereneseasons.config.FertilityConfig;
import thedarkcolour.futuremc.block.villagepillage.ComposterBlock;
import thedarkcolour.futuremc.client.particle.CampfireParticle;
import thedarkcolour.futuremc.recipe.smithing.SmithingRecipes;
import thedarkcolour.futuremc.tile.BellTileEntity;
import xy177.farmersfuturedelight.api.CompostingRules;
import xy177.farmersfuturedelight.api.WaterloggedBlockApi;
import xy177.farmersfuturedelight.api.WorkstationRecipes;
import xy177.farmersfuturedelight.api.WorkstationRegistryEvent;
import xy177.farmersfuturedelight.client.particle.ParticleCampfireSmoke;
import xy177.farmersfuturedelight.common.block.BlockCampfire;
import xy177.farmersfuturedelight.common.tile.TileEntityBell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Each compat path with its mod loaded (the test plays those mods' own content), and inactive without it. */
public class ModCompatTest {
    @ClassRule
    public static TemporaryFolder game = new TemporaryFolder();
    /**
     * Set once in start from Launcher.world; fluidloggedRice reassigns it only in its own loaded
     * copy of this class.
     */
    private static WorldServer world;
    /**
     * Registered as farmers_future_delight:campfire in foreignBlocks; the heat and smoke tests use
     * its default state as the lit one.
     */
    private static final BlockCampfire FFD_CAMPFIRE = new BlockCampfire();
    /**
     * Registered as futuremc:campfire; the heat test sets its LIT value explicitly, and the smoke
     * test uses its default state.
     */
    private static final Block FUTURE_CAMPFIRE = new LitBlock();
    /**
     * Registered as campfire:brazier, a block that has no lit property; the heat test expects it
     * not to count as a heat source.
     */
    private static final Block BRAZIER = new Block(Material.field_151576_e);

    @BeforeClass
    public static void start() throws Exception {
        // Registered before Launcher.start so that the static SubscribeEvent handlers below
        // receive the block and item registry events fired during the start.
        MinecraftForge.EVENT_BUS.register(ModCompatTest.class);
        // The trailing ids name the mods whose compat paths the tests below exercise.
        Launcher.start(game.getRoot(), "sereneseasons", "immersiveengineering", "farmers_future_delight", "futuremc");
        world = Launcher.world;
    }

    /** A block with a boolean "lit" property, as other mods' campfires have. */
    public static class LitBlock extends Block {
        static final PropertyBool LIT = PropertyBool.func_177716_a("lit");

        LitBlock() {
            super(Material.field_151575_d);
        }

        /**
         * Declares LIT as the block's only property, so states with LIT set to true and to false
         * both exist for the heat test to place.
         */
        @Override
        protected BlockStateContainer func_180661_e() {
            return new BlockStateContainer(this, new IProperty[]{LIT});
        }
    }

    @SubscribeEvent
    public static void foreignBlocks(RegistryEvent.Register<Block> event) {
        // setRegistryName returns the block, so each line names it and registers it in a single
        // step.
        event.getRegistry().register(FFD_CAMPFIRE.setRegistryName("farmers_future_delight", "campfire"));
        event.getRegistry().register(FUTURE_CAMPFIRE.setRegistryName("futuremc", "campfire"));
        event.getRegistry().register(BRAZIER.setRegistryName("campfire", "brazier"));
    }

    @SubscribeEvent
    public static void foreignItems(RegistryEvent.Register<Item> event) {
        // Plain items under the other mods' ids, so the ore-name and smithing checks can find
        // ingredients by those ids.
        for (String id : new String[]{"futuremc:sweet_berries", "futuremc:netherite_ingot", "farmers_future_delight:netherite_ingot",
                "farmers_future_delight:netherite_upgrade_smithing_template", "farmers_future_delight:smithing_table"}) {
            event.getRegistry().register(new Item().setRegistryName(id));
        }
    }

    private static ItemStack stack(String id) {
        // An id without a colon is taken as a farmersdelight one: stack("onion") looks up
        // farmersdelight:onion, while stack("minecraft:beef") is used as given.
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id.contains(":") ? id : "farmersdelight:" + id)));
    }

    private static ItemStack boneMeal(BlockPos pos) {
        // Uses a stack of 64 with metadata 15 on pos; the returned stack's count shows how many
        // were used up, so 64 means the use consumed nothing.
        return use(new ItemStack(Items.field_151100_aR, 64, 15), pos);
    }

    private static ItemStack use(ItemStack stack, BlockPos pos) {
        // Puts the stack into the main hand and has the player use it on the top face of pos. The
        // same stack object is returned, so callers see any change to its count.
        Launcher.player.func_184611_a(EnumHand.MAIN_HAND, stack);
        Launcher.player.field_71134_c.func_187251_a(Launcher.player, world, stack, EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        return stack;
    }

    private static int age(BlockPos pos) {
        // Metadata that ONIONS encodes for the state at pos; the onion tests compare it to 0 as
        // the growth stage.
        return ModBlocks.ONIONS.func_176201_c(world.func_180495_p(pos));
    }

    @Test
    public void sereneSeasonsGrowsOnionsOnlyInTheirSeasonOrUnderGlass() {
        // The built-in seasonal table must already hold the mod's crops after the start: cabbages
        // and their seeds in winter, tomatoes on rope in summer, and onions not in summer.
        FertilityConfig.SeasonFertility seasons = FertilityConfig.seasonal_fertility;
        assertTrue(Arrays.asList(seasons.winter_crops).containsAll(Arrays.asList("farmersdelight:cabbages", "farmersdelight:cabbage_seeds")));
        assertTrue(Arrays.asList(seasons.summer_crops).contains("farmersdelight:tomatoes_on_rope"));
        assertFalse(Arrays.asList(seasons.summer_crops).contains("farmersdelight:onions"));
        BlockPos pos = new BlockPos(20, 64, 20);
        // Onions are planted on farmland, which is placed first with its field_176531_a value at
        // 7.
        world.func_175656_a(pos.func_177977_b(), Blocks.field_150458_ak.func_176223_P().func_177226_a(BlockFarmland.field_176531_a, 7));
        world.func_175656_a(pos, ModBlocks.ONIONS.func_176223_P());
        SeasonHelper.setSeason(world, Season.SUMMER);
        // Summer is out of season for onions, so the full 64-item stack comes back unused, and 300
        // func_180645_a calls still leave age 0.
        assertEquals(64, boneMeal(pos).func_190916_E());
        for (int i = 0; i < 300; i++) {
            world.func_180495_p(pos).func_177230_c().func_180645_a(world, pos, world.func_180495_p(pos), world.field_73012_v);
        }
        assertEquals(0, age(pos));
        // Greenhouse glass three blocks above lets the onions grow even in summer.
        world.func_175656_a(pos.func_177981_b(3), SSBlocks.greenhouse_glass.func_176223_P());
        boneMeal(pos);
        assertTrue(age(pos) > 0);
        // Removing the glass and replanting resets the age to 0, so any growth after the autumn
        // use comes from the season alone.
        world.func_175698_g(pos.func_177981_b(3));
        world.func_175656_a(pos, ModBlocks.ONIONS.func_176223_P());
        SeasonHelper.setSeason(world, Season.AUTUMN);
        boneMeal(pos);
        assertTrue(age(pos) > 0);
    }

    @Test
    public void sereneSeasonsKeepsSeasonsTheUserChose() {
        // The global table is swapped for a fresh one and put back at the end, so this test's
        // entries don't carry into other tests in the same game.
        FertilityConfig.SeasonFertility saved = FertilityConfig.seasonal_fertility;
        FertilityConfig.seasonal_fertility = new FertilityConfig.SeasonFertility();
        // The user lists tomatoes twice for autumn. registerAll must add the other tomato stages
        // to autumn and keep tomatoes as a single entry. It must not add tomatoes to summer, while
        // rice, which the user did not place, still gets summer.
        FertilityConfig.seasonal_fertility.autumn_crops = new String[]{"farmersdelight:tomatoes", "farmersdelight:tomatoes"};
        SereneSeasonsCompat.registerAll();
        List<String> autumn = Arrays.asList(FertilityConfig.seasonal_fertility.autumn_crops);
        assertTrue(autumn.containsAll(Arrays.asList("farmersdelight:tomato_seeds", "farmersdelight:budding_tomatoes", "farmersdelight:tomatoes_on_rope")));
        assertEquals(autumn.indexOf("farmersdelight:tomatoes"), autumn.lastIndexOf("farmersdelight:tomatoes"));
        assertFalse(Arrays.asList(FertilityConfig.seasonal_fertility.summer_crops).contains("farmersdelight:tomatoes"));
        assertTrue(Arrays.asList(FertilityConfig.seasonal_fertility.summer_crops).contains("farmersdelight:rice"));
        FertilityConfig.seasonal_fertility = saved;
    }

    @Test
    public void immersiveEngineeringClocheGrowsCropsAndMachinesTakeThem() {
        ItemStack onion = stack("onion"), rice = stack("rice"), dirt = new ItemStack(Blocks.field_150346_d);
        // Onion and rice get different cloche handlers; the onion handler accepts dirt and rejects
        // the other soil block tested.
        BelljarHandler.IPlantHandler vegetables = BelljarHandler.getHandler(onion), riceHandler = BelljarHandler.getHandler(rice);
        assertNotSame(vegetables, riceHandler);
        assertTrue(vegetables.isCorrectSoil(onion, dirt));
        assertFalse(vegetables.isCorrectSoil(onion, new ItemStack(Blocks.field_150354_m)));
        // The growth step scales with the factor passed in: the onion handler at factor 2 gives
        // 2/800 = 0.0025, and rice at factor 1 gives 1/1000 = 0.001.
        assertEquals(2.0F / 800, vegetables.getGrowthStep(onion, dirt, 0.0F, null, 2.0F, false), 1e-7);
        assertEquals(1.0F / 1000, riceHandler.getGrowthStep(rice, dirt, 0.0F, null, 1.0F, false), 1e-7);
        // At growth 0.5 the first rendered onion state has metadata 4.
        assertEquals(4, ModBlocks.ONIONS.func_176201_c(vegetables.getRenderedPlant(onion, dirt, 0.5F, null)[0]));
        ItemStack[] cabbage = BelljarHandler.getHandler(stack("cabbage_seeds")).getOutput(stack("cabbage_seeds"), dirt, null);
        // Both outputs are compared as one string, so a failure shows both stacks: 2 cabbage and 1
        // cabbage_seeds.
        assertEquals("2 cabbage, 1 cabbage_seeds", cabbage[0].func_190916_E() + " " + cabbage[0].func_77973_b().getRegistryName().func_110623_a()
                + ", " + cabbage[1].func_190916_E() + " " + cabbage[1].func_77973_b().getRegistryName().func_110623_a());
        CrusherRecipe crushed = CrusherRecipe.findRecipe(new ItemStack(ModBlocks.WILD_ONIONS));
        // Crushing a wild onions block gives secondary outputs at chances 0.2 and 0.1, and a main
        // output with metadata 13.
        assertEquals(Arrays.asList(0.2F, 0.1F), crushed.secondaryChance);
        assertEquals(13, crushed.output.func_77960_j());
        assertEquals("80mb ethanol", FermenterRecipe.findRecipe(stack("tomato")).fluidOutput.toString());
        assertEquals("60mb plantoil", SqueezerRecipe.findRecipe(stack("tomato_seeds")).fluidOutput.toString());
        Item mold = ForgeRegistries.ITEMS.getValue(new ResourceLocation("immersiveengineering", "mold"));
        // The mold with metadata 7 presses one block of field_150423_aK into 4 items; the mold
        // with metadata 0 has no recipe for that block.
        assertEquals(4, MetalPressRecipe.findRecipe(new ItemStack(mold, 1, 7), new ItemStack(Blocks.field_150423_aK)).output.func_190916_E());
        assertNull(MetalPressRecipe.findRecipe(new ItemStack(mold, 1, 0), new ItemStack(Blocks.field_150423_aK)));
    }

    @Test
    public void futureDelightHeatsCompostsCooksAndUpgradesKnives() {
        BlockPos pos = new BlockPos(30, 64, 30);
        IBlockState lit = FFD_CAMPFIRE.func_176223_P();
        world.func_175656_a(pos, lit);
        // The campfire's default state counts as a direct heat source, while the same state with
        // LIT false does not.
        assertTrue(HeatSourceApi.isDirectHeatSource(world, pos, lit));
        assertFalse(HeatSourceApi.isDirectHeatSource(world, pos, lit.func_177226_a(BlockCampfire.LIT, false)));
        // Posting this event runs the workstation registration, so the composting chance and
        // recipe lookups below depend on this line.
        MinecraftForge.EVENT_BUS.post(new WorkstationRegistryEvent());
        // Cabbage composts with chance 0.65, which matches the 65 that futuremc's composter
        // reports in the next test.
        assertEquals(0.65D, CompostingRules.getChance(stack("cabbage")), 1e-9);
        WorkstationRecipes.Recipe beef = WorkstationRecipes.find(WorkstationRecipes.Type.CAMPFIRE_COOKING,
                Arrays.asList(stack("minecraft:beef")));
        // The result function is called with null inputs and must still give cooked beef; the
        // recipe grants 0.35 experience.
        assertEquals(stack("minecraft:cooked_beef").func_77973_b(), beef.result.apply(null).func_77973_b());
        assertEquals(0.35F, beef.experience, 1e-6);
        ItemStack knife = stack("diamond_knife");
        // The knife gets 50 through func_77964_b, and the upgraded knife must report 50 through
        // func_77960_j, so this value carries across the upgrade.
        knife.func_77964_b(50);
        // The template comes from farmers_future_delight and the ingot from futuremc, so the
        // recipe accepts ingredients from both mods at once.
        List<ItemStack> inputs = Arrays.asList(stack("farmers_future_delight:netherite_upgrade_smithing_template"), knife,
                stack("futuremc:netherite_ingot"));
        ItemStack upgraded = WorkstationRecipes.find(WorkstationRecipes.Type.SMITHING, inputs).result.apply(inputs);
        assertEquals(ModItems.get("netherite_knife"), upgraded.func_77973_b());
        assertEquals(50, upgraded.func_77960_j());
    }

    @Test
    public void futureMcComposterAndSmithingTable() {
        // getChance works in percent: 65 for cabbage, 100 for apple pie, and -1 for a block that
        // has no entry.
        assertEquals(65, ComposterBlock.ItemsForComposter.getChance(stack("cabbage")));
        assertEquals(100, ComposterBlock.ItemsForComposter.getChance(stack("apple_pie")));
        assertEquals(-1, ComposterBlock.ItemsForComposter.getChance(new ItemStack(Blocks.field_150346_d)));
        ItemStack knife = stack("diamond_knife");
        knife.func_77964_b(12);
        // futuremc's smithing table also upgrades a diamond knife with farmers_future_delight's
        // ingot, but an iron knife has no recipe.
        assertEquals(ModItems.get("netherite_knife"),
                SmithingRecipes.INSTANCE.getRecipe(knife, stack("farmers_future_delight:netherite_ingot")).getOutput().func_77973_b());
        assertNull(SmithingRecipes.INSTANCE.getRecipe(stack("iron_knife"), stack("futuremc:netherite_ingot")));
    }

    @Test
    public void backportItemsFillOreNamesFromWhicheverModHasThem() {
        // cropSweetBerry includes futuremc's berries, and ingotNetherite holds two entries,
        // matching the two ingot items registered in foreignItems. fdCrimsonFungus stays empty.
        assertTrue(OreDictionary.getOres("cropSweetBerry", false).stream().anyMatch(s -> s.func_77973_b() == stack("futuremc:sweet_berries").func_77973_b()));
        assertEquals(2, OreDictionary.getOres("ingotNetherite", false).size());
        assertTrue(OreDictionary.getOres("fdCrimsonFungus", false).isEmpty());
        assertTrue(OreDictionary.getOres("fdBoneBrothIngredients", false).stream()
                .anyMatch(s -> s.func_77973_b() == new ItemStack(Blocks.field_150337_Q).func_77973_b()));
    }

    @Test
    public void otherModsCampfiresHeatOnlyWhileLit() {
        IBlockState state = FUTURE_CAMPFIRE.func_176223_P();
        BlockPos pos = new BlockPos(40, 64, 40);
        // Another mod's campfire heats only through its lit property: LIT true heats and LIT false
        // does not. A block without that property, such as the brazier, does not heat either.
        world.func_175656_a(pos, state.func_177226_a(LitBlock.LIT, true));
        assertTrue(HeatSourceHelper.isHeatSource(world, pos));
        world.func_175656_a(pos, state.func_177226_a(LitBlock.LIT, false));
        assertFalse(HeatSourceHelper.isHeatSource(world, pos));
        world.func_175656_a(pos, BRAZIER.func_176223_P());
        assertFalse(HeatSourceHelper.isHeatSource(world, pos));
    }

    @Test
    public void campfireSmokeRisesAsSignalOnlyOverHay() {
        // Only the farmers_future_delight campfire has a hay block placed beneath it.
        world.func_175656_a(new BlockPos(50, 63, 50), Blocks.field_150407_cf.func_176223_P());
        world.func_175656_a(new BlockPos(50, 64, 50), FFD_CAMPFIRE.func_176223_P());
        world.func_175656_a(new BlockPos(52, 64, 50), FUTURE_CAMPFIRE.func_176223_P());
        // Both particles are added, the particle manager is updated once, and then the end of a
        // client tick is posted. Only the particle above hay must reach a field_70547_e of at
        // least 280, even though the other was built with its signal flag true.
        Particle overHay = new ParticleCampfireSmoke(world, 50.5D, 64.5D, 50.5D, false);
        Particle signalWithoutHay = new CampfireParticle(world, 52.5D, 64.5D, 50.5D, true);
        Minecraft.func_71410_x().field_71452_i.func_78873_a(overHay);
        Minecraft.func_71410_x().field_71452_i.func_78873_a(signalWithoutHay);
        Minecraft.func_71410_x().field_71452_i.func_78868_a();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertTrue(overHay.field_70547_e >= 280);
        assertTrue(signalWithoutHay.field_70547_e < 280);
    }

    private static boolean conditions(String json) {
        // Evaluates a JSON condition array the way recipe files are read, with farmersdelight as
        // the context namespace; the second check below passes the type with its farmersdelight
        // prefix written out.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        return CraftingHelper.processConditions(array, new JsonContext(FarmersDelightLegacy.MODID));
    }

    @Test
    public void ingredientsAvailableRecipeCondition() {
        // Listed items and ores that all exist pass, and a condition with no lists passes.
        // items_absent fails when the item exists, and an unregistered item or ore name fails.
        assertTrue(conditions("[{type: 'ingredients_available', items: ['futuremc:sweet_berries'], ores: ['cropTomato']}]"));
        assertTrue(conditions("[{type: 'farmersdelight:ingredients_available'}]"));
        assertFalse(conditions("[{type: 'ingredients_available', items_absent: ['futuremc:sweet_berries']}]"));
        assertFalse(conditions("[{type: 'ingredients_available', items: ['oe:dried_kelp']}]"));
        assertFalse(conditions("[{type: 'ingredients_available', ores: ['fdNoSuchOre']}]"));
        // Confirms that checking the condition left fdNoSuchOre unregistered.
        assertFalse(OreDictionary.doesOreNameExist("fdNoSuchOre"));
    }

    /** Rice planted into water over dirt; returns the rice's position. */
    private static BlockPos plantRiceInWater(int x) {
        // Dirt at y 63 with water above it; using rice on the dirt plants it in the water block
        // one above the soil. x keeps each caller's plot apart.
        BlockPos soil = new BlockPos(x, 63, 60);
        world.func_175656_a(soil, Blocks.field_150346_d.func_176223_P());
        world.func_175656_a(soil.func_177984_a(), Blocks.field_150355_j.func_176223_P());
        use(stack("rice"), soil);
        return soil.func_177984_a();
    }

    @Test
    public void ricePlantedInWaterStaysWaterloggedAndGrows() {
        BlockPos rice = plantRiceInWater(60);
        // The rice state's UNIVERSAL_WATERLOGGED value must be true right after planting.
        assertTrue(world.func_180495_p(rice).func_177229_b(WaterloggedBlockApi.UNIVERSAL_WATERLOGGED));
        SeasonHelper.setSeason(world, Season.SUMMER);
        for (int i = 0; i < 100; i++) {
            world.func_180495_p(rice).func_177230_c().func_180645_a(world, rice, world.func_180495_p(rice), world.field_73012_v);
        }
        assertSame(ModBlocks.RICE, world.func_180495_p(rice).func_177230_c());
        assertTrue(world.func_180495_p(rice).func_177229_b(BlockRice.AGE) > 0);
    }

    @Test
    public void ropeRingsEitherModsBellAbove() {
        for (String id : new String[]{"futuremc:bell", "farmers_future_delight:bell"}) {
            // Offsetting x by the id's length keeps the two setups apart: futuremc:bell has 13
            // characters and gives x 83, farmers_future_delight:bell has 27 and gives x 97.
            BlockPos rope = new BlockPos(70 + id.length(), 64, 70);
            world.func_175656_a(rope, ModBlocks.ROPE.func_176223_P());
            world.func_175656_a(rope.func_177984_a(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id)).func_176223_P());
            // Using an empty hand on the rope must set isRinging on the bell above it; the tile
            // entity's class shows which mod's bell it is.
            use(ItemStack.field_190927_a, rope);
            TileEntity bell = world.func_175625_s(rope.func_177984_a());
            assertTrue(bell instanceof BellTileEntity ? ((BellTileEntity) bell).isRinging : ((TileEntityBell) bell).isRinging);
        }
    }

    /** Run in a separate class loader: the game started with the Fluidlogged API; bone meal until the rice bears panicles. */
    public static String fluidloggedRice(File dir) throws Exception {
        // Starts with only the Fluidlogged API; world is reassigned only in this loader's copy of
        // the class.
        Launcher.start(dir, "fluidlogged_api");
        world = Launcher.world;
        BlockPos rice = plantRiceInWater(0);
        // At most 50 uses, stopping early once the block above is RICE_PANICLES; the string names
        // that block and the SUPPORTING value of the rice below it.
        for (int i = 0; i < 50 && world.func_180495_p(rice.func_177984_a()).func_177230_c() != ModBlocks.RICE_PANICLES; i++) {
            boneMeal(rice);
        }
        return world.func_180495_p(rice.func_177984_a()).func_177230_c().getRegistryName() + " "
                + world.func_180495_p(rice).func_177229_b(BlockFluidloggedRice.SUPPORTING);
    }

    @Test
    public void fluidloggedRiceKeepsSupportingAfterBoneMeal() throws Exception {
        // Expected: panicles above the rice, and the rice still SUPPORTING.
        assertEquals("farmersdelight:rice_panicles true", alone("fluidloggedRice"));
    }

    /** Run in a separate class loader: the game started with none of the other mods. */
    public static String inactiveCompat(File dir) throws Exception {
        // No mod ids are passed, so every compat path must stay off.
        Launcher.start(dir);
        MinecraftForge.EVENT_BUS.post(new WorkstationRegistryEvent());
        ItemStack onion = new ItemStack(ModItems.get("onion"));
        // Six results joined with spaces into one string, which compatStaysInactiveWithoutItsMod
        // compares as a whole.
        return Arrays.asList(FertilityConfig.seasonal_fertility.autumn_crops).contains("farmersdelight:onions")
                + " " + BelljarHandler.getHandler(onion) + " " + CrusherRecipe.recipeList.size() + " " + CompostingRules.getChance(onion)
                + " " + ComposterBlock.ItemsForComposter.getChance(onion) + " " + SmithingRecipes.INSTANCE.getRecipes().size();
    }

    @Test
    public void compatStaysInactiveWithoutItsMod() throws Exception {
        // In order: no autumn onion entry, no cloche handler, 0 crusher recipes, 0.0 compost
        // chance, -1 from futuremc's composter, and 0 smithing recipes.
        assertEquals("false null 0 0.0 -1 0", alone("inactiveCompat"));
    }

    /** Calls the named static method of this class, loaded again in a class loader of its own, with a new game folder. */
    private static Object alone(String method) throws Exception {
        // Turns each class path entry into a URL so that the new loader loads the test and game
        // classes itself.
        List<URL> urls = new ArrayList<>();
        for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
            urls.add(new File(path).toURI().toURL());
        }
        // The parent is the platform loader, not the application loader, so class path classes
        // load again here with fresh statics. The named method taking a File is called statically
        // with a new folder named after it, and the loader is closed afterwards.
        try (URLClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader())) {
            return loader.loadClass(ModCompatTest.class.getName()).getMethod(method, File.class).invoke(null, game.newFolder(method));
        }
    }
}
