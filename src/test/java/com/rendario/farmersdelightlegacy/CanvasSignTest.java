package com.rendario.farmersdelightlegacy;

import com.rendario.farmersdelightlegacy.common.block.sign.BlockCanvasHangingSign;
import com.rendario.farmersdelightlegacy.common.block.sign.BlockCanvasWallHangingSign;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCanvasSign;

import java.util.ArrayList;
import java.util.List;

import host.Launcher;
import net.minecraft.block.Block;
import net.minecraft.block.BlockStandingSign;
import net.minecraft.block.BlockWallSign;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiEditSign;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Canvas signs placed, edited, dyed, burnt and drawn as a player and the client meet them. */
public class CanvasSignTest {
    @ClassRule
    public static TemporaryFolder game = new TemporaryFolder();
    private static WorldServer world;
    private static EntityPlayerMP player;
    private static final Minecraft client = Minecraft.func_71410_x();

    @BeforeClass
    public static void start() throws Exception {
        Launcher.start(game.getRoot());
        world = Launcher.world;
        player = Launcher.player;
    }

    @Before
    public void survival() {
        player.field_71075_bZ.field_75098_d = false;
        client.func_147108_a(null);
    }

    private static Item item(String path) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("farmersdelight", path));
    }

    private static Block block(String path) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("farmersdelight", path));
    }

    private static void click(ItemStack stack, BlockPos pos, EnumFacing face) {
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        player.field_71134_c.func_187251_a(player, world, stack, EnumHand.MAIN_HAND, pos, face, 0.5F, 0.5F, 0.5F);
    }

    /** Takes the dropped stacks near pos out of the world, by item path. */
    private static List<String> collectDrops(BlockPos pos) {
        List<String> drops = new ArrayList<>();
        for (EntityItem entity : world.func_72872_a(EntityItem.class, new AxisAlignedBB(pos).func_186662_g(2))) {
            drops.add(entity.func_92059_d().func_77973_b().getRegistryName().func_110623_a());
            world.func_72900_e(entity);
        }
        return drops;
    }

    @Test
    public void everyDyeHasItsSignsAndTheirItems() {
        for (EnumDyeColor dye : EnumDyeColor.values()) {
            String color = dye.func_176610_l();
            for (String path : new String[]{"_canvas_sign", "_canvas_wall_sign", "_hanging_canvas_sign", "_wall_hanging_canvas_sign"}) {
                assertNotNull(color + path, block(color + path));
            }
            assertSame(item(color + "_canvas_sign"), Item.func_150898_a(block(color + "_canvas_sign")));
            assertSame(item(color + "_hanging_canvas_sign"), Item.func_150898_a(block(color + "_hanging_canvas_sign")));
        }
    }

    @Test
    public void playerPlacesSignsOnTopSideAndUnderABlockAndTheEditorOpens() {
        BlockPos base = new BlockPos(2, 64, 2);
        world.func_175656_a(base, Blocks.field_150344_f.func_176223_P());
        player.field_70177_z = 90.0F;
        ItemStack signs = new ItemStack(item("lime_canvas_sign"), 3);
        click(signs, base, EnumFacing.UP);
        assertEquals(block("lime_canvas_sign").func_176223_P().func_177226_a(BlockStandingSign.field_176413_a, 12), world.func_180495_p(base.func_177984_a()));
        assertTrue(client.field_71462_r instanceof GuiEditSign);
        assertEquals(2, signs.func_190916_E());
        client.func_147108_a(null);
        click(signs, base, EnumFacing.EAST);
        assertEquals(block("lime_canvas_wall_sign").func_176223_P().func_177226_a(BlockWallSign.field_176412_a, EnumFacing.EAST), world.func_180495_p(base.func_177974_f()));
        assertTrue(world.func_175625_s(base.func_177974_f()) instanceof TileEntityCanvasSign);
        assertEquals(1, signs.func_190916_E());
        ItemStack hanging = new ItemStack(item("lime_hanging_canvas_sign"), 3);
        click(hanging, base, EnumFacing.DOWN);
        assertEquals(block("lime_hanging_canvas_sign").func_176223_P().func_177226_a(BlockCanvasHangingSign.ROTATION, 12), world.func_180495_p(base.func_177977_b()));
        assertTrue(client.field_71462_r instanceof GuiEditSign);
        client.func_147108_a(null);
        player.field_70177_z = 0.0F;
        click(hanging, base, EnumFacing.NORTH);
        assertEquals(block("lime_wall_hanging_canvas_sign").func_176223_P().func_177226_a(BlockCanvasWallHangingSign.FACING, EnumFacing.EAST), world.func_180495_p(base.func_177978_c()));
        assertEquals(1, hanging.func_190916_E());
        world.func_175698_g(base);
        assertEquals(Blocks.field_150350_a, world.func_180495_p(base.func_177974_f()).func_177230_c());
        List<String> drops = collectDrops(base);
        assertTrue(drops.toString(), drops.contains("lime_canvas_sign") && drops.size() == 2);
        player.field_71134_c.func_180237_b(base.func_177978_c());
        assertEquals(java.util.Collections.singletonList("lime_hanging_canvas_sign"), collectDrops(base.func_177978_c()));
    }

    @Test
    public void facesThatHoldNoSuchSignPlaceNothing() {
        BlockPos base = new BlockPos(6, 64, 2), fence = new BlockPos(6, 64, 5);
        world.func_175656_a(base, Blocks.field_150344_f.func_176223_P());
        world.func_175656_a(fence, block("rope_fence").func_176223_P());
        ItemStack hanging = new ItemStack(item("red_hanging_canvas_sign")), sign = new ItemStack(item("red_canvas_sign"));
        click(hanging, base, EnumFacing.UP);
        click(sign, base, EnumFacing.DOWN);
        click(hanging, fence, EnumFacing.NORTH);
        assertEquals(Blocks.field_150350_a, world.func_180495_p(base.func_177984_a()).func_177230_c());
        assertEquals(Blocks.field_150350_a, world.func_180495_p(base.func_177977_b()).func_177230_c());
        assertEquals(Blocks.field_150350_a, world.func_180495_p(fence.func_177978_c()).func_177230_c());
        assertEquals(2, hanging.func_190916_E() + sign.func_190916_E());
    }

    @Test
    public void furnaceBurnsCanvasAndHangingSigns() {
        assertEquals(200, TileEntityFurnace.func_145952_a(new ItemStack(item("red_canvas_sign"))));
        assertEquals(800, TileEntityFurnace.func_145952_a(new ItemStack(item("light_blue_hanging_canvas_sign"))));
    }
}
