// Stand-in for Immersive Engineering's blusunrize.immersiveengineering.common.IEContent: while Immersive Engineering is
// loaded, its content that other mods look up by name: the metal press mold item (one metadata per mold) and the
// ethanol and plant oil fluids.
package blusunrize.immersiveengineering.common;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "immersiveengineering")
public class IEContent {
    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        if (!Loader.isModLoaded("immersiveengineering")) {
            return;
        }
        event.getRegistry().register(new Item().func_77627_a(true).setRegistryName("immersiveengineering", "mold"));
        for (String fluid : new String[]{"ethanol", "plantoil"}) {
            FluidRegistry.registerFluid(new Fluid(fluid, new ResourceLocation("immersiveengineering", "blocks/fluid/" + fluid + "_still"),
                    new ResourceLocation("immersiveengineering", "blocks/fluid/" + fluid + "_flow")));
        }
    }
}
