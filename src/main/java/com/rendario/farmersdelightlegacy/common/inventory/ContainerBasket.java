/*
 * Opens the basket's inventory with the cabinet's slot layout and shift-click rules, because the
 * basket tile is passed as the cabinet's storage.
 */
package com.rendario.farmersdelightlegacy.common.inventory;

import com.rendario.farmersdelightlegacy.common.tile.TileEntityBasket;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * The basket's screen: the cabinet's 27-slot layout over the basket's inventory.
 */
public class ContainerBasket extends ContainerCabinet {
    public ContainerBasket(InventoryPlayer playerInventory, TileEntityBasket basket) {
        super(playerInventory, basket);
    }
}
