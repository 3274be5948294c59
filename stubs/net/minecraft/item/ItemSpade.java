// Stand-in for Minecraft's net.minecraft.item.ItemSpade: a shovel.
package net.minecraft.item;

import java.util.Collections;

public class ItemSpade extends ItemTool {
    protected ItemSpade(Item.ToolMaterial material) {
        // Minecraft passes its shovel blocks here, such as dirt and sand; this stub passes an
        // empty set.
        super(1.5F, -3.0F, material, Collections.emptySet());
    }
}
