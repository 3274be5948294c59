/*
 * Creates and registers every block of the mod when Forge fires the block registry event, and
 * records which blocks later need item forms. Each block goes through register, which drops it
 * when BackportContent switches its path off, or through placeable, which also files it in
 * PLACEABLE. The canvas signs go into SIGNS as pairs of the item-placed block and its wall block.
 * ModItems reads PLACEABLE, SIGNS and the ROPE, SKILLET and COOKING_POT fields during item
 * registration, so this event must run first, and Forge fires block registration before item
 * registration.
 */
package com.rendario.farmersdelightlegacy.common.registry;

import com.rendario.farmersdelightlegacy.common.block.BlockBasket;
import com.rendario.farmersdelightlegacy.common.block.BlockBuddingTomato;
import com.rendario.farmersdelightlegacy.common.block.BlockCabinet;
import com.rendario.farmersdelightlegacy.common.block.BlockCookingPot;
import com.rendario.farmersdelightlegacy.common.block.BlockCuttingBoard;
import com.rendario.farmersdelightlegacy.common.block.BlockFeast;
import com.rendario.farmersdelightlegacy.common.block.BlockGleamingSalad;
import com.rendario.farmersdelightlegacy.common.block.BlockHangingTomato;
import com.rendario.farmersdelightlegacy.common.block.BlockHoneyGlazedHamFeast;
import com.rendario.farmersdelightlegacy.common.block.BlockMushroomColony;
import com.rendario.farmersdelightlegacy.common.block.BlockOrganicCompost;
import com.rendario.farmersdelightlegacy.common.block.BlockPie;
import com.rendario.farmersdelightlegacy.common.block.BlockRice;
import com.rendario.farmersdelightlegacy.common.block.BlockRiceBale;
import com.rendario.farmersdelightlegacy.common.block.BlockRicePanicles;
import com.rendario.farmersdelightlegacy.common.block.BlockRichSoil;
import com.rendario.farmersdelightlegacy.common.block.BlockRichSoilFarmland;
import com.rendario.farmersdelightlegacy.common.block.BlockRoastChickenFeast;
import com.rendario.farmersdelightlegacy.common.block.BlockRope;
import com.rendario.farmersdelightlegacy.common.block.BlockRopeFence;
import com.rendario.farmersdelightlegacy.common.block.BlockRopeFenceGate;
import com.rendario.farmersdelightlegacy.common.block.BlockSafetyNet;
import com.rendario.farmersdelightlegacy.common.block.BlockShepherdsPieFeast;
import com.rendario.farmersdelightlegacy.common.block.BlockSkillet;
import com.rendario.farmersdelightlegacy.common.block.BlockStove;
import com.rendario.farmersdelightlegacy.common.block.BlockTatami;
import com.rendario.farmersdelightlegacy.common.block.BlockTatamiMat;
import com.rendario.farmersdelightlegacy.common.block.BlockTomatoVine;
import com.rendario.farmersdelightlegacy.common.block.BlockWildCrop;
import com.rendario.farmersdelightlegacy.common.block.BlockWildRice;
import com.rendario.farmersdelightlegacy.common.block.sign.BlockCanvasHangingSign;
import com.rendario.farmersdelightlegacy.common.block.sign.BlockCanvasStandingSign;
import com.rendario.farmersdelightlegacy.common.block.sign.BlockCanvasWallHangingSign;
import com.rendario.farmersdelightlegacy.common.block.sign.BlockCanvasWallSign;
import com.rendario.farmersdelightlegacy.common.compat.FarmersFutureDelightWaterlogging;
import com.rendario.farmersdelightlegacy.common.compat.fluidlogged.BlockFluidloggedRice;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * The mod's blocks, filled at the block registry event. Blocks of a backport group that the
 * config switches off are not registered and stay null.
 */
