/*
 * Maps screen ids to the cooking pot's screen. The server builds a ContainerCookingPot and the
 * client a GuiCookingPot, both for the tile at the given position. Both sides use the same lookup,
 * which returns null for any other id or when no cooking pot is at that position, so no screen
 * opens.
 */
package com.rendario.farmersdelightlegacy.common.inventory;

import com.rendario.farmersdelightlegacy.client.gui.GuiCookingPot;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCookingPot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

/**
 * The mod's screens by id: 1 is the cooking pot at the given position.
 */
public final class ModGuiHandler implements IGuiHandler {
    /**
     * The only id this handler answers. Every other id gives null on both sides.
     */
    public static final int COOKING_POT = 1;

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        TileEntityCookingPot cookingPot = cookingPot(id, world, x, y, z);
        // A null result means no screen opens, for example when the pot was removed before the
        // request arrived.
        return cookingPot == null ? null : new ContainerCookingPot(player.field_71071_by, cookingPot);
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        TileEntityCookingPot cookingPot = cookingPot(id, world, x, y, z);
        return cookingPot == null ? null : new GuiCookingPot(player.field_71071_by, cookingPot);
    }

    private static TileEntityCookingPot cookingPot(int id, World world, int x, int y, int z) {
        // The tile is read before the id is checked, so the lookup runs for every id.
        TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
        // instanceof is false for a null tile, so an empty position also gives null.
        return id == COOKING_POT && tile instanceof TileEntityCookingPot ? (TileEntityCookingPot) tile : null;
    }
}
