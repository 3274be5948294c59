package com.rendario.farmersdelightlegacy.common.inventory;

import com.rendario.farmersdelightlegacy.common.tile.TileEntityBasket;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * The basket's 27 slots in three rows, laid out like a single chest, above the player's
 * inventory and hotbar.
 */
public class ContainerBasket extends Container {
    private static final int BASKET_SLOTS = 27;
    private final TileEntityBasket basket;

    public ContainerBasket(InventoryPlayer playerInventory, TileEntityBasket basket) {
        this.basket = basket;
        basket.func_174889_b(playerInventory.field_70458_d);
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                func_75146_a(new Slot(basket, column + row * 9, 8 + column * 18, 18 + row * 18));
            }
        }
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                func_75146_a(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 85 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            func_75146_a(new Slot(playerInventory, column, 8 + column * 18, 143));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return basket.func_70300_a(player);
    }

    /**
     * Shift-clicking moves basket slots to the player, filling from the hotbar end, and player
     * slots into the basket. Returns field_190927_a when nothing could move.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = field_75151_b.get(index);
        if (slot == null || !slot.func_75216_d()) {
            return ItemStack.field_190927_a;
        }
        ItemStack stack = slot.func_75211_c();
        ItemStack original = stack.func_77946_l();
        boolean moved = index < BASKET_SLOTS
                ? func_75135_a(stack, BASKET_SLOTS, field_75151_b.size(), true)
                : func_75135_a(stack, 0, BASKET_SLOTS, false);
        if (!moved) {
            return ItemStack.field_190927_a;
        }
        if (stack.func_190926_b()) {
            slot.func_75215_d(ItemStack.field_190927_a);
        } else {
            slot.func_75218_e();
        }
        return original;
    }

    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        basket.func_174886_c(player);
    }
}