@Mod.EventBusSubscriber(modid = "farmersdelight")
public final class ModBlocks {
    /**
     * These instances are kept in fields because other code needs the exact objects; each field
     * stays null when its path is switched off, so readers must allow for null.
     */
    public static Block BUDDING_TOMATOES;
    public static Block CABBAGES;
    public static Block COOKING_POT;
    public static Block ONIONS;
    public static Block ORGANIC_COMPOST;
    public static Block RICE;
    public static Block RICE_PANICLES;
    public static Block RICH_SOIL;
    public static Block RICH_SOIL_FARMLAND;
    public static Block ROPE;
    public static Block TOMATOES;
    public static Block TOMATOES_ON_ROPE;
    public static Block WILD_CARROTS;
    public static Block WILD_POTATOES;
    public static Block WILD_BEETROOTS;
    public static Block WILD_CABBAGES;
    public static Block WILD_TOMATOES;
    public static Block WILD_ONIONS;
    public static Block WILD_RICE;
    public static Block pumpkinPie;
    /**
     * Package-private, so only code in this package can read it; ModItems uses it to give the
     * skillet its own item class.
     */
    static Block SKILLET;

    /**
     * The registered blocks that are placed by hand, by path; ModItems gives each its item form.
     */
    static final Map<String, Block> PLACEABLE = new LinkedHashMap<>();
    /**
     * Each sign placed by an item (standing or hanging) with its wall form; ModItems gives each its item.
     */
    static final Map<Block, Block> SIGNS = new LinkedHashMap<>();

    private ModBlocks() {
    }

