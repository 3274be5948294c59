/*
 * Runs the mod's stove and skillet in a shared server world and player from Launcher, and checks
 * item counts, tick timings and block state after clicks, hopper-style inserts and world ticks.
 * The world and player last for the whole class, so each test places its blocks at its own
 * coordinates and reset() restores the player before each test. use() and hopperInsert() put items
 * in and tick() advances the world. take() collects the dropped results and removes them, so a
 * later count at the same spot starts from zero. Each timing is checked one tick before the
 * expected moment and again at it, so an off-by-one in a cooking time fails.
 */
package com.rendario.farmersdelightlegacy;

import com.rendario.farmersdelightlegacy.client.render.SkilletItemRenderer;
import com.rendario.farmersdelightlegacy.common.block.BlockStove;
import com.rendario.farmersdelightlegacy.common.item.ItemSkillet;
import com.rendario.farmersdelightlegacy.common.item.SkilletFlip;
import com.rendario.farmersdelightlegacy.common.registry.ModSounds;
import com.rendario.farmersdelightlegacy.common.tile.TileEntitySkillet;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityStove;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Launcher;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The stove and the skillet, cooking as a player and a hopper drive them through the stand-in world. */
public class StoveAndSkilletTest {
    /**
     * The game directory that Launcher.start() boots into; JUnit creates it before start() and
     * deletes it after the last test.
     */
    @ClassRule
    public static TemporaryFolder game = new TemporaryFolder();
    /**
     * Set once in start() and shared by every test, so anything a test leaves in the world is
     * still there for the next one.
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
     * Puts the player into a known state before each test: the flag the creative steps turn on is
     * cleared, the player stands at (0.5, 64, 0.5) and the inventory is emptied, so held items and
     * position never carry over between tests.
     */
    @Before
    public void reset() {
        player.field_71075_bZ.field_75098_d = false;
        player.func_70095_a(false);
        player.func_184602_cy();
        player.func_70107_b(0.5D, 64.0D, 0.5D);
        player.field_71071_by.func_174888_l();
    }

