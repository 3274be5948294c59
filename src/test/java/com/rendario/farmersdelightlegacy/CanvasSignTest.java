package com.rendario.farmersdelightlegacy;

import com.rendario.farmersdelightlegacy.common.block.sign.BlockCanvasHangingSign;
import com.rendario.farmersdelightlegacy.common.block.sign.BlockCanvasStandingSign;
import com.rendario.farmersdelightlegacy.common.block.sign.BlockCanvasWallHangingSign;
import com.rendario.farmersdelightlegacy.common.network.ModNetworkHandler;
import com.rendario.farmersdelightlegacy.common.network.PacketUpdateCanvasSign;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCanvasSign;

import com.rendario.farmersdelightlegacy.client.render.CanvasSignRenderer;
import com.rendario.farmersdelightlegacy.common.Configuration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import host.Launcher;
import net.minecraft.block.Block;
import net.minecraft.block.BlockStandingSign;
import net.minecraft.block.BlockWallSign;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiEditSign;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.Before;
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

/** Canvas signs placed, edited, dyed, burnt and drawn as a player and the client meet them. */
public class CanvasSignTest {
    @ClassRule
    public static TemporaryFolder game = new TemporaryFolder();
    private static WorldServer world;
    private static EntityPlayerMP player;
    private static final Minecraft client = Minecraft.func_71410_x();

    @BeforeClass
    public static void start() throws Exception {
        MinecraftForge.EVENT_BUS.register(CanvasSignTest.class);
        Launcher.start(game.getRoot(), "futuremc", "oe");
        world = Launcher.world;
        player = Launcher.player;
    }

    @SubscribeEvent
    public static void foreignItems(RegistryEvent.Register<Item> event) {
        event.getRegistry().register(new Item().setRegistryName("futuremc", "honeycomb"));
        event.getRegistry().register(new Item().setRegistryName("oe", "glow_ink_sac"));
    }

    @Before
    public void survival() {
        player.field_71075_bZ.field_75098_d = false;
        player.field_71075_bZ.field_75099_e = true;
        player.func_70107_b(0.5D, 64.0D, 0.5D);
        player.field_70177_z = 0.0F;
        Configuration.enableCanvasSignEditing = true;
        client.func_147108_a(null);
    }

    private static Item item(String path) {
        return item("farmersdelight", path);
    }

