// Stand-in for Forge's net.minecraftforge.fml.common.registry.GameRegistry: tile entity registration.
package net.minecraftforge.fml.common.registry;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public class GameRegistry {
    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, ResourceLocation key) {
        // Registering a class twice throws here; Forge's registerTileEntity has no such check.
        if (TileEntity.func_190559_a(tileEntityClass) != null) {
            throw new IllegalArgumentException("Tile entity " + tileEntityClass + " is registered twice");
        }
        TileEntity.func_190560_a(key.toString(), tileEntityClass);
    }
}
