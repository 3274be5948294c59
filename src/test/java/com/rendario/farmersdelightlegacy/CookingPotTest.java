/*
 * Drives the cooking pot through a real game that starts once for the class in a temporary folder,
 * so every test shares one world and one player and builds its pots at positions of its own.
 * Helpers place a pot over a heated or an unheated block, right-click it with a chosen stack, tick
 * the world, collect experience orbs and count what the player holds. The tests then check the
 * pot's slots, the open container and screen, tooltips, crafting-grid recipes and the item a
 * broken pot drops. The recipe added in start stays registered for every test that follows.
 */
package com.rendario.farmersdelightlegacy;

import com.rendario.farmersdelightlegacy.client.gui.GuiCookingPot;
import com.rendario.farmersdelightlegacy.common.block.BlockCookingPot;
import com.rendario.farmersdelightlegacy.common.inventory.ContainerCookingPot;
import com.rendario.farmersdelightlegacy.common.item.ItemCookingPot;
import com.rendario.farmersdelightlegacy.common.recipe.CookingPotRecipeBuilder;
import com.rendario.farmersdelightlegacy.common.recipe.manager.CookingPotRecipeManager;
import com.rendario.farmersdelightlegacy.common.registry.ModBlocks;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCookingPot;

import java.util.List;

import host.Launcher;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The cooking pot's screen, its tooltips and its cooking, driven as the game drives them. */
public class CookingPotTest {
    /**
     * JUnit creates this folder before start runs and deletes it after the last test, so the
     * game's files last for the whole class.
     */
    @ClassRule
    public static TemporaryFolder game = new TemporaryFolder();
    /** The served-in line of a bowl meal, as the language file words it. */
    private static final String SERVED_IN = "Served in: item.bowl.name";
    /**
     * Looked up once in start and used both as the test recipe's output and as the expected meal;
     * if vegetable_soup were missing from the registry this would be null and the soup checks
     * would fail.
     */
    private static Item soup;

    @BeforeClass
    public static void start() throws Exception {
        // Must run before anything reads Launcher.world or Launcher.player, and before the
        // registry lookup just below, which needs the started game.
        Launcher.start(game.getRoot());
        soup = ForgeRegistries.ITEMS.getValue(new ResourceLocation("farmersdelight", "vegetable_soup"));
        // The cooking time of 10 matches the 10 ticks that cook() runs, so this recipe has to
        // finish in exactly that many ticks; it stays registered for the rest of the class.
        CookingPotRecipeManager.addRecipe(CookingPotRecipeBuilder.cookingPotRecipe(soup, 1, 10, 1.0F, Items.field_151054_z)
                .addIngredient(Items.field_151172_bF).addIngredient(Items.field_185164_cV).build(new ResourceLocation("farmersdelight", "test_soup")));
    }

    private static TileEntityCookingPot pot(BlockPos pos, boolean heated) {
        // Sets the block below first, using one block when heated and another when not, then
        // places the pot; the tile entity at pos is cast, so anything but a pot there would throw
        // ClassCastException.
        Launcher.world.func_175656_a(pos.func_177977_b(), (heated ? Blocks.field_150353_l : Blocks.field_150348_b).func_176223_P());
        Launcher.world.func_175656_a(pos, ModBlocks.COOKING_POT.func_176223_P());
        return (TileEntityCookingPot) Launcher.world.func_175625_s(pos);
    }

    private static void open(BlockPos pos) {
        // An empty main hand makes the click open the pot's screen rather than serve a meal or
        // insert anything.
        use(pos, ItemStack.field_190927_a);
    }

