/*
 * Wires the mod into Forge's loading phases, with the order of each phase chosen so that later
 * steps can read what earlier steps filled. Pre-init loads the config first, then sets up
 * advancement triggers, networking, the GUI handler, tile entity ids and the fireproof item
 * entity. Init and post-init add world generation and compat hooks, most of them only when the
 * other mod is loaded. The static registry handlers add the enchantment and the code-defined
 * recipes. They then fill ore names, then the backported ingredients, and only then load the
 * bundled cooking pot and cutting board recipe files.
 */
package com.rendario.farmersdelightlegacy;

import com.rendario.farmersdelightlegacy.common.Configuration;
import com.rendario.farmersdelightlegacy.common.advancement.ModAdvancements;
import com.rendario.farmersdelightlegacy.common.block.BlockCuttingBoard;
import com.rendario.farmersdelightlegacy.common.compat.AnimalFoodCompat;
import com.rendario.farmersdelightlegacy.common.compat.BackportIngredients;
import com.rendario.farmersdelightlegacy.common.compat.CampfireHeatSourceCompat;
import com.rendario.farmersdelightlegacy.common.compat.FarmersFutureDelightCompat;
import com.rendario.farmersdelightlegacy.common.compat.FluidloggingCompat;
import com.rendario.farmersdelightlegacy.common.compat.ImmersiveEngineeringCompat;
import com.rendario.farmersdelightlegacy.common.compat.SereneSeasonsCompat;
import com.rendario.farmersdelightlegacy.common.compat.futuremc.FutureMcComposterCompat;
import com.rendario.farmersdelightlegacy.common.compat.futuremc.FutureMcSmithingCompat;
import com.rendario.farmersdelightlegacy.common.entity.EntityFireproofItem;
import com.rendario.farmersdelightlegacy.common.inventory.ModGuiHandler;
import com.rendario.farmersdelightlegacy.common.item.enchantment.EnchantmentBackstabbing;
import com.rendario.farmersdelightlegacy.common.network.ModNetworkHandler;
import com.rendario.farmersdelightlegacy.common.recipe.manager.CookingPotRecipeManager;
import com.rendario.farmersdelightlegacy.common.recipe.manager.CuttingBoardRecipeManager;
import com.rendario.farmersdelightlegacy.common.recipe.special.FoodServingRecipe;
import com.rendario.farmersdelightlegacy.common.recipe.special.WaterDoughRecipe;
import com.rendario.farmersdelightlegacy.common.registry.ItemCategories;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityBasket;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCabinet;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCanvasSign;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCookingPot;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCuttingBoard;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityFeast;
import com.rendario.farmersdelightlegacy.common.tile.TileEntitySkillet;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityStove;
import com.rendario.farmersdelightlegacy.common.world.RichSoilPineTree;
import com.rendario.farmersdelightlegacy.common.world.VillageCompostPiece;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = FarmersDelightLegacy.MODID, version = "1.12.2",
        guiFactory = "com.rendario.farmersdelightlegacy.client.gui.ConfigGuiFactory")
@Mod.EventBusSubscriber(modid = FarmersDelightLegacy.MODID)
public class FarmersDelightLegacy {
    /**
     * This is the namespace of every registry name, the logger and the event subscription. Several
     * other files repeat the literal "farmersdelight" instead of reading this constant, so any
     * change has to be made in all of them together.
     */
    public static final String MODID = "farmersdelight";
    public static final Logger LOGGER = LogManager.getLogger(MODID);

