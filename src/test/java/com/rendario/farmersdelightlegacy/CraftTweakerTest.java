/*
 * Checks the scripting bridge for cooking pot and cutting board recipes by making, from Java, the
 * calls a script would make, then cooking or cutting in a real world to see the recipes work. The
 * game starts once with crafttweaker and futuremc, and the nested script class is put on the event
 * bus before that start so its edits land during recipe registration. Helpers build a pot over
 * heat or a cutting board on a plain block, click it with stacks and report the meal or the drops.
 * Other tests read crafttweaker.log for the error lines that refused input writes. Recipes and log
 * lines pile up across tests, so every id and position is distinct.
 */
package com.rendario.farmersdelightlegacy;

import com.google.gson.JsonParser;
import com.rendario.farmersdelightlegacy.common.compat.crafttweaker.ZenCookingPotRecipes;
import com.rendario.farmersdelightlegacy.common.compat.crafttweaker.ZenCookingRecipe;
import com.rendario.farmersdelightlegacy.common.compat.crafttweaker.ZenCuttingBoardRecipes;
import com.rendario.farmersdelightlegacy.common.compat.crafttweaker.ZenCuttingRecipe;
import com.rendario.farmersdelightlegacy.common.compat.crafttweaker.ZenToolIngredient;
import com.rendario.farmersdelightlegacy.common.recipe.CookingPotRecipe;
import com.rendario.farmersdelightlegacy.common.recipe.CookingPotRecipeBuilder;
import com.rendario.farmersdelightlegacy.common.recipe.ToolAction;
import com.rendario.farmersdelightlegacy.common.recipe.manager.CookingPotRecipeManager;
import com.rendario.farmersdelightlegacy.common.recipe.manager.CuttingBoardRecipeManager;
import com.rendario.farmersdelightlegacy.common.registry.ModBlocks;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCookingPot;

import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemStack;
import crafttweaker.api.minecraft.CraftTweakerMC;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import host.Launcher;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Recipes a CraftTweaker script adds; each test makes the script's calls in its place. */
public class CraftTweakerTest {
    @ClassRule
    public static TemporaryFolder game = new TemporaryFolder();

    @BeforeClass
    public static void start() throws Exception {
        // Registered before Launcher.start so that the handler is already on the bus when the game
        // fires the recipe registry event.
        MinecraftForge.EVENT_BUS.register(ShippedRecipeScript.class);
        Launcher.start(game.getRoot(), "crafttweaker", "futuremc");
    }

    /** A script that edits two shipped recipes, run where CraftTweaker runs scripts: late in the recipe registry event. */
    public static final class ShippedRecipeScript {
        /**
         * LOW priority runs after handlers at the default priority, so the shipped recipes already
         * exist when they are looked up and changed here.
         */
        @SubscribeEvent(priority = EventPriority.LOW)
        public static void run(RegistryEvent.Register<IRecipe> event) {
            // getRecipe gives an editable snapshot, and nothing changes in the pot until
            // register() is called.
            ZenCookingRecipe rice = ZenCookingPotRecipes.getRecipe("farmersdelight:cooking/cooked_rice");
            rice.output = zen(item("farmersdelight:cooked_rice"), 3);
            // An output of 3 and a cooking time of 10 match the 10 ticks cook() runs and the count
            // the rice test expects.
            rice.cookingTime = 10;
            rice.register();
            ZenCuttingRecipe mutton = ZenCuttingBoardRecipes.getRecipe("farmersdelight:cutting/mutton_chops");
            // Replaces the whole outputs array with one entry of 4 chops, and the cutting test
            // expects exactly 4 to drop.
            mutton.outputs = new IItemStack[]{zen(item("farmersdelight:mutton_chops"), 4)};
            mutton.register();
        }
    }

