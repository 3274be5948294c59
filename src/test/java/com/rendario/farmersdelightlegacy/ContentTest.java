/*
 * Starts the game once in a temporary folder, then checks against the live registries and world
 * what the mod registers. The checks cover items, blocks, sounds and enchantments, ore-name and
 * block categories including entries added after start, furnace fuel times, and the behaviour of a
 * few blocks and tools. All tests share Launcher's single world and player, so each test that
 * places blocks uses its own positions to keep them apart.
 */
package com.rendario.farmersdelightlegacy;

import com.rendario.farmersdelightlegacy.common.block.BlockBasket;
import com.rendario.farmersdelightlegacy.common.block.BlockCabinet;
import com.rendario.farmersdelightlegacy.common.inventory.ContainerCabinet;
import com.rendario.farmersdelightlegacy.common.item.ItemKnife;
import com.rendario.farmersdelightlegacy.common.registry.BlockCategories;
import com.rendario.farmersdelightlegacy.common.registry.ItemCategories;
import com.rendario.farmersdelightlegacy.common.registry.ModBlocks;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCabinet;

import host.Launcher;
import net.minecraft.block.Block;
import net.minecraft.block.BlockFenceGate;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The content the mod registers at its start, and the categories and fuels built on it. */
public class ContentTest {
    @ClassRule
    public static TemporaryFolder game = new TemporaryFolder();

    @BeforeClass
    public static void start() throws Exception {
        // Runs once for the class; every registry checked below is filled by this start.
        Launcher.start(game.getRoot());
    }