    /**
     * Forge sets this to the mod object it created for this class.
     */
    @Mod.Instance(MODID)
    public static FarmersDelightLegacy INSTANCE;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // This must run first. It reads every setting into the static fields and also lets
        // BackportContent read its own section, so every later step sees the file's values.
        Configuration.load(event.getSuggestedConfigurationFile());
        ModAdvancements.registerAll();
        FluidloggingCompat.registerAll();
        ModNetworkHandler.registerAll();
        // Requests to open one of the mod's screens are routed to ModGuiHandler under this mod
        // object.
        NetworkRegistry.INSTANCE.registerGuiHandler(this, new ModGuiHandler());
        // These ids are written into saved chunk data. They must stay fixed, or tiles already in
        // existing worlds will no longer be matched to their classes.
        GameRegistry.registerTileEntity(TileEntityFeast.class, new ResourceLocation(MODID, "feast"));
        GameRegistry.registerTileEntity(TileEntityCabinet.class, new ResourceLocation(MODID, "cabinet"));
        GameRegistry.registerTileEntity(TileEntityStove.class, new ResourceLocation(MODID, "stove"));
        GameRegistry.registerTileEntity(TileEntitySkillet.class, new ResourceLocation(MODID, "skillet"));
        GameRegistry.registerTileEntity(TileEntityBasket.class, new ResourceLocation(MODID, "basket"));
        GameRegistry.registerTileEntity(TileEntityCookingPot.class, new ResourceLocation(MODID, "cooking_pot"));
        GameRegistry.registerTileEntity(TileEntityCuttingBoard.class, new ResourceLocation(MODID, "cutting_board"));
        GameRegistry.registerTileEntity(TileEntityCanvasSign.class, new ResourceLocation(MODID, "canvas_sign"));
        // The entity uses network id 0 within this mod. It is tracked for players within 64
        // blocks, with updates every 20 ticks and velocity updates enabled.
        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "fireproof_item"), EntityFireproofItem.class, "fireproof_item", 0, this, 64, 20, true);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        VillageCompostPiece.registerAll();
        RichSoilPineTree.registerAll();
        AnimalFoodCompat.registerAll();
        CampfireHeatSourceCompat.registerAll();
        // The Serene Seasons hooks are registered only when that mod is present.
        if (Loader.isModLoaded("sereneseasons")) {
            SereneSeasonsCompat.registerAll();
        }
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        // Post-init runs after every mod's init, so compat registered here can find other mods'
        // blocks and items.
        ItemCategories.registerCompat();
        if (Loader.isModLoaded("immersiveengineering")) {
            ImmersiveEngineeringCompat.registerAll();
        }
        if (Loader.isModLoaded(FarmersFutureDelightCompat.MOD_ID)) {
            FarmersFutureDelightCompat.registerAll();
        }
        // After BackportIngredients has filled ingotNetherite.
        if (Loader.isModLoaded("futuremc")) {
            FutureMcComposterCompat.registerAll();
            FutureMcSmithingCompat.registerAll();
        }
        // The cutting board's dispenser behaviours are added last, whether or not any compat mod
        // is loaded.
        BlockCuttingBoard.registerDispenserBehaviours();
    }

    @SubscribeEvent
    public static void onRegisterEnchantments(RegistryEvent.Register<Enchantment> event) {
        // Enchanted items store the name farmersdelight:backstabbing, so that name must not
        // change.
        event.getRegistry().register(new EnchantmentBackstabbing().setRegistryName(MODID, "backstabbing"));
    }

    @SubscribeEvent
    public static void onRegisterRecipes(RegistryEvent.Register<IRecipe> event) {
        // The two code-defined recipes are registered first, under fixed names, ahead of the ore
        // names and recipe files below.
        event.getRegistry().register(new FoodServingRecipe().setRegistryName(MODID, "food_serving"));
        event.getRegistry().register(new WaterDoughRecipe().setRegistryName(MODID, "wheat_dough_from_water"));
        // The shipped recipes load here, before CraftTweaker's scripts, which run later in this event
        // and may read or replace them; every item is registered by now, so the ore names that the
        // files and their conditions read are filled first.
        ItemCategories.registerAll();
        // After the mod's own ore names (listAllmushroom) are filled.
        BackportIngredients.registerAll();
        // Both calls read bundled resource folders under /data/farmersdelight/. The third argument
        // is the parser used for each file, so the cutting board folder is parsed by
        // CuttingBoardRecipeManager even though the call goes through
        // CookingPotRecipeManager.loadShipped.
        CookingPotRecipeManager.loadShipped("/data/" + MODID + "/cooking_pot", MODID, CookingPotRecipeManager::loadRecipes);
        CookingPotRecipeManager.loadShipped("/data/" + MODID + "/cutting_board", MODID, CuttingBoardRecipeManager::loadRecipes);
    }
}
