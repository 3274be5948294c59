/*
 * Builds a chest-like screen over any 27-slot inventory. Container indexes 0–26 are storage, 27–53
 * the player's main inventory and 54–62 the hotbar. Shift-clicking splits on that first boundary.
 * The storage is called with the player when the screen opens and again when it closes, and its
 * func_70300_a decides whether the screen stays open.
 */
package com.rendario.farmersdelightlegacy.common.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * A cabinet's 27 slots in three rows, laid out like a single chest, above the player's
 * inventory and hotbar. The basket's screen is the same.
 */
public class ContainerCabinet extends Container {
    /**
     * Slots below this index belong to the storage, and slots from it up belong to the player.
     */
    private static final int STORAGE_SLOTS = 27;
    private final IInventory storage;

    public ContainerCabinet(InventoryPlayer playerInventory, IInventory storage) {
        this.storage = storage;
        // Paired with the func_174886_c call in func_75134_a, so every opened screen reaches the
        // storage once on open and once on close.
        storage.func_174889_b(playerInventory.field_70458_d);
        // Storage slot position is x = 8 + column * 18, y = 18 + row * 18. For example, storage
        // index 10 is row 1, column 1, drawn at (26, 36).
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                func_75146_a(new Slot(storage, column + row * 9, 8 + column * 18, 18 + row * 18));
            }
        }
        // Player inventory indexes 9–35 are the main rows, placed 85 pixels down under the
        // storage.
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                func_75146_a(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 85 + row * 18));
            }
        }
        // Player inventory indexes 0–8 are the hotbar, in one row at y 143.
        for (int column = 0; column < 9; ++column) {
            func_75146_a(new Slot(playerInventory, column, 8 + column * 18, 143));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return storage.func_70300_a(player);
    }

    /**
     * Shift-clicking moves storage slots to the player, filling from the hotbar end, and player
     * slots into the storage. Returns field_190927_a when nothing could move.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = field_75151_b.get(index);
        // An index with no slot or an empty slot moves nothing.
        if (slot == null || !slot.func_75216_d()) {
            return ItemStack.field_190927_a;
        }
        ItemStack stack = slot.func_75211_c();
        // The copy is taken before merging, because func_75135_a shrinks the slot's stack in
        // place.
        ItemStack original = stack.func_77946_l();
        // The true flag on the storage branch fills player slots from the last index down, so the
        // hotbar gets items first.
        boolean moved = index < STORAGE_SLOTS
                ? func_75135_a(stack, STORAGE_SLOTS, field_75151_b.size(), true)
                : func_75135_a(stack, 0, STORAGE_SLOTS, false);
        if (!moved) {
            return ItemStack.field_190927_a;
        }
        // A fully moved stack clears the slot. A partly moved stack stays, and func_75218_e marks
        // the slot changed.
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
        // Runs after the parent close step so the storage hears of the close last.
        storage.func_174886_c(player);
    }
}