    @SubscribeEvent
    public static void onRegisterBlocks(RegistryEvent.Register<Block> event) {
        IForgeRegistry<Block> registry = event.getRegistry();
        // Cleared first, so a second firing of the event does not leave blocks from the earlier
        // run in the map.
        PLACEABLE.clear();
        // Six crates are built the same way, but each needs its own Block instance, because one
        // block object carries one registry name.
        for (String crate : new String[]{"carrot_crate", "potato_crate", "beetroot_crate", "cabbage_crate", "tomato_crate", "onion_crate"}) {
            placeable(registry, crate, new Block(Material.field_151575_d).func_149711_c(2.0F).func_149672_a(SoundType.field_185848_a));
        }
        placeable(registry, "rice_bag", new Block(Material.field_151580_n).func_149711_c(0.8F).func_149672_a(SoundType.field_185854_g));
        placeable(registry, "straw_bale", new Block(Material.field_151580_n).func_149711_c(0.5F).func_149672_a(SoundType.field_185850_c));
        placeable(registry, "rice_bale", new BlockRiceBale());
        // Kept in ROPE so that ModItems can give this block an ItemRope instead of a plain
        // ItemBlock.
        ROPE = placeable(registry, "rope", new BlockRope());
        placeable(registry, "rope_fence", new BlockRopeFence());
        placeable(registry, "rope_fence_gate", new BlockRopeFenceGate());
        placeable(registry, "safety_net", new BlockSafetyNet());
        placeable(registry, "tatami", new BlockTatami());
        placeable(registry, "full_tatami_mat", new BlockTatamiMat());
        placeable(registry, "half_tatami_mat", new Block(Material.field_151593_r).func_149711_c(0.3F).func_149672_a(SoundType.field_185854_g));
        placeable(registry, "canvas_rug", new Block(Material.field_151593_r).func_149711_c(0.2F).func_149672_a(SoundType.field_185854_g));
        ORGANIC_COMPOST = placeable(registry, "organic_compost", new BlockOrganicCompost());
        RICH_SOIL = placeable(registry, "rich_soil", new BlockRichSoil());
        // Uses register rather than placeable, so rich soil farmland gets no item form from
        // ModItems, like the crop blocks below.
        RICH_SOIL_FARMLAND = register(registry, "rich_soil_farmland", new BlockRichSoilFarmland());
        placeable(registry, "brown_mushroom_colony", new BlockMushroomColony("minecraft:brown_mushroom"));
        placeable(registry, "red_mushroom_colony", new BlockMushroomColony("minecraft:red_mushroom"));
        placeable(registry, "sandy_shrub", new BlockBush().func_149672_a(SoundType.field_185850_c));
        WILD_CABBAGES = placeable(registry, "wild_cabbages", new BlockWildCrop("farmersdelight:cabbage_seeds"));
        WILD_ONIONS = placeable(registry, "wild_onions", new BlockWildCrop("farmersdelight:onion"));
        WILD_TOMATOES = placeable(registry, "wild_tomatoes", new BlockWildCrop("farmersdelight:tomato_seeds"));
        WILD_CARROTS = placeable(registry, "wild_carrots", new BlockWildCrop("minecraft:carrot"));
        WILD_POTATOES = placeable(registry, "wild_potatoes", new BlockWildCrop("minecraft:potato"));
        WILD_BEETROOTS = placeable(registry, "wild_beetroots", new BlockWildCrop("minecraft:beetroot_seeds"));
        // Which wild rice block is built depends on whether the farmers_future_delight mod is
        // loaded; the path and the field are the same either way.
        WILD_RICE = placeable(registry, "wild_rice", Loader.isModLoaded("farmers_future_delight") ? FarmersFutureDelightWaterlogging.createWildRice() : new BlockWildRice());
        // ModCrop looks up its seed and produce paths in ModItems only when the crop asks for
        // them, because items do not exist yet at this point.
        CABBAGES = register(registry, "cabbages", new ModCrop("cabbage_seeds", "cabbage"));
        ONIONS = register(registry, "onions", new ModCrop("onion", "onion"));
        BUDDING_TOMATOES = register(registry, "budding_tomatoes", new BlockBuddingTomato());
        TOMATOES = register(registry, "tomatoes", new BlockTomatoVine());
        TOMATOES_ON_ROPE = register(registry, "tomatoes_on_rope", new BlockHangingTomato());
        // fluidlogged_api is checked first, so when both mods are loaded the fluidlogged rice is
        // used.
        RICE = register(registry, "rice", Loader.isModLoaded("fluidlogged_api") ? new BlockFluidloggedRice()
                : Loader.isModLoaded("farmers_future_delight") ? FarmersFutureDelightWaterlogging.createRice() : new BlockRice());
        RICE_PANICLES = register(registry, "rice_panicles", new BlockRicePanicles());
        placeable(registry, "apple_pie", new BlockPie("apple_pie_slice"));
        placeable(registry, "sweet_berry_cheesecake", new BlockPie("sweet_berry_cheesecake_slice"));
        placeable(registry, "chocolate_pie", new BlockPie("chocolate_pie_slice"));
        // Registered without placeable, so ModItems gives the pumpkin pie block no item form; only
        // the pumpkinPie field keeps it.
        pumpkinPie = register(registry, "pumpkin_pie", new BlockPie("pumpkin_pie_slice"));
        placeable(registry, "roast_chicken_block", new BlockRoastChickenFeast(4, "roast_chicken", "minecraft:bowl", true));
        placeable(registry, "stuffed_pumpkin_block", new BlockFeast(4, "stuffed_pumpkin", "minecraft:bowl", false));
        placeable(registry, "shepherds_pie_block", new BlockShepherdsPieFeast(4, "shepherds_pie", "minecraft:bowl", true));
        placeable(registry, "honey_glazed_ham_block", new BlockHoneyGlazedHamFeast(4, "honey_glazed_ham", "minecraft:bowl", true));
        placeable(registry, "rice_roll_medley_block", new BlockFeast(4, "kelp_roll_slice", "minecraft:bowl", false));
        placeable(registry, "gleaming_salad_block", new BlockGleamingSalad());
        // One separate BlockCabinet per wood name, registered as oak_cabinet, spruce_cabinet and
        // so on.
        for (String wood : new String[]{"oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry", "bamboo", "crimson", "warped"}) {
            placeable(registry, wood + "_cabinet", new BlockCabinet());
        }
        placeable(registry, "stove", new BlockStove());
        COOKING_POT = placeable(registry, "cooking_pot", new BlockCookingPot());
        placeable(registry, "cutting_board", new BlockCuttingBoard());
        SKILLET = placeable(registry, "skillet", new BlockSkillet());
        placeable(registry, "basket", new BlockBasket());
        placeable(registry, "bamboo_basket", new BlockBasket());
        // Cleared for the same reason as PLACEABLE.
        SIGNS.clear();
        // Each of the 16 dye colours adds two pairs: the <color>_canvas_sign with
        // <color>_canvas_wall_sign, and the <color>_hanging_canvas_sign with
        // <color>_wall_hanging_canvas_sign.
        for (EnumDyeColor dye : EnumDyeColor.values()) {
            String sign = dye.func_176610_l() + "_canvas_sign", hanging = dye.func_176610_l() + "_hanging_canvas_sign";
            // A sign and its wall form share one texture, whose file name is built from the
            // item-placed form's path.
            ResourceLocation texture = new ResourceLocation("farmersdelight", "textures/entity/signs/" + sign + ".png");
            ResourceLocation hangingTexture = new ResourceLocation("farmersdelight", "textures/entity/signs/" + hanging + ".png");
            SIGNS.put(register(registry, sign, new BlockCanvasStandingSign(texture)),
                    register(registry, dye.func_176610_l() + "_canvas_wall_sign", new BlockCanvasWallSign(texture, sign)));
            SIGNS.put(register(registry, hanging, new BlockCanvasHangingSign(hangingTexture, hanging)),
                    register(registry, dye.func_176610_l() + "_wall_hanging_canvas_sign", new BlockCanvasWallHangingSign(hangingTexture, hanging)));
        }
    }