    private static Block block(String path) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("farmersdelight", path));
    }

    private static Item item(String id) {
        return Item.func_111206_d(id);
    }

    /**
     * Each loop pass advances the world by one step; all timings in these tests are counted in
     * these steps.
     */
    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.func_72835_b();
        }
    }

    /** The items of this kind lying near pos; they are picked up (removed) as they are counted. */
    private static int take(Item item, BlockPos pos) {
        int count = 0;
        // The search box is the block at pos grown by 3 in every direction, so drops that
        // scattered a little from the block are still counted.
        for (EntityItem drop : world.func_72872_a(EntityItem.class, new AxisAlignedBB(pos).func_186662_g(3))) {
            if (drop.func_92059_d().func_77973_b() == item) {
                count += drop.func_92059_d().func_190916_E();
                // Each counted drop is removed, so a second take() for the same item and place
                // returns 0 until new drops appear; the before-and-at timing checks rely on that.
                world.func_72900_e(drop);
            }
        }
        return count;
    }

    /**
     * What a hopper does with one item for an inventory without sides: the first slot that takes it gets it, whole into an
     * empty slot or merged into the same item up to the item's own stack size.
     */
    private static boolean hopperInsert(IInventory inventory, ItemStack one) {
        // Slots are tried in order and the method stops at the first one that accepts the item; in
        // the first stove test five potatoes each land in a slot and the sixth finds none, so the
        // method returns false.
        for (int slot = 0; slot < inventory.func_70302_i_(); slot++) {
            ItemStack held = inventory.func_70301_a(slot);
            if (inventory.func_94041_b(slot, one) && held.func_190926_b()) {
                // The given stack object itself goes into the slot, which is why callers pass a
                // fresh stack on every call.
                inventory.func_70299_a(slot, one);
                return true;
            }
            // A merge adds exactly one item, and only while the held count is below the held
            // stack's maximum; like the empty-slot case, it also needs the slot to accept the
            // item.
            if (inventory.func_94041_b(slot, one) && held.func_77973_b() == one.func_77973_b() && held.func_190916_E() < held.func_77976_d()) {
                held.func_190917_f(1);
                return true;
            }
        }
        return false;
    }

    /**
     * Puts held in the main hand and clicks the block at pos with it, on the top face at hit point
     * (0.5, 1.0, 0.5), the centre of that face. It returns the result the block's handling gave.
     * The hand holds the caller's own stack, so its count can be checked afterwards through the
     * held item.
     */
    private static EnumActionResult use(BlockPos pos, ItemStack held) {
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        return player.field_71134_c.func_187251_a(player, world, held, EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
    }

    @Test
    public void stoveGrillsByHandAndFromAHopperInTheRecipeTime() {
        BlockPos pos = new BlockPos(10, 64, 10);
        // Placed already lit, so cooking starts without a lighting step.
        world.func_175656_a(pos, block("stove").func_176223_P().func_177226_a(BlockStove.LIT, true));
        TileEntityStove stove = (TileEntityStove) world.func_175625_s(pos);
        // The click with 2 beef succeeds and takes exactly one, leaving 1 in the hand.
        assertEquals(EnumActionResult.SUCCESS, use(pos, new ItemStack(item("minecraft:beef"), 2)));
        assertEquals(1, player.func_184614_ca().func_190916_E());
        // A hopper hands potatoes over one at a time: one to each empty slot, none to a filled one.
        for (int i = 0; i < 5; i++) {
            assertTrue(hopperInsert(stove, new ItemStack(Items.field_151174_bG)));
        }
        assertFalse(hopperInsert(stove, new ItemStack(Items.field_151174_bG)));
        // Every item went in on the same tick, so nothing has dropped after 599 ticks.
        tick(599);
        assertEquals(0, take(item("minecraft:cooked_beef"), pos) + take(item("minecraft:baked_potato"), pos));
        // The 600th tick finishes all six items at once, each dropping as its cooked form.
        tick(1);
        assertEquals(1, take(item("minecraft:cooked_beef"), pos));
        assertEquals(5, take(item("minecraft:baked_potato"), pos));
        // Once the results drop, every slot is empty again.
        assertTrue(stove.func_191420_l());

        // An item the stove does not cook is refused with PASS and is not stored.
        assertEquals(EnumActionResult.PASS, use(pos, new ItemStack(Items.field_151172_bF)));
        assertTrue(stove.func_191420_l());
        // The click with the water item turns LIT off and changes the held item to the one checked
        // on the next line.
        use(pos, new ItemStack(Items.field_151131_as));
        assertFalse(world.func_180495_p(pos).func_177229_b(BlockStove.LIT));
        assertEquals(Items.field_151133_ar, player.func_184614_ca().func_77973_b());
        use(pos, new ItemStack(item("minecraft:flint_and_steel")));
        assertTrue(world.func_180495_p(pos).func_177229_b(BlockStove.LIT));
        // The same tile entity object is still at pos after LIT was toggled twice, so the stove
        // keeps its contents and timers through being put out and relit.
        assertTrue(world.func_175625_s(pos) == stove);
    }

    @Test
    public void stoveLosesProgressWhileOutDropsWhenCoveredAndSavesItsTimers() {
        BlockPos pos = new BlockPos(14, 64, 10);
        world.func_175656_a(pos, block("stove").func_176223_P().func_177226_a(BlockStove.LIT, true));
        TileEntityStove stove = (TileEntityStove) world.func_175625_s(pos);
        // The beef goes straight into slot 0, without a click.
        stove.func_70299_a(0, new ItemStack(item("minecraft:beef")));
        // After 300 ticks of cooking and 100 ticks unlit, slot 0's timer reads 100: it ran back
        // 200, two per tick while the stove was out.
        tick(300);
        use(pos, new ItemStack(Items.field_151131_as));
        tick(100);
        assertEquals(100, stove.func_174887_a_(0));
        // A new stove that reads the saved tag reports the same 100, and 600 in field 6, so both
        // values survive a save and load.
        TileEntityStove loaded = new TileEntityStove();
        loaded.func_145839_a(stove.func_189515_b(new NBTTagCompound()));
        assertEquals(100, loaded.func_174887_a_(0));
        assertEquals(600, loaded.func_174887_a_(6));
        // Once relit it needs 500 more ticks (100 + 500 = 600): nothing at 499, cooked beef at
        // 500.
        use(pos, new ItemStack(item("minecraft:flint_and_steel")));
        tick(499);
        assertEquals(0, take(item("minecraft:cooked_beef"), pos));
        tick(1);
        assertEquals(1, take(item("minecraft:cooked_beef"), pos));

        stove.func_70299_a(0, new ItemStack(item("minecraft:beef")));
        // With a block placed above it, the stove drops its raw contents within one tick instead
        // of cooking them.
        world.func_175656_a(pos.func_177984_a(), Blocks.field_150348_b.func_176223_P());
        tick(1);
        assertTrue(stove.func_191420_l());
        assertEquals(1, take(item("minecraft:beef"), pos));
    }

    /** A skillet with Fire Aspect at this level, which cooks in 600 * (0.4 - 0.05 * level) ticks. */
    private static ItemStack skillet(int fireAspect) {
        // Worked numbers from the formula: level 2 gives 600 × (0.4 − 0.1) = 180 ticks, and level
        // 0 gives 600 × 0.4 = 240 ticks.
        ItemStack skillet = new ItemStack(item("farmersdelight:skillet"));
        NBTTagCompound entry = new NBTTagCompound();
        // The stored id is the position of that enchantment in the registry's value list, narrowed
        // to a short.
        entry.func_74777_a("id", (short) ForgeRegistries.ENCHANTMENTS.getValues().indexOf(Enchantments.field_77334_n));
        entry.func_74777_a("lvl", (short) fireAspect);
        NBTTagList enchantments = new NBTTagList();
        enchantments.func_74742_a(entry);
        // A new tag compound is set first so that the "ench" list can be put into it.
        skillet.func_77982_d(new NBTTagCompound());
        skillet.func_77978_p().func_74782_a("ench", enchantments);
        return skillet;
    }

    @Test
    public void placedSkilletCooksOneAtATimeOnHeatAndDropsItselfWithTheFood() {
        BlockPos stove = new BlockPos(20, 64, 20);
        // The pan sits on the block directly above the stove.
        BlockPos pos = stove.func_177984_a();
        world.func_175656_a(stove, block("stove").func_176223_P().func_177226_a(BlockStove.LIT, true));
        // With this player flag set, the click puts the skillet down as a block on top of the
        // stove; the flag is cleared again before the pan is clicked.
        player.func_70095_a(true);
        use(stove, skillet(2));
        player.func_70095_a(false);
        TileEntitySkillet pan = (TileEntitySkillet) world.func_175625_s(pos);
        // All three beef go into the pan on one click, leaving the hand empty.
        assertEquals(EnumActionResult.SUCCESS, use(pos, new ItemStack(item("minecraft:beef"), 3)));
        assertTrue(player.func_184614_ca().func_190926_b());
        // Level 2 needs 180 ticks: nothing after 179, then one cooked beef at 180 with two raw
        // ones still stored, because the pan cooks one item at a time.
        tick(179);
        assertEquals(0, take(item("minecraft:cooked_beef"), pos));
        tick(1);
        assertEquals(1, take(item("minecraft:cooked_beef"), pos));
        assertEquals(2, pan.getStoredStack().func_190916_E());

        // Replacing the stove takes the heat away: 400 more ticks, over two full cook times,
        // produce nothing.
        world.func_175656_a(stove, Blocks.field_150348_b.func_176223_P());
        tick(400);
        assertEquals(0, take(item("minecraft:cooked_beef"), pos));
        // An item the pan does not take is refused with PASS.
        assertEquals(EnumActionResult.PASS, use(pos, new ItemStack(Items.field_151172_bF)));
        // The game repeats the refused click with the empty off hand, which leaves the food; an empty main hand takes it.
        player.field_71134_c.func_187251_a(player, world, player.func_184586_b(EnumHand.OFF_HAND), EnumHand.OFF_HAND, pos, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        assertEquals(2, pan.getStoredStack().func_190916_E());
        // A click with an empty main hand gives both stored beef back to the hand.
        assertEquals(EnumActionResult.SUCCESS, use(pos, ItemStack.field_190927_a));
        assertTrue(pan.getStoredStack().func_190926_b());
        assertEquals(2, player.func_184614_ca().func_190916_E());

        // Broken in survival with the pan emptied, it drops exactly one item: the skillet, with
        // the same enchantment tag it was placed with.
        player.field_71134_c.func_180237_b(pos);
        List<EntityItem> drops = world.func_72872_a(EntityItem.class, new AxisAlignedBB(pos).func_186662_g(3));
        assertEquals(1, drops.size());
        assertTrue(ItemStack.func_77989_b(skillet(2), drops.get(0).func_92059_d()));
        // The drop is removed so that the creative case's take() does not count it.
        world.func_72900_e(drops.get(0));

        // A creative player breaks it without harvesting: the food drops, the skillet does not.
        player.func_70095_a(true);
        // A second pan, at level 0, goes on the same spot, which is empty again since the first
        // pan was broken.
        use(stove, skillet(0));
        player.func_70095_a(false);
        use(pos, new ItemStack(item("minecraft:beef")));
        player.field_71075_bZ.field_75098_d = true;
        assertTrue(player.field_71134_c.func_180237_b(pos));
        assertTrue(world.func_175623_d(pos));
        assertEquals(1, take(item("minecraft:beef"), pos));
        assertEquals(0, take(item("farmersdelight:skillet"), pos));
    }

    @Test
    public void heldSkilletCooksOverHeatFlipsOnTheAttackKeyAndRefusesAwayFromIt() {
        // A lit stove just below and beside the position reset() gives the player, so a held
        // skillet is over heat here.
        world.func_175656_a(new BlockPos(0, 63, 1), block("stove").func_176223_P().func_177226_a(BlockStove.LIT, true));
        ItemStack skillet = skillet(0);
        // Hotbar slot 0 holds the skillet, which leaves slots 1 and 2 free for the cooked and
        // returned food later on.
        player.field_71071_by.field_70461_c = 0;
        player.func_184611_a(EnumHand.MAIN_HAND, skillet);
        player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(item("minecraft:beef"), 2));
        // Using the skillet takes one beef from the off hand and starts the player using the item.
        assertEquals(EnumActionResult.SUCCESS, player.field_71134_c.func_187250_a(player, world, skillet, EnumHand.MAIN_HAND));
        assertEquals(1, player.func_184586_b(EnumHand.OFF_HAND).func_190916_E());
        assertTrue(player.func_184587_cr());
        // The skillet's own drawing is set up: through its bound model, a cooking skillet is drawn by its renderer over the food.
        assertTrue(Minecraft.func_71410_x().func_175599_af().func_184393_a(skillet, world, player).func_188618_c());
        assertFalse(Minecraft.func_71410_x().func_175599_af().func_184393_a(new ItemStack(item("farmersdelight:skillet")), world, player).func_188618_c());
        assertTrue(item("farmersdelight:skillet").getTileEntityItemStackRenderer() instanceof SkilletItemRenderer);

        // Level 0 needs 240 ticks, and 100 of them pass before the flip.
        tick(100);
        // The press goes to the server as a flip request; the client's player then holds the flipping skillet.
        Minecraft.func_71410_x().leftClick(null);
        assertTrue(SkilletFlip.isFlipping(Minecraft.func_71410_x().field_71439_g.func_184607_cu()));
        // The flip lasts 13 ticks; after them the skillet is no longer flipping but is marked as
        // flipped.
        tick(13);
        assertFalse(SkilletFlip.isFlipping(skillet));
        assertTrue(SkilletFlip.isFlipped(skillet));
        // 100 + 13 + 126 = 239 ticks, so it is still cooking; the 240th tick ends the use.
        tick(126);
        assertTrue(player.func_184587_cr());
        tick(1);
        assertFalse(player.func_184587_cr());
        // The finished food leaves the skillet and lands in slot 1 as one cooked beef.
        assertTrue(ItemSkillet.getCookingStack(skillet).func_190926_b());
        assertEquals(1, player.field_71071_by.func_70301_a(1).func_190916_E());
        assertEquals(item("minecraft:cooked_beef"), player.field_71071_by.func_70301_a(1).func_77973_b());

        // Switching away mid-cook hands the raw food back on the next inventory tick.
        player.field_71134_c.func_187250_a(player, world, skillet, EnumHand.MAIN_HAND);
        // Starting a new cook takes the last beef from the off hand.
        assertTrue(player.func_184586_b(EnumHand.OFF_HAND).func_190926_b());
        // Selecting slot 5 moves the selection away from the skillet in the middle of the cook.
        player.field_71071_by.field_70461_c = 5;
        tick(1);
        assertTrue(ItemSkillet.getCookingStack(skillet).func_190926_b());
        // The raw beef comes back to slot 2, since slots 0 and 1 are already taken.
        assertEquals(item("minecraft:beef"), player.field_71071_by.func_70301_a(2).func_77973_b());

        player.field_71071_by.field_70461_c = 0;
        player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(item("minecraft:beef")));
        // Far from every stove these tests place, the use fails with FAIL, nothing is in use, and
        // the refusal text appears on the client.
        player.func_70107_b(40.5D, 64.0D, 40.5D);
        assertEquals(EnumActionResult.FAIL, player.field_71134_c.func_187250_a(player, world, skillet, EnumHand.MAIN_HAND));
        assertFalse(player.func_184587_cr());
        assertEquals(new TextComponentTranslation("farmersdelight.item.skillet.not_heated").func_150260_c(),
                Minecraft.func_71410_x().field_71456_v.field_73838_g);
    }

    @Test
    public void skilletHitKnocksBackHarderThanASwordWithItsSound() {
        List<SoundEvent> sounds = new ArrayList<>();
        // This world's player-sound method only records each sound, so the test can read which
        // sounds the hits played and in what order.
        WorldServer arena = new WorldServer() {
            @Override
            public void func_184133_a(EntityPlayer by, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
                sounds.add(sound);
            }
        };
        // A fresh player in that world becomes the client's player so that leftClick() attacks
        // with it; the shared player is put back afterwards.
        EntityPlayerMP hitter = new EntityPlayerMP(arena, "Hitter", new PlayerInteractionManager(arena));
        hitter.func_70107_b(0.5D, 64.0D, 0.5D);
        Minecraft.func_71410_x().field_71439_g = hitter;
        double[] pushed = new double[3];
        // The sword sets the baseline. The two skillets are alike, so the only difference between
        // the second and third hits is whether the swing had recovered.
        ItemStack[] weapons = {new ItemStack(Items.field_151040_l), skillet(0), skillet(0)};
        for (int i = 0; i < 3; i++) {
            hitter.func_184611_a(EnumHand.MAIN_HAND, weapons[i]);
            // The last hit follows the skillet's at once, before the swing has recovered.
            for (int t = 0; t < 5 && i < 2; t++) {
                // Five updates let the swing recover before hits 0 and 1; for i == 2 the loop is
                // skipped.
                hitter.func_70071_h_();
            }
            EntityWolf target = new EntityWolf(arena);
            // The wolf stands one block along +z from the hitter, so the knockback shows in its z
            // motion.
            target.func_70107_b(0.5D, 64.0D, 1.5D);
            arena.func_72838_d(target);
            Minecraft.func_71410_x().leftClick(target);
            // Each hit must deal damage, otherwise comparing the pushes would mean nothing.
            assertTrue(target.func_110143_aJ() < target.func_110138_aP());
            pushed[i] = target.field_70179_y;
        }
        Minecraft.func_71410_x().field_71439_g = player;
        assertTrue(pushed[1] > pushed[0] && pushed[0] > 0);
        // The sword adds no sound to the list, the recovered skillet hit plays the strong sound,
        // and the immediate one plays the weak sound.
        assertEquals(Arrays.asList(ModSounds.SKILLET_ATTACK_STRONG, ModSounds.SKILLET_ATTACK_WEAK), sounds);
        // The recovered hit cost that skillet one point of durability.
        assertEquals(1, weapons[1].func_77960_j());
    }
}
