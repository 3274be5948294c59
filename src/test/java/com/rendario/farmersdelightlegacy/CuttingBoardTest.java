/*
 * Tests the cutting board through the running game: placing food, cutting it with knives, axes and
 * other tools, sneaking to carve a tool onto the board, and dispensers firing knives at it. They
 * also check recipe JSON for cooking pot and cutting board recipes, both written by the builder
 * and read from files. Every test starts from the world and player that Launcher.start sets up
 * once for the class, inside a temporary folder. The helpers board, click and drops place a board,
 * use an item on it and collect what falls, so each test reads as a short series of player
 * actions. Each test uses its own board position along the x axis so their results do not mix.
 */
package com.rendario.farmersdelightlegacy;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rendario.farmersdelightlegacy.common.recipe.CookingPotRecipe;
import com.rendario.farmersdelightlegacy.common.recipe.CookingPotRecipeBuilder;
import com.rendario.farmersdelightlegacy.common.recipe.manager.CookingPotRecipeManager;
import com.rendario.farmersdelightlegacy.common.recipe.manager.CuttingBoardRecipeManager;
import com.rendario.farmersdelightlegacy.common.registry.ModItems;
import com.rendario.farmersdelightlegacy.common.registry.ModSounds;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCuttingBoard;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import host.Launcher;
import net.minecraft.block.Block;
import net.minecraft.block.BlockDispenser;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The cutting board with the recipes the mod ships, and the recipe files both managers read. */
public class CuttingBoardTest {
    /**
     * The temporary root serves as the game directory, and recipe files written by the last test
     * go inside it.
     */
    @ClassRule
    public static TemporaryFolder game = new TemporaryFolder();

    /**
     * Runs once before any test, so every test shares the same world, player and loaded recipes.
     */
    @BeforeClass
    public static void start() throws Exception {
        Launcher.start(game.getRoot());
    }

    /**
     * Looks up any registered item by its full id, for items outside ModItems.
     */
    private static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    /**
     * Puts a stone block under pos and then the cutting board at pos, and returns pos so a call
     * can sit inside a declaration.
     */
    private static BlockPos board(BlockPos pos) {
        Launcher.world.func_175656_a(pos.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        Launcher.world.func_175656_a(pos, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("farmersdelight", "cutting_board")).func_176223_P());
        return pos;
    }

    /** Right-clicks the block with the stack in the main hand; returns what the hand holds after. */
    private static ItemStack click(BlockPos pos, ItemStack held) {
        // The stack is put in the player's hand first, so the returned stack shows what the use
        // did to that same hand.
        Launcher.player.func_184611_a(EnumHand.MAIN_HAND, held);
        Launcher.player.field_71134_c.func_187251_a(Launcher.player, Launcher.world, held, EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 0.1F, 0.5F);
        return Launcher.player.func_184614_ca();
    }

    /** Takes the item entities around the position out of the world, as "count id" strings. */
    private static List<String> drops(BlockPos pos) {
        List<String> drops = new ArrayList<>();
        // Searches the block's box grown by one block on each side, so drops that land next to the
        // board are counted too.
        for (EntityItem drop : Launcher.world.func_72872_a(EntityItem.class, new AxisAlignedBB(pos).func_186662_g(1.0D))) {
            drops.add(drop.func_92059_d().func_190916_E() + " " + drop.func_92059_d().func_77973_b().getRegistryName());
            // Each drop is removed once it is read, so the next call only sees items dropped after
            // this one.
            Launcher.world.func_72900_e(drop);
        }
        return drops;
    }

