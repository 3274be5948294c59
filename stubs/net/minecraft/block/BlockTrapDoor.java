// Stand-in for Minecraft's net.minecraft.block.BlockTrapDoor: a trapdoor.
package net.minecraft.block;

import net.minecraft.block.material.Material;

/**
 * Has none of Minecraft's facing, open or half properties.
 */
public class BlockTrapDoor extends Block {
    protected BlockTrapDoor(Material material) {
        super(material);
    }
}
