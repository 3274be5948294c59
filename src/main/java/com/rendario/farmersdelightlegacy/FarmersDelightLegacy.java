package com.rendario.farmersdelightlegacy;

import com.rendario.farmersdelightlegacy.common.Configuration;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = FarmersDelightLegacy.MODID, version = "1.12.2",
        guiFactory = "com.rendario.farmersdelightlegacy.client.gui.ConfigGuiFactory")
public class FarmersDelightLegacy {
    public static final String MODID = "farmersdelight";
    public static final Logger LOGGER = LogManager.getLogger(MODID);

    @Mod.Instance(MODID)
    public static FarmersDelightLegacy INSTANCE;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        Configuration.load(event.getSuggestedConfigurationFile());
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
    }
}
