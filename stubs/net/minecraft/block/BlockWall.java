// Stand-in for Minecraft's net.minecraft.block.BlockWall: a wall made of another block.
package net.minecraft.block;

public class BlockWall extends Block {
    public BlockWall(Block modelBlock) {
        // Copies only the material, with no variant or side properties.
        super(modelBlock.field_149764_J);
    }
}