    @Test
    public void playerCutsWithKnivesByItemOreAndToolActionAndTakesTheRestBack() {
        // The shipped recipes must already be loaded; the bound is a minimum because another test
        // adds one more recipe from a file.
        assertTrue(CuttingBoardRecipeManager.getRecipes().size() >= 17);
        BlockPos pos = board(new BlockPos(0, 64, 0));
        // The whole stack of two dough goes onto the board, which leaves the hand empty.
        assertTrue(click(pos, new ItemStack(ModItems.get("wheat_dough"), 2)).func_190926_b());
        ItemStack knife = new ItemStack(ModItems.get("iron_knife"));
        // Cutting keeps the knife in the hand as the same stack object and costs it one point of
        // damage.
        assertSame(knife, click(pos, knife));
        assertEquals(1, knife.func_77960_j());
        assertEquals("[2 farmersdelight:raw_pasta]", drops(pos).toString());
        assertTrue(Launcher.player.func_192039_O().done.contains("farmersdelight:use_cutting_board"));
        // The second click with the same knife cuts nothing, because the dough was already cut and
        // the board is empty.
        click(pos, knife);
        click(pos, new ItemStack(ModItems.get("cabbage")));
        click(pos, new ItemStack(ModItems.get("golden_knife")));
        // The metadata 1 variant of this item cuts into salmon slices, as the drops asserted two
        // lines below show.
        click(pos, new ItemStack(Items.field_151115_aP, 1, 1));
        click(pos, new ItemStack(ModItems.get("diamond_knife")));
        assertEquals("[2 farmersdelight:raw_pasta, 2 farmersdelight:cabbage_leaf, 2 farmersdelight:salmon_slice]", drops(pos).toString());
        // An axe takes the bark off every log, a dark oak log too.
        click(pos, new ItemStack(item("minecraft:log2"), 1, 1));
        // An anonymous ItemAxe subclass stands for any axe, so the bark comes from the axe class
        // itself and not from one registered axe.
        click(pos, new ItemStack(new ItemAxe(Item.ToolMaterial.IRON) {
        }));
        assertEquals("[1 farmersdelight:tree_bark]", drops(pos).toString());
        // A cake is cut with its recipe's own sound.
        List<SoundEvent> sounds = new ArrayList<>();
        // This world records each sound event passed to the overridden method, so the test can see
        // which sound the cake cut plays.
        WorldServer kitchen = new WorldServer() {
            @Override
            public void func_184133_a(EntityPlayer by, BlockPos at, SoundEvent sound, SoundCategory category, float volume, float pitch) {
                sounds.add(sound);
            }
        };
        // A separate player bound to the recording world, so the clicks below happen there and
        // their sounds are captured.
        EntityPlayerMP cook = new EntityPlayerMP(kitchen, "Cook", new PlayerInteractionManager(kitchen));
        // Copies the board's block state at pos from the launcher world into the recording world,
        // so the cook uses the same kind of board.
        kitchen.func_175656_a(pos, Launcher.world.func_180495_p(pos));
        // The cake is placed first, then the knife cuts it, and both uses go through the cook's
        // interaction manager in the recording world.
        for (ItemStack held : new ItemStack[]{new ItemStack(item("minecraft:cake")), knife}) {
            cook.func_184611_a(EnumHand.MAIN_HAND, held);
            cook.field_71134_c.func_187251_a(cook, kitchen, held, EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 0.1F, 0.5F);
        }
        assertTrue(sounds.contains(ModSounds.foodSlice));

        // Shears cut no beef: it stays until an empty hand takes it back.
        click(pos, new ItemStack(item("minecraft:beef")));
        // Shears are not a cutting tool for beef, so the beef stays on the board and nothing
        // drops.
        click(pos, new ItemStack(Items.field_151097_aZ));
        assertTrue(drops(pos).isEmpty());
        // An empty hand takes the stored item back into the inventory instead of dropping it as an
        // entity, which is why drops stays empty afterwards.
        click(pos, ItemStack.field_190927_a);
        assertTrue(Launcher.player.field_71071_by.field_70462_a.stream().anyMatch(stack -> stack.func_77973_b() == item("minecraft:beef")));
        assertTrue(drops(pos).isEmpty());
    }

