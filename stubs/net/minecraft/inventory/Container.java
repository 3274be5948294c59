// Stand-in for Minecraft's net.minecraft.inventory.Container: an open inventory screen's server side, its slots and
// the shift-click merging between them.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<>(); // inventorySlots
    protected final List<IContainerListener> field_75149_d = new ArrayList<>(); // listeners

    /** addSlotToContainer */
    protected Slot func_75146_a(Slot slot) {
        // Leaves the slot's number unset, unlike the game, which numbers each slot by its index in
        // this list.
        field_75151_b.add(slot);
        return slot;
    }

    /** getSlot */
    public Slot func_75139_a(int slotId) {
        return field_75151_b.get(slotId);
    }

    /** addListener */
    public void func_75132_a(IContainerListener listener) {
        if (field_75149_d.contains(listener)) {
            throw new IllegalArgumentException("Listener already listening");
        }
        field_75149_d.add(listener);
        // The game first sends the new listener all slot contents, but this stub only runs
        // detectAndSendChanges.
        func_75142_b();
    }

    /** detectAndSendChanges: slot contents need no sending (both sides share the inventories), so only subclasses' values */
    public void func_75142_b() {
    }

    /** updateProgressBar: the client side receives a value sent by sendWindowProperty */
    public void func_75137_b(int id, int data) {
    }

    /** canInteractWith */
    public abstract boolean func_75145_c(EntityPlayer player);

    /** transferStackInSlot: a shift-click on the slot; returns what moved, or field_190927_a */
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = field_75151_b.get(index);
        return slot != null ? slot.func_75211_c() : ItemStack.field_190927_a;
    }

    /** onContainerClosed */
    public void func_75134_a(EntityPlayer player) {
    }

    /** mergeItemStack: fills matching stacks in [start, end), then empty slots; true when anything moved */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
            for (int n = 0; n < end - start && !stack.func_190926_b(); n++) {
                Slot slot = field_75151_b.get(reverse ? end - 1 - n : start + n);
                ItemStack inSlot = slot.func_75211_c();
                if (pass == 0 && !inSlot.func_190926_b() && ItemStack.func_179545_c(stack, inSlot) && ItemStack.func_77970_a(stack, inSlot)) {
                    int room = Math.min(slot.func_178170_b(inSlot), inSlot.func_77976_d()) - inSlot.func_190916_E();
                    if (room > 0) {
                        int count = Math.min(room, stack.func_190916_E());
                        stack.func_190918_g(count);
                        inSlot.func_190917_f(count);
                        slot.func_75218_e();
                        moved = true;
                    }
                } else if (pass == 1 && inSlot.func_190926_b() && slot.func_75214_a(stack)) {
                    slot.func_75215_d(stack.func_77979_a(Math.min(stack.func_190916_E(), Math.min(slot.func_178170_b(stack), stack.func_77976_d()))));
                    moved = true;
                }
            }
        }
        return moved;
    }

    /** calcRedstoneFromInventory: 0 when empty, else 1 + 14 * fullness */
    public static int func_94526_b(IInventory inventory) {
        if (inventory == null) {
            return 0;
        }
        float fullness = 0.0F;
        boolean any = false;
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (!stack.func_190926_b()) {
                fullness += stack.func_190916_E() / (float) Math.min(inventory.func_70297_j_(), stack.func_77976_d());
                any = true;
            }
        }
        return (int) Math.floor(fullness / inventory.func_70302_i_() * 14.0F) + (any ? 1 : 0);
    }
}
