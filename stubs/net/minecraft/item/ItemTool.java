// Stand-in for Minecraft's net.minecraft.item.ItemTool: a digging tool of a material; Forge gives the vanilla kinds their tool class.
package net.minecraft.item;

import java.util.Set;

import net.minecraft.block.Block;

public class ItemTool extends Item {
    /**
     * Attack damage, speed and effective blocks go unused, unlike Minecraft's ItemTool.
     */
    protected ItemTool(float attackDamage, float attackSpeed, Item.ToolMaterial material, Set<Block> effectiveBlocks) {
        this.field_77777_bU = 1;
        func_77656_e(material.func_77997_a());
        String toolClass = this instanceof ItemPickaxe ? "pickaxe" : this instanceof ItemAxe ? "axe" : this instanceof ItemSpade ? "shovel" : null;
        if (toolClass != null) {
            setHarvestLevel(toolClass, material.func_77996_d());
        }
    }
}
