/*
 * Builds the cooking pot's screen and keeps its cooking progress in sync. Pot slots come first, in
 * pot index order, followed by the player's main rows and hotbar. Shift-clicking routes a stack by
 * where it came from and by whether any cooking pot recipe uses it as a serving container. Two pot
 * fields are polled on every sync and sent to listeners only when they change, and values that
 * come back are written into the pot with the same id.
 */
package com.rendario.farmersdelightlegacy.common.inventory;

import com.rendario.farmersdelightlegacy.common.recipe.CookingPotRecipe;
import com.rendario.farmersdelightlegacy.common.recipe.manager.CookingPotRecipeManager;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCookingPot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * The cooking pot's screen: its nine slots (six ingredients in two rows, the meal, the container
 * and the output) above the player's inventory and hotbar. Container slot indexes match the pot's.
 */
public class ContainerCookingPot extends Container {
    /**
     * Container indexes 0–8 hold the pot. Index 9 and above are the player's slots, the main rows
     * first and then the hotbar.
     */
    private static final int POT_SLOTS = 9;
    private final TileEntityCookingPot cookingPot;
    /**
     * The cooking progress and total last sent to listeners.
     */
    private final int[] sentFields = new int[2];

    public ContainerCookingPot(InventoryPlayer playerInventory, TileEntityCookingPot cookingPot) {
        this.cookingPot = cookingPot;
        // The ingredient grid has three columns: x = 30 + slot % 3 * 18, y = 17 + slot / 3 * 18.
        // For example, slot 4 sits at (48, 35).
        for (int slot = 0; slot < TileEntityCookingPot.MEAL_SLOT; slot++) {
            func_75146_a(new PotSlot(cookingPot, slot, 30 + slot % 3 * 18, 17 + slot / 3 * 18));
        }
        // Meal, container and output are added in that order after the ingredients, so their
        // container indexes follow the ingredient slots.
        func_75146_a(new PotSlot(cookingPot, TileEntityCookingPot.MEAL_SLOT, 124, 26));
        func_75146_a(new PotSlot(cookingPot, TileEntityCookingPot.CONTAINER_SLOT, 92, 55));
        func_75146_a(new PotSlot(cookingPot, TileEntityCookingPot.OUTPUT_SLOT, 124, 55));
        // The player's main inventory starts at y 84, one pixel higher than the cabinet's.
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                func_75146_a(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            func_75146_a(new Slot(playerInventory, column, 8 + column * 18, 142));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return cookingPot.func_70300_a(player);
    }

    /**
     * Pot slots go to the player, filling from the hotbar end; the meal stays, as it leaves only by
     * serving. Player stacks that some recipe serves its meal in go to the container slot, others to
     * the ingredients. Returns field_190927_a when nothing could move.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = field_75151_b.get(index);
        // The meal check uses the container index, which works because pot slots are added in pot
        // index order.
        if (slot == null || !slot.func_75216_d() || index == TileEntityCookingPot.MEAL_SLOT) {
            return ItemStack.field_190927_a;
        }
        ItemStack stack = slot.func_75211_c();
        ItemStack original = stack.func_77946_l();
        boolean moved;
        // Pot slots merge into the player's slots in reverse, hotbar first.
        if (index < POT_SLOTS) {
            moved = func_75135_a(stack, POT_SLOTS, field_75151_b.size(), true);
        } else if (isServingContainer(stack)) {
            moved = func_75135_a(stack, TileEntityCookingPot.CONTAINER_SLOT, TileEntityCookingPot.CONTAINER_SLOT + 1, false);
        } else {
            // The ingredient range stops before MEAL_SLOT, so player stacks never merge into the
            // meal or output slots.
            moved = func_75135_a(stack, 0, TileEntityCookingPot.MEAL_SLOT, false);
        }
        if (!moved) {
            return ItemStack.field_190927_a;
        }
        if (stack.func_190926_b()) {
            slot.func_75215_d(ItemStack.field_190927_a);
        } else {
            slot.func_75218_e();
        }
        // Runs the slot's take step, so a shift-click out of the output slot awards experience
        // through PotSlot the same way a manual take does.
        slot.func_190901_a(player, original);
        return original;
    }

    /**
     * Scans every registered recipe on each call. Any recipe whose serving container matches the
     * stack under func_179545_c makes it a serving container.
     */
    private static boolean isServingContainer(ItemStack stack) {
        for (CookingPotRecipe recipe : CookingPotRecipeManager.getRecipes()) {
            if (ItemStack.func_179545_c(recipe.getServingContainer(), stack)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void func_75132_a(IContainerListener listener) {
        super.func_75132_a(listener);
        // Passes the pot to a listener right after the parent adds it, so a newly opened screen
        // starts from the pot's current state and not from the next change.
        listener.func_175173_a(this, cookingPot);
    }

    /**
     * Sends the cooking progress (field 0) and its total (field 1) to listeners when they change.
     */
    @Override
    public void func_75142_b() {
        // Slots are synced by the parent before the two progress fields are compared.
        super.func_75142_b();
        for (int id = 0; id < sentFields.length; id++) {
            // Reads pot fields 0 and 1, since sentFields has two entries.
            int value = cookingPot.func_174887_a_(id);
            if (value != sentFields[id]) {
                for (IContainerListener listener : field_75149_d) {
                    listener.func_71112_a(this, id, value);
                }
                // Recorded only after sending, so an unchanged value is not sent again on later
                // syncs.
                sentFields[id] = value;
            }
        }
    }

    @Override
    public void func_75137_b(int id, int data) {
        // A value sent with func_71112_a arrives here and goes into the pot under the same field
        // id.
        cookingPot.func_174885_b(id, data);
    }

    /**
     * Takes only what the pot accepts in that slot: nothing in the meal and output slots.
     */
    private static final class PotSlot extends Slot {
        /**
         * Kept because the pot's func_94041_b takes the pot slot index.
         */
        private final int index;

        PotSlot(IInventory inventory, int index, int x, int y) {
            super(inventory, index, x, y);
            this.index = index;
        }

        @Override
        public boolean func_75214_a(ItemStack stack) {
            // Each slot defers to the pot's own per-slot check instead of accepting any stack.
            return field_75224_c.func_94041_b(index, stack);
        }

        /**
         * A meal taken from the output slot pays the pot's stored experience, as serving it by
         * right-click does.
         */
        @Override
        public ItemStack func_190901_a(EntityPlayer player, ItemStack stack) {
            // Only the output slot pays experience. The stack's count is passed, so taking more
            // meals pays more.
            if (index == TileEntityCookingPot.OUTPUT_SLOT) {
                ((TileEntityCookingPot) field_75224_c).awardExperience(player, stack.func_190916_E());
            }
            return super.func_190901_a(player, stack);
        }
    }
}
