// Stand-in for the Future MC mod's thedarkcolour.futuremc.registry.FBlocks and FItems: while Future MC is loaded, its
// content that other mods look up by name: the bell, whose tile entity swings, the honeycomb and the glow berries.
package thedarkcolour.futuremc.registry;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import thedarkcolour.futuremc.tile.BellTileEntity;

@Mod.EventBusSubscriber(modid = "futuremc")
public class FBlocks {
    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        if (Loader.isModLoaded("futuremc")) {
            event.getRegistry().register(new BellBlock().setRegistryName("futuremc", "bell"));
        }
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        if (Loader.isModLoaded("futuremc")) {
            for (String id : new String[]{"honeycomb", "glow_berries"}) {
                event.getRegistry().register(new Item().setRegistryName("futuremc", id));
            }
        }
    }

    public static class BellBlock extends Block implements ITileEntityProvider {
        BellBlock() {
            super(Material.field_151573_f);
        }

        @Override
        public TileEntity func_149915_a(World world, int meta) {
            return new BellTileEntity();
        }
    }
}
