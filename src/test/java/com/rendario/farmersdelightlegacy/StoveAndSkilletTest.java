package com.rendario.farmersdelightlegacy;

import com.rendario.farmersdelightlegacy.common.block.BlockStove;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityStove;

import host.Launcher;
import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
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
import static org.junit.Assert.assertTrue;

/** The stove and the skillet, cooking as a player and a hopper drive them through the stand-in world. */
public class StoveAndSkilletTest {
    @ClassRule
    public static TemporaryFolder game = new TemporaryFolder();
    private static WorldServer world;
    private static EntityPlayerMP player;

    @BeforeClass
    public static void start() throws Exception {
        Launcher.start(game.getRoot());
        world = Launcher.world;
        player = Launcher.player;
    }

    @Before
    public void emptyHands() {
        player.field_71075_bZ.field_75098_d = false;
        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        player.func_184611_a(EnumHand.OFF_HAND, ItemStack.field_190927_a);
    }

    private static Block block(String path) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("farmersdelight", path));
    }

    private static Item item(String id) {
        return Item.func_111206_d(id);
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.func_72835_b();
        }
    }

    /** The items of this kind lying near pos; they are picked up (removed) as they are counted. */
    private static int take(Item item, BlockPos pos) {
        int count = 0;
        for (EntityItem drop : world.func_72872_a(EntityItem.class, new AxisAlignedBB(pos).func_186662_g(3))) {
            if (drop.func_92059_d().func_77973_b() == item) {
                count += drop.func_92059_d().func_190916_E();
                world.func_72900_e(drop);
            }
        }
        return count;
    }

    private static EnumActionResult use(BlockPos pos, ItemStack held) {
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        return player.field_71134_c.func_187251_a(player, world, held, EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
    }

    @Test
    public void stoveGrillsByHandAndFromAHopperInTheRecipeTime() {
        BlockPos pos = new BlockPos(10, 64, 10);
        world.func_175656_a(pos, block("stove").func_176223_P().func_177226_a(BlockStove.LIT, true));
        TileEntityStove stove = (TileEntityStove) world.func_175625_s(pos);
        assertEquals(EnumActionResult.SUCCESS, use(pos, new ItemStack(item("minecraft:beef"), 2)));
        assertEquals(1, player.func_184614_ca().func_190916_E());
        stove.func_70299_a(3, new ItemStack(Items.field_151174_bG));
        tick(599);
        assertEquals(0, take(item("minecraft:cooked_beef"), pos) + take(item("minecraft:baked_potato"), pos));
        tick(1);
        assertEquals(1, take(item("minecraft:cooked_beef"), pos));
        assertEquals(1, take(item("minecraft:baked_potato"), pos));
        assertTrue(stove.func_191420_l());

        assertEquals(EnumActionResult.PASS, use(pos, new ItemStack(Items.field_151172_bF)));
        assertTrue(stove.func_191420_l());
        use(pos, new ItemStack(Items.field_151131_as));
        assertFalse(world.func_180495_p(pos).func_177229_b(BlockStove.LIT));
        assertEquals(Items.field_151133_ar, player.func_184614_ca().func_77973_b());
        use(pos, new ItemStack(item("minecraft:flint_and_steel")));
        assertTrue(world.func_180495_p(pos).func_177229_b(BlockStove.LIT));
        assertTrue(world.func_175625_s(pos) == stove);
    }
}