    private static Item item(String id) {
        // An id with no namespace resolves in the minecraft namespace.
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    /** What a script writes as <id> * count. */
    private static IItemStack zen(Item item, int count) {
        return CraftTweakerMC.getIItemStack(new ItemStack(item, count));
    }

    /** Fills the pot's first slots over lava and ticks the world 10 times; gives the meal. */
    private static ItemStack cook(BlockPos pos, Item... inputs) {
        Launcher.world.func_175656_a(pos.func_177977_b(), Blocks.field_150353_l.func_176223_P());
        Launcher.world.func_175656_a(pos, ModBlocks.COOKING_POT.func_176223_P());
        TileEntityCookingPot pot = (TileEntityCookingPot) Launcher.world.func_175625_s(pos);
        // Inputs fill slots 0 onward in the order given, so a recipe must match them in any order;
        // the soup test passes carrot, onion and potato against a recipe listing potato, onion and
        // the carrot alternative.
        for (int slot = 0; slot < inputs.length; slot++) {
            pot.func_70299_a(slot, new ItemStack(inputs[slot]));
        }
        // Ten ticks, the cooking time every recipe cooked through this helper uses.
        for (int tick = 0; tick < 10; tick++) {
            Launcher.world.func_72835_b();
        }
        // An empty meal slot means no recipe matched, so callers check the item as well as the
        // count.
        return pot.func_70301_a(TileEntityCookingPot.MEAL_SLOT);
    }

    /** Right-clicks the block with the stack in the main hand. */
    private static void click(BlockPos pos, ItemStack held) {
        Launcher.player.func_184611_a(EnumHand.MAIN_HAND, held);
        // Clicks the centre of the top face at 0.5, 1.0, 0.5.
        Launcher.player.field_71134_c.func_187251_a(Launcher.player, Launcher.world, held, EnumHand.MAIN_HAND, pos, EnumFacing.UP,
                0.5F, 1.0F, 0.5F);
    }

    /** Puts the input on a new board, cuts it with the tool and tells what dropped, e.g. "2 cabbage_leaf". */
    private static String cut(BlockPos pos, Item input, Item tool) {
        Launcher.world.func_175656_a(pos.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        // A new board each call, on a plain block, so every call needs its own position.
        Launcher.world.func_175656_a(pos, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("farmersdelight", "cutting_board")).func_176223_P());
        click(pos, new ItemStack(input));
        // The first click puts the input on the board and the second, with the tool, cuts it.
        click(pos, new ItemStack(tool));
        StringBuilder drops = new StringBuilder();
        // Counts every item entity within 2 blocks and appends count, space and path with no
        // separator, so an empty string means nothing dropped and two drops would run together.
        for (EntityItem drop : Launcher.world.func_72872_a(EntityItem.class, new AxisAlignedBB(pos).func_186662_g(2))) {
            drops.append(drop.func_92059_d().func_190916_E()).append(' ').append(drop.func_92059_d().func_77973_b().getRegistryName().func_110623_a());
        }
        return drops.toString();
    }

    private static List<String> log() throws Exception {
        // Reads crafttweaker.log from the working directory, not from the game folder, and lines
        // from every earlier test are still in it.
        return Files.readAllLines(Paths.get("crafttweaker.log"));
    }

    @Test
    public void scriptCookingRecipeCooksOverHeatAndWritesItsScriptLineBack() {
        Item soup = item("farmersdelight:vegetable_soup");
        IIngredient[] inputs = {zen(Items.field_151174_bG, 1), CraftTweakerMC.getOreDict("cropOnion"),
                zen(Items.field_185164_cV, 1).or(zen(Items.field_151172_bF, 1))};
        // Id, inputs, an output of 2, a container, time 10, experience 0.5, the flag true and the
        // group soups, all written back in this order by the command string below.
        assertTrue(ZenCookingPotRecipes.addRecipeAdvanced("farmersdelight:script_soup", inputs, zen(soup, 2), zen(Items.field_151054_z, 1),
                10, 0.5F, true, "soups"));
        ZenCookingRecipe recipe = ZenCookingPotRecipes.getRecipe("farmersdelight:script_soup");
        // The or() comes back as a bracketed pair joined by |, and the experience as 0.5 as float.
        assertEquals("mods.farmersdelight.CookingPot.addRecipeAdvanced(\"farmersdelight:script_soup\", [<minecraft:potato>, "
                + "<ore:cropOnion>, (<minecraft:beetroot> | <minecraft:carrot>)], <farmersdelight:vegetable_soup> * 2, <minecraft:bowl>, "
                + "10, 0.5 as float, true, \"soups\");", recipe.toCommandString());
        // The carrot fills the alternative, so the slot order differs from the recipe's input
        // order and the pot still cooks 2 soups.
        ItemStack meal = cook(new BlockPos(2, 64, 2), Items.field_151172_bF, item("farmersdelight:onion"), Items.field_151174_bG);
        assertEquals(soup, meal.func_77973_b());
        assertEquals(2, meal.func_190916_E());

        // The snapshot, edited and registered, is a recipe of its own.
        recipe.id = "farmersdelight:script_bread";
        recipe.inputs = new IIngredient[]{zen(Items.field_151015_O, 1)};
        recipe.output = zen(Items.field_151025_P, 1);
        assertTrue(recipe.register());
        assertEquals(Items.field_151025_P, cook(new BlockPos(-2, 64, 2), Items.field_151015_O).func_77973_b());
    }

    @Test
    public void scriptEditsOfShippedRecipesAtTheRecipeEventAreTheOnesUsedAndGlowBerriesLoadTheCustard() {
        // Rice alone gives 3 cooked rice in 10 ticks only because the script's edit replaced the
        // shipped recipe.
        ItemStack rice = cook(new BlockPos(6, 64, 2), item("farmersdelight:rice"));
        assertEquals(item("farmersdelight:cooked_rice"), rice.func_77973_b());
        assertEquals(3, rice.func_190916_E());
        // 4 chops show that the cutting edit was the recipe used.
        assertEquals("4 mutton_chops", cut(new BlockPos(50, 64, 10), item("minecraft:mutton"), item("farmersdelight:iron_knife")));
        assertNotNull(ZenCookingPotRecipes.getRecipe("farmersdelight:cooking/glow_berry_custard"));
    }

    @Test
    public void cookingRecipesThePotCannotHoldAreLoggedAndRefused() throws Exception {
        // Seven ingredients are more than the 1 to 6 slots a pot recipe may fill, so the add
        // returns false and nothing is registered.
        IIngredient[] seven = new IIngredient[7];
        Arrays.fill(seven, zen(Items.field_151015_O, 1));
        assertFalse(ZenCookingPotRecipes.addRecipeAdvanced("farmersdelight:too_full", seven, zen(Items.field_151025_P, 1), null, 10, 0F, false, ""));
        // A null output is refused in the same way.
        assertFalse(ZenCookingPotRecipes.addRecipeAdvanced("farmersdelight:no_output", new IIngredient[]{zen(Items.field_151015_O, 1)}, null,
                null, 10, 0F, false, ""));
        assertNull(ZenCookingPotRecipes.getRecipe("farmersdelight:too_full"));
        // The too-full recipe leaves its exact error line, and the no-output one leaves a line
        // with the same opening.
        assertTrue(log().contains("[ERROR] Cannot add cooking pot recipe farmersdelight:too_full: Cooking recipes require 1 to 6 occupied ingredient slots"));
        assertTrue(log().stream().anyMatch(line -> line.startsWith("[ERROR] Cannot add cooking pot recipe farmersdelight:no_output")));
    }

    @Test
    public void scriptCuttingRecipesCutWithAToolActionOrAnOreNamedTool() {
        Item cabbage = item("farmersdelight:cabbage"), knife = item("farmersdelight:iron_knife");
        // Tool matched by the action knife_cut; the leaves have chance 1.0 and the bone 0.0; the
        // sound is given and the group is empty.
        assertTrue(ZenCuttingBoardRecipes.addRecipeAdvanced("farmersdelight:script_cabbage", new IIngredient[]{zen(cabbage, 1)},
                new IIngredient[]{ZenToolIngredient.of("knife_cut")}, new IItemStack[]{zen(item("farmersdelight:cabbage_leaf"), 2), zen(Items.field_151103_aS, 1)},
                new float[]{1.0F, 0.0F}, "farmersdelight:cutting_board_knife", ""));
        // Tool matched by the ore name toolKnife, with no sound and the group grain.
        assertTrue(ZenCuttingBoardRecipes.addRecipeAdvanced("farmersdelight:script_wheat", new IIngredient[]{zen(Items.field_151015_O, 1)},
                new IIngredient[]{ZenToolIngredient.ore("toolKnife")}, new IItemStack[]{zen(Items.field_151014_N, 3)}, new float[]{1.0F}, "", "grain"));
        // The same knife meets both kinds of tool, and only the 2 leaves drop because the bone's
        // chance is 0.0.
        assertEquals("2 cabbage_leaf", cut(new BlockPos(10, 64, 10), cabbage, knife));
        assertEquals("3 wheat_seeds", cut(new BlockPos(20, 64, 10), Items.field_151015_O, knife));
        // A tool matching neither recipe cuts nothing, so nothing drops and the string stays
        // empty.
        assertEquals("", cut(new BlockPos(30, 64, 10), cabbage, Items.field_151040_l));
        assertEquals("", cut(new BlockPos(40, 64, 10), Items.field_151015_O, Items.field_151097_aZ));
        // Cutting command strings add the array type after every array, unlike cooking ones.
        assertEquals("mods.farmersdelight.CuttingBoard.addRecipeAdvanced(\"farmersdelight:script_cabbage\", [<farmersdelight:cabbage>] as "
                + "crafttweaker.item.IIngredient[], [mods.farmersdelight.ToolIngredient.of(\"knife_cut\")] as crafttweaker.item.IIngredient[], "
                + "[<farmersdelight:cabbage_leaf> * 2, <minecraft:bone>] as crafttweaker.item.IItemStack[], [1.0 as float, 0.0 as float] as "
                + "float[], \"farmersdelight:cutting_board_knife\", \"\");", ZenCuttingBoardRecipes.getRecipe("farmersdelight:script_cabbage").toCommandString());
    }

    @Test
    public void unknownToolActionsEmptyToolOresAndUnknownSoundsAreLogged() throws Exception {
        // Both bad tools must throw IllegalArgumentException, and each also writes a log line that
        // is checked below.
        for (Runnable bad : new Runnable[]{() -> ZenToolIngredient.of("spoon_stir"), () -> ZenToolIngredient.ore("")}) {
            try {
                bad.run();
                // Reached only if run() did not throw.
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
        // An unknown sound leaves the recipe silent; a result without its chance refuses it.
        assertTrue(ZenCuttingBoardRecipes.addRecipeAdvanced("farmersdelight:quiet", new IIngredient[]{zen(Items.field_151127_ba, 1)},
                new IIngredient[0], new IItemStack[]{zen(Items.field_151014_N, 1)}, new float[]{1.0F}, "farmersdelight:no_sound", ""));
        // An unknown sound still adds the recipe, with its sound left empty.
        assertEquals("", ZenCuttingBoardRecipes.getRecipe("farmersdelight:quiet").sound);
        // One result but no chance: results and chances must pair up, so the add returns false.
        assertFalse(ZenCuttingBoardRecipes.addRecipeAdvanced("farmersdelight:unpaired", new IIngredient[]{zen(Items.field_151127_ba, 1)},
                new IIngredient[0], new IItemStack[]{zen(Items.field_151014_N, 1)}, new float[0], "", ""));
        List<String> log = log();
        assertTrue(log.contains("[ERROR] Unsupported 1.12.2 tool action: spoon_stir"));
        assertTrue(log.contains("[ERROR] Tool ore dictionary name must not be empty"));
        assertTrue(log.contains("[ERROR] Unknown cutting recipe sound: farmersdelight:no_sound"));
        assertTrue(log.stream().anyMatch(line -> line.startsWith("[ERROR] Cannot add cutting board recipe farmersdelight:unpaired")));
    }

    @Test
    public void snapshotsWriteRecipesMadeElsewhereAsAScriptWouldButNotCallbacks() throws Exception {
        // Built in code, not by a script, mixing an item entry, an ore entry, a tool-action entry
        // and an alternative of two item entries.
        CookingPotRecipeManager.addRecipe(CookingPotRecipeBuilder.cookingPotRecipe(Items.field_151025_P, 1, 10, 0F)
                .addIngredient(Items.field_151172_bF).addOreIngredient("cropOnion").addIngredient(CookingPotRecipe.IngredientEntry.forMatcher(new ToolAction("shears_carve")))
                .addAlternatives(CookingPotRecipe.IngredientEntry.forItem(Items.field_151100_aR, 15), CookingPotRecipe.IngredientEntry.forItem(Items.field_151103_aS))
                .build(new ResourceLocation("farmersdelight", "coded")));
        // An item entry given no meta is written with :*, the one given meta 15 with :15, and the
        // missing container as null.
        assertEquals("mods.farmersdelight.CookingPot.addRecipeAdvanced(\"farmersdelight:coded\", [<minecraft:carrot:*>, <ore:cropOnion>, "
                + "mods.farmersdelight.ToolIngredient.of(\"shears_carve\"), (<minecraft:dye:15> | <minecraft:bone:*>)], <minecraft:bread>, null, "
                + "10, 0.0 as float, false, \"\");", ZenCookingPotRecipes.getRecipe("farmersdelight:coded").toCommandString());
        // Gson's parser is lenient, so unquoted keys and single quotes are accepted; the ore:
        // prefix in tool makes an ore-named tool.
        CuttingBoardRecipeManager.addRecipe(CuttingBoardRecipeManager.fromJson(new ResourceLocation("farmersdelight", "cutting/json"),
                new JsonParser().parse("{ingredients: ['minecraft:bread'], tool: ['ore:toolKnife'], result: [{item: 'minecraft:wheat', count: 2, "
                        + "chance: 0.5}]}").getAsJsonObject()));
        ZenCuttingRecipe cutting = ZenCuttingBoardRecipes.getRecipe("farmersdelight:cutting/json");
        // The JSON's count 2 and chance 0.5 come back as <minecraft:wheat> * 2 and 0.5 as float.
        assertTrue(cutting.toCommandString().contains("[mods.farmersdelight.ToolIngredient.ore(\"toolKnife\")] as crafttweaker.item.IIngredient[], "
                + "[<minecraft:wheat> * 2] as crafttweaker.item.IItemStack[], [0.5 as float] as float[]"));

        // A condition narrows what a tool matches, and no script line can carry it.
        IIngredient tool = ZenToolIngredient.of("knife_cut").only(stack -> stack.getAmount() > 1);
        assertFalse(tool.matches(zen(item("farmersdelight:iron_knife"), 1)));
        assertTrue(tool.matches(zen(item("farmersdelight:iron_knife"), 2)));
        cutting.tools = new IIngredient[]{tool};
        try {
            // A snapshot holding a callback tool cannot be written as a command and throws
            // IllegalStateException.
            cutting.toCommandString();
            fail();
        } catch (IllegalStateException expected) {
        }
        // The result of this add is not checked; getRecipe below has to find the recipe for the
        // export to be tried.
        ZenCookingPotRecipes.addRecipeAdvanced("farmersdelight:picky", new IIngredient[]{zen(Items.field_151172_bF, 1).only(stack -> true)},
                zen(Items.field_151025_P, 1), null, 10, 0F, false, "");
        try {
            // A cooking ingredient with a callback throws IllegalArgumentException on export
            // instead.
            ZenCookingPotRecipes.getRecipe("farmersdelight:picky").toCommandString();
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // Each refusal leaves its own error line in the log.
        assertTrue(log().contains("[ERROR] Tool ingredient callback conditions cannot be exported as source code"));
        assertTrue(log().contains("[ERROR] Ingredient callbacks cannot be exported as source code; use the recipe snapshot to preserve them"));
    }
}