    private static Item item(String path) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("farmersdelight", path));
    }

    private static Block block(String path) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("farmersdelight", path));
    }

    @Test
    public void namedContentIsRegistered() {
        // Each path must resolve to a registered item; the assertion message is the path, so a
        // failure names the missing one.
        for (String path : new String[]{"tomato", "cabbage_seeds", "rice", "rice_panicle", "straw", "flint_knife", "iron_knife", "diamond_knife",
                "golden_knife", "netherite_knife", "dog_food", "horse_feed", "melon_popsicle", "kelp_roll", "noodle_soup", "honey_cookie",
                "rope", "straw_bale", "rice_bale", "safety_net", "tatami", "full_tatami_mat", "half_tatami_mat", "canvas_rug", "organic_compost",
                "rich_soil", "brown_mushroom_colony", "wild_rice", "wild_carrots", "apple_pie", "roast_chicken_block", "gleaming_salad",
                "tomato_crate", "rice_bag", "sandy_shrub", "pumpkin_pie_slice"}) {
            assertNotNull(path, item(path));
        }
        // These paths are checked in the block registry instead, since they are placed forms; the
        // next test shows that cabbages, at least, has no item form.
        for (String path : new String[]{"cabbages", "onions", "budding_tomatoes", "tomatoes", "tomatoes_on_rope", "rice", "rice_panicles",
                "rich_soil_farmland", "pumpkin_pie"}) {
            assertNotNull(path, block(path));
        }
        assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(new ResourceLocation("farmersdelight", "tomatoes_pick_tomatoes")));
        assertTrue(ForgeRegistries.ENCHANTMENTS.containsKey(new ResourceLocation("farmersdelight", "backstabbing")));
    }

    @Test
    public void placedBlocksHaveTheirItemForm() {
        for (String path : new String[]{"rope", "rice_bale", "tomato_crate", "wild_cabbages", "apple_pie", "organic_compost"}) {
            // The item form of each placed block must be the very item registered under the same
            // path.
            assertSame(path, item(path), Item.func_150898_a(block(path)));
        }
        // A block with no item form maps to the air item, and that is what the cabbage crop gives.
        assertSame(Items.field_190931_a, Item.func_150898_a(ModBlocks.CABBAGES));
    }

    @Test
    public void oreNamesHoldTheirMembersAndInclusions() {
        assertTrue(ItemCategories.contains("listAllgrain", new ItemStack(Items.field_151015_O)));
        assertTrue(ItemCategories.contains("listAllgrain", new ItemStack(item("rice"))));
        assertTrue(ItemCategories.contains("crop", new ItemStack(item("rice"))));
        assertTrue(ItemCategories.contains("toolKnife", new ItemStack(item("flint_knife"))));
        assertTrue(ItemCategories.contains("tool", new ItemStack(item("netherite_knife"))));
        assertTrue(ItemCategories.contains("listAllmeatcooked", new ItemStack(item("cooked_bacon"))));
        // An empty stack belongs to no name, even one that lists many items.
        assertFalse(ItemCategories.contains("listAllgrain", ItemStack.field_190927_a));
    }

    @Test
    public void laterRegistrationReachesEveryIncludingName() {
        Item modTomato = new Item().setRegistryName("othermod", "tomato");
        // WILDCARD_VALUE metadata lets the damage-5 stack below match; although this registration
        // happens after start, contains must see it in every name that takes in cropTomato, while
        // listAllgrain stays false.
        OreDictionary.registerOre("cropTomato", new ItemStack(modTomato, 1, OreDictionary.WILDCARD_VALUE));
        assertTrue(ItemCategories.contains("crop", new ItemStack(modTomato, 1, 5)));
        assertTrue(ItemCategories.contains("listAllveggie", new ItemStack(modTomato)));
        assertTrue(ItemCategories.contains("fdCabbageRollIngredients", new ItemStack(modTomato)));
        assertFalse(ItemCategories.contains("listAllgrain", new ItemStack(modTomato)));
    }

    @Test
    public void blockCategoriesAnswerFromDefaultsAdditionsAndItemForms() {
        // Defaults answer without any registration; the same category then grows at runtime
        // through register, and a block given to the ore dictionary under a category name is found
        // through its item form.
        assertTrue(BlockCategories.contains("fdHeatSources", Blocks.field_150480_ab.func_176223_P()));
        assertTrue(BlockCategories.contains("fdHeatSources", Blocks.field_150353_l.func_176223_P()));
        assertTrue(BlockCategories.contains("fdMushroomColonies", block("red_mushroom_colony").func_176223_P()));
        assertTrue(BlockCategories.contains("fdCompostActivators", block("brown_mushroom_colony").func_176223_P()));
        assertTrue(BlockCategories.contains("fdWildCrops", ModBlocks.WILD_ONIONS.func_176223_P()));
        assertFalse(BlockCategories.contains("fdHeatSources", Blocks.field_150348_b.func_176223_P()));
        BlockCategories.register("fdHeatSources", Blocks.field_150348_b);
        assertTrue(BlockCategories.contains("fdHeatSources", Blocks.field_150348_b.func_176223_P()));
        OreDictionary.registerOre("fdMineableKnife", Blocks.field_150347_e);
        assertTrue(BlockCategories.contains("fdMineableKnife", Blocks.field_150347_e.func_176223_P()));
        // An unknown category name gives false rather than an error.
        assertFalse(BlockCategories.contains("noSuchCategory", Blocks.field_150480_ab.func_176223_P()));
    }

    @Test
    public void furnaceAsksTheModForFuelTimes() {
        // Burn times are in furnace ticks, and the mod answers them by full registry name.
        assertEquals(100, TileEntityFurnace.func_145952_a(new ItemStack(item("straw"))));
        assertEquals(200, TileEntityFurnace.func_145952_a(new ItemStack(item("rope"))));
        assertEquals(200, TileEntityFurnace.func_145952_a(new ItemStack(item("safety_net"))));
        assertEquals(1000, TileEntityFurnace.func_145952_a(new ItemStack(item("straw_bale"))));
        assertEquals(300, TileEntityFurnace.func_145952_a(new ItemStack(item("oak_cabinet"))));
        // Cabinets differ by wood: oak gives 300 while crimson gives 0.
        assertEquals(0, TileEntityFurnace.func_145952_a(new ItemStack(item("crimson_cabinet"))));
        // Another namespace's straw with the same path gets 0, so a shared path alone earns no
        // fuel time.
        Item otherStraw = new Item().setRegistryName("othermod", "straw");
        assertEquals(0, TileEntityFurnace.func_145952_a(new ItemStack(otherStraw)));
    }

    @Test
    public void redstoneBesideOpensTheRopeGateAndStopsTheBasket() {
        // An anonymous block that reports weak power 15 toward every side serves as the redstone
        // source.
        Block power = new Block(Material.field_151573_f) {
            @Override
            public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
                return 15;
            }
        };
        BlockPos gate = new BlockPos(60, 64, 0);
        BlockPos basket = new BlockPos(60, 64, 4);
        Launcher.world.func_175656_a(gate, block("rope_fence_gate").func_176223_P());
        Launcher.world.func_175656_a(basket, block("basket").func_176223_P());
        // Power is placed after the gate and basket so that its arrival is what changes them: the
        // gate then reads open and the basket not enabled.
        Launcher.world.func_175656_a(gate.func_177974_f(), power.func_176223_P());
        Launcher.world.func_175656_a(basket.func_177974_f(), power.func_176223_P());
        assertTrue(Launcher.world.func_180495_p(gate).func_177229_b(BlockFenceGate.field_176466_a));
        assertFalse(Launcher.world.func_180495_p(basket).func_177229_b(BlockBasket.ENABLED));
        // Removing the source must close the gate again.
        Launcher.world.func_175698_g(gate.func_177974_f());
        assertFalse(Launcher.world.func_180495_p(gate).func_177229_b(BlockFenceGate.field_176466_a));
    }

    @Test
    public void cabinetOpensItsSlotsAndDropsThemWhenBroken() {
        BlockPos pos = new BlockPos(6, 64, 3);
        Launcher.world.func_175656_a(pos, block("oak_cabinet").func_176223_P());
        Launcher.player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        // An empty-handed right click on the north face opens the cabinet's container and marks
        // the block open.
        Launcher.player.field_71134_c.func_187251_a(Launcher.player, Launcher.world, ItemStack.field_190927_a, EnumHand.MAIN_HAND, pos,
                EnumFacing.NORTH, 0.5F, 0.5F, 0.5F);
        assertTrue(Launcher.player.field_71070_bA instanceof ContainerCabinet);
        assertTrue(Launcher.world.func_180495_p(pos).func_177229_b(BlockCabinet.OPEN));
        ((TileEntityCabinet) Launcher.world.func_175625_s(pos)).func_70299_a(0, new ItemStack(item("tomato"), 5));
        // Closing the container is what clears the open state.
        Launcher.player.field_71070_bA.func_75134_a(Launcher.player);
        assertFalse(Launcher.world.func_180495_p(pos).func_177229_b(BlockCabinet.OPEN));
        Launcher.player.field_71134_c.func_180237_b(pos);
        int tomatoes = 0;
        // Drops are summed over every item entity within two blocks, so the count holds however
        // the five tomatoes are split among entities.
        for (EntityItem drop : Launcher.world.func_72872_a(EntityItem.class, new AxisAlignedBB(pos).func_186662_g(2))) {
            if (drop.func_92059_d().func_77973_b() == item("tomato")) {
                tomatoes += drop.func_92059_d().func_190916_E();
            }
        }
        assertEquals(5, tomatoes);
    }

    @Test
    public void riceBaleAndSafetyNetSoftenAFallUnlessSneaking() {
        Block[] landings = {block("rice_bale"), block("safety_net"), block("safety_net")};
        // Expected health after a fall of 10 onto each block: the rice bale leaves 18, the net
        // leaves 20 for a standing wolf, and the sneaking wolf on the same net ends 7 lower, at
        // 13.
        float[] health = {18.0F, 20.0F, 13.0F};
        for (int i = 0; i < landings.length; i++) {
            EntityWolf wolf = new EntityWolf(Launcher.world);
            // Only the third wolf sneaks.
            wolf.func_70095_a(i == 2);
            landings[i].func_180658_a(Launcher.world, new BlockPos(0, 64, 90), wolf, 10.0F);
            assertEquals(health[i], wolf.func_110143_aJ(), 0.001F);
        }
    }

    @Test
    public void backstabbingKnifeHitsHarderFromBehind() {
        ItemStack knife = new ItemStack(item("iron_knife"));
        NBTTagCompound entry = new NBTTagCompound();
        // The enchantment's id is written as its index in the registry's value list, inside an
        // ench list of id and lvl tags.
        entry.func_74777_a("id", (short) ForgeRegistries.ENCHANTMENTS.getValues().indexOf(
                ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("farmersdelight", "backstabbing"))));
        entry.func_74777_a("lvl", (short) 1);
        NBTTagList enchantments = new NBTTagList();
        enchantments.func_74742_a(entry);
        knife.func_77982_d(new NBTTagCompound());
        knife.func_77978_p().func_74782_a("ench", enchantments);
        Launcher.player.func_184611_a(EnumHand.MAIN_HAND, knife);
        EntityWolf behind = new EntityWolf(Launcher.world);
        // A new wolf has yaw 0 and so faces +z: the one at z+2 has the player behind it, while the
        // one at z-2 below faces the player.
        behind.func_70107_b(Launcher.player.field_70165_t, Launcher.player.field_70163_u, Launcher.player.field_70161_v + 2);
        behind.func_70606_j(20.0F);
        behind.func_70097_a(new EntityDamageSource("player", Launcher.player), 5.0F);
        // Both wolves take a 5-point hit from 20 health: from behind it costs 7, from the front
        // only 5.
        assertEquals(13.0F, behind.func_110143_aJ(), 0.001F);
        EntityWolf facing = new EntityWolf(Launcher.world);
        facing.func_70107_b(Launcher.player.field_70165_t, Launcher.player.field_70163_u, Launcher.player.field_70161_v - 2);
        facing.func_70097_a(new EntityDamageSource("player", Launcher.player), 5.0F);
        assertEquals(15.0F, facing.func_110143_aJ(), 0.001F);
    }

    @Test
    public void knivesCutKnifeBlocksFasterAndAreKnownAsKnives() {
        BlockPos pos = new BlockPos(3, 64, 3);
        Launcher.world.func_175656_a(pos, Blocks.field_150423_aK.func_176223_P());
        Launcher.player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        // Break speed is compared first with an empty hand and then with an iron knife, against
        // the same block state and position.
        float bareHand = ForgeHooks.blockStrength(Launcher.world.func_180495_p(pos), Launcher.player, Launcher.world, pos);
        Launcher.player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item("iron_knife")));
        float knife = ForgeHooks.blockStrength(Launcher.world.func_180495_p(pos), Launcher.player, Launcher.world, pos);
        assertTrue(knife > bareHand);
        assertTrue(ItemKnife.isKnife(new ItemStack(item("flint_knife"))));
        assertFalse(ItemKnife.isKnife(new ItemStack(Items.field_151040_l)));
        Item otherKnife = new Item().setRegistryName("othermod", "knife");
        // isKnife also accepts any item registered under toolKnife after start, while a vanilla
        // item outside that name is refused.
        OreDictionary.registerOre("toolKnife", otherKnife);
        assertTrue(ItemKnife.isKnife(new ItemStack(otherKnife)));
    }
}
