// Stand-in for Minecraft's net.minecraft.inventory.IContainerListener: who is told of an open container's changes.
package net.minecraft.inventory;

/**
 * Lacks the game's slot-content callbacks.
 */
public interface IContainerListener {
    /** sendWindowProperty: one of the container's progress values changed */
    void func_71112_a(Container container, int varToUpdate, int newValue);

    /** sendAllWindowProperties: every field of the inventory, as when the container opens */
    void func_175173_a(Container container, IInventory inventory);
}