    /** Right-clicks the top of the block with the stack in the main hand. */
    private static void use(BlockPos pos, ItemStack held) {
        Launcher.player.func_184611_a(EnumHand.MAIN_HAND, held);
        // Every test clicks through this one call, hitting the centre of the top face at 0.5, 1.0,
        // 0.5, so the block's own activation code runs just as it does in play.
        Launcher.player.field_71134_c.func_187251_a(Launcher.player, Launcher.world, held, EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
    }

    /** The experience of the orbs at the player, taken out of the world. */
    private static int experience() {
        int total = 0;
        // Each orb is removed as soon as it is counted, so a second call sees only orbs dropped
        // since the first; the serving test relies on this when it expects 2 and then 1.
        for (EntityXPOrb orb : Launcher.world.func_72872_a(EntityXPOrb.class, Launcher.player.func_174813_aQ().func_186662_g(1.0D))) {
            total += orb.field_70530_e;
            Launcher.world.func_72900_e(orb);
        }
        return total;
    }

    private static int held(Item item) {
        // Sums the counts of every stack of the item in field_70462_a, so tests compare totals
        // before and after serving instead of looking at one slot.
        return Launcher.player.field_71071_by.field_70462_a.stream().filter(stack -> stack.func_77973_b() == item).mapToInt(ItemStack::func_190916_E).sum();
    }

    /** Fills the ingredients and ticks the world 10 times. */
    private static void cook(TileEntityCookingPot pot) {
        // Ingredients go in slots 0 and 3 with empty slots between them, and the recipe still
        // matches, since the tooltip test finds a meal.
        pot.func_70299_a(0, new ItemStack(Items.field_151172_bF));
        pot.func_70299_a(3, new ItemStack(Items.field_185164_cV));
        // Ten ticks equal the test recipe's cooking time; the pot must also stand over heat,
        // because a cold pot cooks nothing.
        for (int tick = 0; tick < 10; tick++) {
            Launcher.world.func_72835_b();
        }
    }

    /** Cooks the shipped beef stew from beef, a carrot and a potato: 200 ticks. */
    private static ItemStack stew(TileEntityCookingPot pot) {
        // A ResourceLocation with no namespace resolves in the minecraft namespace.
        pot.func_70299_a(0, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("beef"))));
        pot.func_70299_a(1, new ItemStack(Items.field_151172_bF));
        pot.func_70299_a(2, new ItemStack(Items.field_151174_bG));
        // 200 ticks cover the stew; calling stew twice on the same pot adds a second meal to the
        // meal slot, which the serving test depends on.
        for (int tick = 0; tick < 200; tick++) {
            Launcher.world.func_72835_b();
        }
        return pot.func_70301_a(TileEntityCookingPot.MEAL_SLOT);
    }

    @Test
    public void rightClickOpensThePotsSlotsAboveThePlayersInventory() {
        BlockPos pos = new BlockPos(2, 64, 2);
        TileEntityCookingPot pot = pot(pos, false);
        open(pos);
        Container container = Launcher.player.field_71070_bA;
        assertTrue(container instanceof ContainerCookingPot);
        assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiCookingPot);
        // 45 slots in all: the pot's own slots come first, and the player's inventory begins at
        // container index 9, as the check on slot 9 below confirms.
        assertEquals(45, container.field_75151_b.size());
        pot.func_70299_a(TileEntityCookingPot.OUTPUT_SLOT, new ItemStack(soup, 2));
        // assertSame shows that the container slot reads the pot's own stack rather than holding a
        // copy of it.
        assertSame(pot.func_70301_a(TileEntityCookingPot.OUTPUT_SLOT), container.func_75139_a(TileEntityCookingPot.OUTPUT_SLOT).func_75211_c());
        assertSame(Launcher.player.field_71071_by, container.func_75139_a(9).field_75224_c);
        // The meal slot refuses a stack put in by hand, so a meal can only get there by cooking.
        assertFalse(container.func_75139_a(TileEntityCookingPot.MEAL_SLOT).func_75214_a(new ItemStack(soup)));

        // Shift-clicks: bowls to the container slot, other items to the ingredients, the output to the player.
        Launcher.player.field_71071_by.func_70299_a(9, new ItemStack(Items.field_151054_z, 4));
        Launcher.player.field_71071_by.func_70299_a(10, new ItemStack(Items.field_151172_bF, 3));
        // Shift-clicks use container indices, and 9 and 10 are the two player slots filled just
        // above.
        container.func_82846_b(Launcher.player, 9);
        container.func_82846_b(Launcher.player, 10);
        // All 4 bowls go into the container slot and the 3 other items into ingredient slot 0, so
        // the transfer routes each item by what it is.
        assertEquals(4, pot.func_70301_a(TileEntityCookingPot.CONTAINER_SLOT).func_190916_E());
        assertEquals(3, pot.func_70301_a(0).func_190916_E());
        container.func_82846_b(Launcher.player, TileEntityCookingPot.OUTPUT_SLOT);
        assertTrue(pot.func_70301_a(TileEntityCookingPot.OUTPUT_SLOT).func_190926_b());
        // The 2 meals from the output end up in player inventory slot 8.
        assertEquals(2, Launcher.player.field_71071_by.func_70301_a(8).func_190916_E());

        // Elsewhere, id 1 opens nothing.
        Launcher.player.field_71070_bA = null;
        // Id 1 at 40, 64, 40, where no pot stands, must leave the player with no open container.
        Launcher.player.openGui(FarmersDelightLegacy.INSTANCE, 1, Launcher.world, 40, 64, 40);
        assertNull(Launcher.player.field_71070_bA);
    }

    @Test
    public void cookingOverHeatFillsTheMealSlotAndAColdPotDoesNot() {
        TileEntityCookingPot cold = pot(new BlockPos(-2, 64, 2), false);
        TileEntityCookingPot hot = pot(new BlockPos(2, 64, -2), true);
        // The cold pot ticks for 200 ticks and its meal slot is still empty.
        assertTrue(stew(cold).func_190926_b());
        assertEquals("farmersdelight:beef_stew", stew(hot).func_77973_b().getRegistryName().toString());
        // Slot 0 is empty after cooking, so the ingredients were used up.
        assertTrue(hot.func_70301_a(0).func_190926_b());
        // The pot records which container the finished meal has to be served into.
        assertEquals(Items.field_151054_z, hot.getMealContainer().func_77973_b());

        // Hot cocoa takes a milk bucket's milk and gives its bucket back beside the pot.
        BlockPos cocoa = new BlockPos(6, 64, -2);
        TileEntityCookingPot pot = pot(cocoa, true);
        pot.func_70299_a(0, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("milk_bucket"))));
        pot.func_70299_a(1, new ItemStack(Items.field_151100_aR, 1, 3));
        pot.func_70299_a(2, new ItemStack(Items.field_151100_aR, 1, 3));
        pot.func_70299_a(3, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("sugar"))));
        for (int tick = 0; tick < 200; tick++) {
            Launcher.world.func_72835_b();
        }
        assertEquals("farmersdelight:hot_cocoa", pot.func_70301_a(TileEntityCookingPot.MEAL_SLOT).func_77973_b().getRegistryName().toString());
        // Searches the item entities within 2 blocks of the pot's cell for the bucket handed back.
        assertTrue(Launcher.world.func_72872_a(EntityItem.class, new AxisAlignedBB(cocoa).func_186662_g(2.0D)).stream()
                .anyMatch(drop -> drop.func_92059_d().func_77973_b() == Items.field_151133_ar));
    }

    @Test
    public void mealSlotTooltipNamesTheContainerWhileTheScreenIsOpen() {
        BlockPos pos = new BlockPos(-2, 64, -2);
        TileEntityCookingPot pot = pot(pos, true);
        // The screen is opened before cooking, so it is already up when the tooltip is read.
        open(pos);
        cook(pot);
        ItemStack meal = pot.func_70301_a(TileEntityCookingPot.MEAL_SLOT);
        List<String> lines = meal.func_82840_a(Launcher.player, ITooltipFlag.TooltipFlags.NORMAL);
        assertEquals(SERVED_IN, TextFormatting.func_110646_a(lines.get(1)));
        // The same item elsewhere, or with the screen closed, gets no such line.
        assertFalse(servedIn(new ItemStack(soup)));
        // Closing the screen by passing null removes the line, even for the very stack in the meal
        // slot.
        Minecraft.func_71410_x().func_147108_a(null);
        assertFalse(servedIn(meal));
    }

    private static boolean servedIn(ItemStack stack) {
        return stack.func_82840_a(Launcher.player, ITooltipFlag.TooltipFlags.NORMAL).stream()
                .anyMatch(line -> TextFormatting.func_110646_a(line).equals(SERVED_IN));
    }

    @Test
    public void potItemTooltipDrawsTheMealOnItsLine() {
        TileEntityCookingPot pot = pot(new BlockPos(0, 64, 4), true);
        cook(pot);
        ItemStack potItem = new ItemStack(ModBlocks.COOKING_POT);
        // Copies the pot's contents onto the item, so its tooltip can name the meal.
        pot.writeToItem(potItem);
        List<String> lines = potItem.func_82840_a(Launcher.player, ITooltipFlag.TooltipFlags.NORMAL);
        assertTrue(lines.get(1).startsWith(ItemCookingPot.MEAL_TOOLTIP_PREFIX));
        RenderItem renderer = Minecraft.func_71410_x().func_175599_af();
        // Reset to empty so that a later non-empty value can only come from the tooltip handler.
        renderer.lastGuiStack = ItemStack.field_190927_a;
        // Posts the event fired after tooltip text is drawn, with the tooltip placed at x 20 and y
        // 100.
        MinecraftForge.EVENT_BUS.post(new RenderTooltipEvent.PostText(potItem, lines, 20, 100, new FontRenderer()));
        assertEquals(soup, renderer.lastGuiStack.func_77973_b());
        // Line 1 sits 12px down; the 16px icon is centred on the 9px text, 4px higher.
        assertEquals(108, renderer.lastGuiY);
        // A plain pot draws nothing.
        renderer.lastGuiStack = ItemStack.field_190927_a;
        ItemStack plain = new ItemStack(ModBlocks.COOKING_POT);
        // The plain pot's tooltip is built with a null player, and the handler must still draw no
        // icon for it.
        MinecraftForge.EVENT_BUS.post(new RenderTooltipEvent.PostText(plain, plain.func_82840_a(null, ITooltipFlag.TooltipFlags.NORMAL), 20, 100, new FontRenderer()));
        assertTrue(renderer.lastGuiStack.func_190926_b());
    }

    @Test
    public void craftingGridServesAPotsMealAndMakesDoughWithWater() {
        TileEntityCookingPot pot = pot(new BlockPos(8, 64, 0), true);
        Item stew = stew(pot).func_77973_b();
        ItemStack potItem = new ItemStack(ModBlocks.COOKING_POT);
        pot.writeToItem(potItem);
        InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
        grid.func_70299_a(0, potItem);
        grid.func_70299_a(4, new ItemStack(Items.field_151054_z));
        // A pot item holding a meal in grid slot 0 plus the serving container in centre slot 4
        // matches the serving recipe.
        IRecipe serving = CraftingManager.func_192413_b(grid, Launcher.world);
        assertEquals("farmersdelight:food_serving", serving.getRegistryName().toString());
        // Compared through toString, which shows count and item, because ItemStack has no value
        // equality.
        assertEquals(new ItemStack(stew).toString(), serving.func_77572_b(grid).toString());
        // The pot item left behind after serving no longer holds a meal.
        assertTrue(TileEntityCookingPot.getMealFromItem(serving.func_179532_b(grid).get(0)).func_190926_b());
        grid.func_70299_a(4, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("glass_bottle"))));
        // With a glass bottle, which is not the stew's container, in the centre slot, no recipe
        // matches.
        assertNull(CraftingManager.func_192413_b(grid, Launcher.world));

        // Clears the grid so the pot and bottle take no part in the dough recipe.
        grid.func_174888_l();
        grid.func_70299_a(1, new ItemStack(Items.field_151015_O));
        grid.func_70299_a(2, new ItemStack(Items.field_151131_as));
        IRecipe dough = CraftingManager.func_192413_b(grid, Launcher.world);
        assertEquals("farmersdelight:wheat_dough", dough.func_77572_b(grid).func_77973_b().getRegistryName().toString());
        // The item in slot 2 stays in the grid as a remaining item instead of being used up.
        assertSame(Items.field_151131_as, dough.func_179532_b(grid).get(2).func_77973_b());
    }

    @Test
    public void mealIsServedByRightClickAndFromTheScreenWithExperienceButNotIntoAWrongContainer() {
        BlockPos pos = new BlockPos(10, 64, 0);
        TileEntityCookingPot pot = pot(pos, true);
        // The first stew only tells which item the stew is; the second call cooks another, leaving
        // 2 in the meal slot.
        Item stew = stew(pot).func_77973_b();
        stew(pot);
        int before = held(stew);
        Item bottle = ForgeRegistries.ITEMS.getValue(new ResourceLocation("glass_bottle"));
        // A bottle is the wrong container, so the click serves nothing and the meal slot still
        // holds 2.
        use(pos, new ItemStack(bottle));
        assertEquals(2, pot.func_70301_a(TileEntityCookingPot.MEAL_SLOT).func_190916_E());
        ItemStack bowls = new ItemStack(Items.field_151054_z, 2);
        // Two bowls in hand: serving uses one, leaving 1 in the held stack, and gives the player
        // one stew.
        use(pos, bowls);
        assertEquals(1, bowls.func_190916_E());
        assertEquals(before + 1, held(stew));
        // Serving drops orbs worth 2 at the player; experience() removes them, so the next check
        // counts only new orbs.
        assertEquals(2, experience());

        // A third cook brings the meal slot back to 2.
        stew(pot);
        pot.func_70299_a(TileEntityCookingPot.CONTAINER_SLOT, new ItemStack(bottle));
        Launcher.world.func_72835_b();
        // With a bottle in the container slot, a tick moves nothing to the output.
        assertTrue(pot.func_70301_a(TileEntityCookingPot.OUTPUT_SLOT).func_190926_b());
        // The same bowl stack, now holding 1, lets the next tick fill the output.
        pot.func_70299_a(TileEntityCookingPot.CONTAINER_SLOT, bowls);
        Launcher.world.func_72835_b();
        open(pos);
        // Shift-clicking the output gives the player one more stew and drops orbs worth 1.
        Launcher.player.field_71070_bA.func_82846_b(Launcher.player, TileEntityCookingPot.OUTPUT_SLOT);
        assertEquals(before + 2, held(stew));
        assertEquals(1, experience());
    }

    @Test
    public void potKeepsItsMealWhileHeatComesAndGoesAndInItsItemWhenBroken() {
        BlockPos pos = new BlockPos(12, 64, 0);
        TileEntityCookingPot pot = pot(pos, true);
        ItemStack meal = stew(pot);
        // First the plain block and then the heated one goes under the pot, with one tick after
        // each change.
        for (Block below : new Block[]{Blocks.field_150348_b, Blocks.field_150353_l}) {
            Launcher.world.func_175656_a(pos.func_177977_b(), below.func_176223_P());
            Launcher.world.func_72835_b();
            // SUPPORT follows the block below and is true only over the heated block.
            assertEquals(below == Blocks.field_150353_l, Launcher.world.func_180495_p(pos).func_177229_b(BlockCookingPot.SUPPORT));
            // The block state changes in place: the same tile entity and the same meal stack
            // remain.
            assertSame(pot, Launcher.world.func_175625_s(pos));
            assertSame(meal, pot.func_70301_a(TileEntityCookingPot.MEAL_SLOT));
        }

        // Breaking with drops enabled leaves the pot as an item entity, and the first one found
        // within 1 block is taken out of the world and used.
        Launcher.world.func_175655_b(pos, true);
        EntityItem drop = Launcher.world.func_72872_a(EntityItem.class, new AxisAlignedBB(pos).func_186662_g(1.0D)).get(0);
        Launcher.world.func_72900_e(drop);
        BlockPos ground = new BlockPos(12, 63, 4);
        Launcher.world.func_175656_a(ground, Blocks.field_150348_b.func_176223_P());
        // Clicking the top face of ground places the new pot one block up, which is where its tile
        // entity is read.
        use(ground, drop.func_92059_d());
        TileEntityCookingPot placed = (TileEntityCookingPot) Launcher.world.func_175625_s(ground.func_177984_a());
        // Compared by value, because the placed pot holds a stack rebuilt from the item's data.
        assertTrue(ItemStack.func_77989_b(meal, placed.func_70301_a(TileEntityCookingPot.MEAL_SLOT)));
        assertSame(Items.field_151054_z, placed.getMealContainer().func_77973_b());
    }
}
