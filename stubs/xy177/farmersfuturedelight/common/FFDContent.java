// Stand-in for the Farmers Future Delight mod's block and item registration: while it is loaded, its content that
// other mods look up by name: the bell, the honeycomb and the glow ink sac.
package xy177.farmersfuturedelight.common;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import xy177.farmersfuturedelight.common.block.BlockBell;

@Mod.EventBusSubscriber(modid = "farmers_future_delight")
public class FFDContent {
    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        if (Loader.isModLoaded("farmers_future_delight")) {
            event.getRegistry().register(new BlockBell().setRegistryName("farmers_future_delight", "bell"));
        }
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        if (Loader.isModLoaded("farmers_future_delight")) {
            for (String id : new String[]{"honeycomb", "glow_ink_sac"}) {
                event.getRegistry().register(new Item().setRegistryName("farmers_future_delight", id));
            }
        }
    }
}
