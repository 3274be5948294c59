// Stand-in for Minecraft's net.minecraft.inventory.InventoryCrafting: the width x height grid of a crafting table.
package net.minecraft.inventory;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class InventoryCrafting extends InventoryBasic {
    /** The container is not told of changes here: no container of the stand-in recomputes a result. */
    public InventoryCrafting(Container eventHandler, int width, int height) {
        // Width is dropped, unlike the game's grid with row-and-column access.
        super("container.crafting", false, width * height);
    }

    @Override public ITextComponent func_145748_c_() { return new TextComponentTranslation(func_70005_c_()); }
}
