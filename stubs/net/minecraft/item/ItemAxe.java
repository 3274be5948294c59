// Stand-in for Minecraft's net.minecraft.item.ItemAxe: an axe.
package net.minecraft.item;

import java.util.Collections;

public class ItemAxe extends ItemTool {
    protected ItemAxe(Item.ToolMaterial material) {
        // Damage and speed are fixed and no blocks are listed, while Minecraft's axe takes its
        // damage and speed from the material and lists the blocks it is effective on.
        super(8.0F, -3.2F, material, Collections.emptySet());
    }
}
