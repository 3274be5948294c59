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
    public void furnaceBurnsCanvasAndHangingSigns() {
        assertEquals(200, TileEntityFurnace.func_145952_a(new ItemStack(item("red_canvas_sign"))));
        assertEquals(800, TileEntityFurnace.func_145952_a(new ItemStack(item("light_blue_hanging_canvas_sign"))));
    }
}