    private static Block placeable(IForgeRegistry<Block> registry, String path, Block block) {
        // Only a block that was actually registered is recorded, so a switched-off block gets no
        // item form.
        Block registered = register(registry, path, block);
        if (registered != null) {
            PLACEABLE.put(path, registered);
        }
        return registered;
    }

    /**
     * Registers the block under farmersdelight:path on the mod's tab, unless its backport group is
     * switched off.
     */
    private static Block register(IForgeRegistry<Block> registry, String path, Block block) {
        // Checked before any naming, so a skipped block is left unnamed and unregistered, even
        // though the caller has already constructed it.
        if (!BackportContent.isEnabled(path)) {
            return null;
        }
        // The registry name and the func_149663_c key both come from path, so "rope" gives
        // farmersdelight:rope and farmersdelight.rope.
        block.setRegistryName("farmersdelight", path);
        block.func_149663_c("farmersdelight." + path);
        block.func_149647_a(ModCreativeTab.TAB);
        registry.register(block);
        return block;
    }

    /**
     * A plain crop of this mod: it drops its seed item, and its produce when grown.
     */
    private static final class ModCrop extends BlockCrops {
        /**
         * Holds item paths rather than Item references, because the crop is built during block
         * registration, before any items exist.
         */
        private final String seedPath;
        private final String cropPath;

        ModCrop(String seedPath, String cropPath) {
            this.seedPath = seedPath;
            this.cropPath = cropPath;
        }

        /**
         * Resolves the item through ModItems.get on every call, which gives null when that path
         * was switched off.
         */
        protected Item func_149866_i() {
            return ModItems.get(seedPath);
        }

        protected Item func_149865_P() {
            return ModItems.get(cropPath);
        }

        // Forge gives Crop only to the vanilla crops; rich soil farmland holds Crop plants.
        public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
            // Rich soil farmland is meant to hold Crop plants, and Forge reports Crop only for the
            // vanilla crops, so this crop reports Crop itself.
            return EnumPlantType.Crop;
        }
    }
}