    @Test
    public void sneakingPlayerCarvesAToolAndTheComparatorReadsTheBoard() {
        // A new position keeps this board away from the first test's board and its drops.
        BlockPos pos = board(new BlockPos(4, 64, 0));
        Block block = Launcher.world.func_180495_p(pos).func_177230_c();
        // The comparator reads 0 from an empty board, 8 with 32 beef on it, and 15 once a tool is
        // carved onto it.
        assertEquals(0, block.func_180641_l(Launcher.world.func_180495_p(pos), Launcher.world, pos));
        click(pos, new ItemStack(item("minecraft:beef"), 32));
        assertEquals(8, block.func_180641_l(Launcher.world.func_180495_p(pos), Launcher.world, pos));
        click(pos, ItemStack.field_190927_a);

        // Sneaking changes the knife click from cutting to placing the knife itself on the board
        // as a carving, so the hand ends up empty.
        Launcher.player.func_70095_a(true);
        ItemStack knife = new ItemStack(ModItems.get("iron_knife"));
        assertTrue(click(pos, knife).func_190926_b());
        // Sneaking is turned off again right away so later clicks in this test, and in other
        // tests, are normal uses.
        Launcher.player.func_70095_a(false);
        TileEntityCuttingBoard tile = (TileEntityCuttingBoard) Launcher.world.func_175625_s(pos);
        assertTrue(tile.isItemCarvingBoard());
        assertSame(knife.func_77973_b(), tile.getStoredItem().func_77973_b());
        assertEquals(15, block.func_180641_l(Launcher.world.func_180495_p(pos), Launcher.world, pos));
        // Nothing is put on a carving, nor cut from it.
        assertEquals(1, click(pos, new ItemStack(item("minecraft:beef"))).func_190916_E());
        // A knife used on a carving cuts nothing, so no drops appear.
        click(pos, new ItemStack(ModItems.get("golden_knife")));
        assertTrue(drops(pos).isEmpty());
    }

    /** Places a dispenser holding the stack and fires it, as its scheduled tick after a redstone pulse does. */
    private static ItemStack fire(BlockPos pos, EnumFacing facing, ItemStack stack) {
        // The dispenser is placed facing the given side, and the stack goes into its first slot.
        Launcher.world.func_175656_a(pos, Blocks.field_150367_z.func_176223_P().func_177226_a(BlockDispenser.field_176441_a, facing));
        TileEntityDispenser dispenser = (TileEntityDispenser) Launcher.world.func_175625_s(pos);
        dispenser.func_70299_a(0, stack);
        // The dispenser's tick is scheduled four ticks out, and the four world ticks below run it,
        // so the knife is used once before the slot is returned.
        Launcher.world.func_175684_a(pos, Blocks.field_150367_z, 4);
        for (int tick = 0; tick < 4; tick++) {
            Launcher.world.func_72835_b();
        }
        return dispenser.func_70301_a(0);
    }

    @Test
    public void dispenserWithAKnifeCutsOnABoardAndThrowsItOtherwise() {
        BlockPos pos = board(new BlockPos(8, 64, 0));
        click(pos, new ItemStack(item("minecraft:mutton")));
        // The dispenser sits just west of the board facing east, so it points at the board with
        // the mutton on it.
        ItemStack knife = fire(pos.func_177976_e(), EnumFacing.EAST, new ItemStack(ModItems.get("flint_knife")));
        // A dispensed knife takes the same one point of damage as a knife in a player's hand.
        assertEquals(1, knife.func_77960_j());
        assertEquals("[2 farmersdelight:mutton_chops]", drops(pos).toString());
        // With nothing left to cut, or facing stone, the knife is thrown out as before.
        assertTrue(fire(pos.func_177976_e(), EnumFacing.EAST, knife).func_190926_b());
        assertEquals("[1 farmersdelight:flint_knife]", drops(pos).toString());
        BlockPos stone = new BlockPos(8, 64, 6);
        Launcher.world.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
        // A knife fired at plain stone is also thrown out, so using a knife only changes what
        // happens when the target is a board with something to cut.
        assertTrue(fire(stone.func_177976_e(), EnumFacing.EAST, new ItemStack(ModItems.get("flint_knife"))).func_190926_b());
        assertEquals("[1 farmersdelight:flint_knife]", drops(stone).toString());
    }