    private static Item item(String mod, String path) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(mod, path));
    }

    private static Block block(String path) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("farmersdelight", path));
    }

    private static void click(ItemStack stack, BlockPos pos, EnumFacing face) {
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        player.field_71134_c.func_187251_a(player, world, stack, EnumHand.MAIN_HAND, pos, face, 0.5F, 0.5F, 0.5F);
    }

    /** Types text into the open editor as keys, then presses escape, which closes it as its Done button does. */
    private static void type(String text) throws Exception {
        Method key = GuiScreen.class.getDeclaredMethod("func_73869_a", char.class, int.class);
        key.setAccessible(true);
        for (char typed : (text + "\u0000").toCharArray()) {
            key.invoke(client.field_71462_r, typed, typed == 0 ? 1 : 0);
        }
    }

    /** A standing sign placed on a plank at pos, north of the player and turned to them, with text written on its front. */
    private static TileEntityCanvasSign written(String sign, BlockPos pos, String text) throws Exception {
        world.func_175656_a(pos.func_177977_b(), Blocks.field_150344_f.func_176223_P());
        click(new ItemStack(item(sign)), pos.func_177977_b(), EnumFacing.UP);
        type(text);
        return (TileEntityCanvasSign) world.func_175625_s(pos);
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
        player.field_70177_z = 30.0F;
        click(hanging, base, EnumFacing.NORTH);
        assertEquals(block("lime_wall_hanging_canvas_sign").func_176223_P().func_177226_a(BlockCanvasWallHangingSign.FACING, EnumFacing.EAST), world.func_180495_p(base.func_177978_c()));
        assertEquals(1, hanging.func_190916_E());
        world.func_175698_g(base);
        assertEquals(Blocks.field_150350_a, world.func_180495_p(base.func_177974_f()).func_177230_c());
        assertEquals(Arrays.asList("lime_canvas_sign", "lime_canvas_sign"), collectDrops(base));
        player.field_71134_c.func_180237_b(base.func_177978_c());
        assertEquals(Collections.singletonList("lime_hanging_canvas_sign"), collectDrops(base.func_177978_c()));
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
    public void editorTextReachesTheSignAndIsKeptAndTheBackIsEditedFromBehind() throws Exception {
        BlockPos pos = new BlockPos(0, 64, 3);
        TileEntityCanvasSign sign = written("white_canvas_sign", pos, "Soup");
        assertEquals("Soup", sign.getText(true)[0].func_150260_c());
        player.func_70107_b(0.5D, 64.0D, 6.5D);
        click(ItemStack.field_190927_a, pos, EnumFacing.SOUTH);
        type("Back");
        TileEntityCanvasSign loaded = new TileEntityCanvasSign();
        loaded.func_145839_a(sign.func_189515_b(new NBTTagCompound()));
        assertEquals("Soup", loaded.getText(true)[0].func_150260_c());
        assertEquals("Back", loaded.getText(false)[0].func_150260_c());
    }

    @Test
    public void noEditorOpensWhenEditingIsOffOrThePlayerMayNotEditAndNoTextIsTakenWithoutOne() throws Exception {
        BlockPos pos = new BlockPos(-2, 64, 3);
        TileEntityCanvasSign sign = written("white_canvas_sign", pos, "");
        ModNetworkHandler.INSTANCE.sendToServer(new PacketUpdateCanvasSign(pos, true, new String[]{"Forged", "", "", ""}));
        assertFalse(sign.hasText(true));
        Configuration.enableCanvasSignEditing = false;
        click(ItemStack.field_190927_a, pos, EnumFacing.NORTH);
        assertNull(client.field_71462_r);
        Configuration.enableCanvasSignEditing = true;
        player.field_71075_bZ.field_75099_e = false;
        click(ItemStack.field_190927_a, pos, EnumFacing.NORTH);
        assertNull(client.field_71462_r);
        player.field_71075_bZ.field_75099_e = true;
        click(ItemStack.field_190927_a, pos, EnumFacing.NORTH);
        assertTrue(client.field_71462_r instanceof GuiEditSign);
    }

    @Test
    public void dyeGlowInkAndInkSacChangeTheClickedSideUntilWaxed() throws Exception {
        BlockPos pos = new BlockPos(2, 64, 5);
        TileEntityCanvasSign sign = written("white_canvas_sign", pos, "Pie");
        assertEquals(EnumDyeColor.BLACK, sign.getColor(true));
        ItemStack dye = new ItemStack(Items.field_151100_aR, 2, EnumDyeColor.RED.func_176767_b());
        click(dye, pos, EnumFacing.NORTH);
        assertEquals(EnumDyeColor.RED, sign.getColor(true));
        assertEquals(EnumDyeColor.BLACK, sign.getColor(false));
        client.func_147108_a(null);
        click(dye, pos, EnumFacing.NORTH);
        assertEquals(1, dye.func_190916_E());
        client.func_147108_a(null);
        click(new ItemStack(item("oe", "glow_ink_sac")), pos, EnumFacing.NORTH);
        assertTrue(sign.isGlowing(true));
        click(new ItemStack(Items.field_151100_aR, 1, 0), pos, EnumFacing.NORTH);
        assertFalse(sign.isGlowing(true));
        ItemStack honeycomb = new ItemStack(item("futuremc", "honeycomb"));
        click(honeycomb, pos, EnumFacing.NORTH);
        assertTrue(sign.isWaxed());
        assertTrue(honeycomb.func_190926_b());
        ItemStack glow = new ItemStack(item("oe", "glow_ink_sac"));
        click(glow, pos, EnumFacing.NORTH);
        click(new ItemStack(Items.field_151100_aR, 1, EnumDyeColor.BLUE.func_176767_b()), pos, EnumFacing.NORTH);
        click(ItemStack.field_190927_a, pos, EnumFacing.NORTH);
        assertEquals(1, glow.func_190916_E());
        assertFalse(sign.isGlowing(true));
        assertEquals(EnumDyeColor.RED, sign.getColor(true));
        assertNull(client.field_71462_r);
    }

    @Test
    public void textIsWhiteByDefaultOnDarkCanvasAndOnTheBackOnlyOfHangingSigns() throws Exception {
        BlockPos pos = new BlockPos(4, 64, 5);
        TileEntityCanvasSign sign = written("black_canvas_sign", pos, "");
        assertEquals(EnumDyeColor.WHITE, sign.getColor(true));
        assertEquals(EnumDyeColor.BLACK, sign.getColor(false));
        world.func_175656_a(pos, block("purple_hanging_canvas_sign").func_176223_P());
        assertEquals(EnumDyeColor.WHITE, ((TileEntityCanvasSign) world.func_175625_s(pos)).getColor(false));
    }

    @Test
    public void rendererBoundAtTheStartDrawsTheBoardTextureAndTheViewersSideInItsColourAndGlow() throws Exception {
        BlockPos pos = new BlockPos(-4, 64, 3);
        TileEntityCanvasSign sign = written("blue_canvas_sign", pos, "Stew");
        List<Object> drawn = new ArrayList<>();
        TileEntityRendererDispatcher frame = TileEntityRendererDispatcher.field_147556_a;
        assertTrue(frame.<TileEntityCanvasSign>func_147547_b(sign) instanceof CanvasSignRenderer);
        frame.func_190056_a(world, new TextureManager() {
            @Override
            public void func_110577_a(ResourceLocation texture) {
                drawn.add(texture);
            }
        }, new FontRenderer() {
            @Override
            public int func_78276_b(String text, int x, int y, int color) {
                drawn.add(text + "@" + Integer.toHexString(color));
                return x;
            }
        }, player, null, 0.0F);
        frame.func_180546_a(sign, 0.0F, -1);
        ResourceLocation texture = ((BlockCanvasStandingSign) block("blue_canvas_sign")).getTextureLocation();
        assertNotNull(getClass().getResource("/assets/farmersdelight/" + texture.func_110623_a()));
        String stew = sign.getText(true)[0].func_150254_d();
        assertEquals(Arrays.asList(texture, stew + "@636665", "@636665", "@636665", "@636665"), drawn);
        sign.setGlowing(true, true);
        frame.func_180546_a(sign, 0.0F, -1);
        player.func_70107_b(-3.5D, 64.0D, 6.5D);
        frame.func_180546_a(sign, 0.0F, -1);
        assertEquals(Arrays.asList(texture, stew + "@f9fffe", "@f9fffe", "@f9fffe", "@f9fffe", texture, "@b0b0d", "@b0b0d", "@b0b0d", "@b0b0d"),
                drawn.subList(5, 15));
    }

    @Test
    public void furnaceBurnsCanvasAndHangingSigns() {
        assertEquals(200, TileEntityFurnace.func_145952_a(new ItemStack(item("red_canvas_sign"))));
        assertEquals(800, TileEntityFurnace.func_145952_a(new ItemStack(item("light_blue_hanging_canvas_sign"))));
    }
}
