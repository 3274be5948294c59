// Stand-in for Minecraft's net.minecraft.item.ItemPickaxe: a pickaxe.
package net.minecraft.item;

import java.util.Collections;

public class ItemPickaxe extends ItemTool {
    protected ItemPickaxe(Item.ToolMaterial material) {
        // No effective blocks are listed, while Minecraft's pickaxe lists stone and ore blocks
        // here.
        super(1.0F, -2.8F, material, Collections.emptySet());
    }
}