    /**
     * Parses lenient JSON, which lets the tests write single-quoted, unquoted-key text inline.
     */
    private static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    @Test
    public void recipeFilesReadBackTagsConditionsAndBrokenFiles() throws Exception {
        ResourceLocation id = new ResourceLocation("farmersdelight", "cooking/beef_stew");
        // A stew with an ore dictionary onion and two of one vanilla item, so the ingredient list
        // has three entries: index 0 is the onion and indices 1 and 2 are the two copies.
        CookingPotRecipeBuilder builder = CookingPotRecipeBuilder.cookingPotRecipe(item("farmersdelight:beef_stew"), 2, 150, 0.5F, Items.field_151054_z)
                .addOreIngredient("cropOnion").addIngredient(Items.field_151172_bF, 2).group("stews");
        // A one-element array lets the lambda store the JSON it is given, since a lambda cannot
        // assign a local variable.
        JsonObject[] saved = new JsonObject[1];
        builder.saveToFD((savedId, json) -> saved[0] = json);
        CookingPotRecipe built = builder.build(id);
        // Reading the saved JSON back must give a recipe equal to the one built directly, field by
        // field.
        CookingPotRecipe read = CookingPotRecipeManager.fromJson(id, saved[0]);
        assertEquals(built.getIngredients().size(), read.getIngredients().size());
        assertEquals("cropOnion", read.getIngredients().get(0).getOreDictName());
        assertSame(Items.field_151172_bF, read.getIngredients().get(2).getItem());
        assertTrue(ItemStack.func_77989_b(built.getResultStack(), read.getResultStack()));
        assertTrue(ItemStack.func_77989_b(built.getServingContainer(), read.getServingContainer()));
        assertEquals(built.getCookTime() + " " + built.getExperience() + " " + built.getGroup(),
                read.getCookTime() + " " + read.getExperience() + " " + read.getGroup());

        // The shipped glow berry custard needs cropGlowBerry, which nothing fills here.
        List<String> ids = new ArrayList<>();
        // Lists the ids of the recipes the cooking pot manager loaded from the mod's own files.
        CookingPotRecipeManager.getRecipes().forEach(recipe -> ids.add(recipe.getRecipeId()));
        // The exact count of shipped cooking recipes that load here, with glow berry custard left
        // out because its ore name has no entries.
        assertEquals(27, ids.size());
        assertTrue(ids.contains("farmersdelight:cooking/beef_stew"));
        assertFalse(ids.contains("farmersdelight:cooking/glow_berry_custard"));

        // A common c: tag maps onto the matching ore dictionary name.
        assertEquals("cropCabbage", CookingPotRecipeManager.readIngredient(json("{tag: 'c:crops/cabbage'}")).getOreDictName());
        assertEquals("[toolKnife]", CuttingBoardRecipeManager.IngredientMatcher.fromJson(json("{tag: 'c:tools/knife'}"), "x").getOreDictNames().toString());

        // A broken file and one with an unmapped tag are skipped; the good one beside them loads.
        File folder = new File(game.newFolder("recipes"), "cutting");
        folder.mkdirs();
        String good = "{ingredients: [{tag: 'c:crops/onion'}], tool: [{tag: 'c:tools/knife'}], result: [{item: 'minecraft:carrot'}]}";
        Files.write(new File(folder, "good.json").toPath(), good.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(folder, "broken.json").toPath(), "{ingredients: [".getBytes(StandardCharsets.UTF_8));
        // A copy of the good file whose tag has no ore dictionary mapping, which the loader must
        // reject without failing.
        Files.write(new File(folder, "unmapped.json").toPath(), good.replace("c:crops/onion", "c:crops/none").getBytes(StandardCharsets.UTF_8));
        CuttingBoardRecipeManager.loadRecipes(folder.getParentFile().toPath(), "test");
        // One more than the shipped cutting recipes: good.json loads, while broken.json and
        // unmapped.json are skipped.
        assertEquals(18, CuttingBoardRecipeManager.getRecipes().size());
        assertNotNull(CuttingBoardRecipeManager.findRecipe(new ItemStack(ModItems.get("onion")), new ItemStack(ModItems.get("flint_knife"))));
        // With an empty tool the new onion recipe is not matched, so findRecipe checks the tool as
        // well as the ingredient.
        assertNull(CuttingBoardRecipeManager.findRecipe(new ItemStack(ModItems.get("onion")), ItemStack.field_190927_a));
    }
}
