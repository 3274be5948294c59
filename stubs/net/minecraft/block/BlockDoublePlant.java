// Stand-in for Minecraft's net.minecraft.block.BlockDoublePlant: only its half enum is used here.
package net.minecraft.block;

import net.minecraft.util.IStringSerializable;

public class BlockDoublePlant extends BlockBush {
    public enum EnumBlockHalf implements IStringSerializable {
        UPPER, LOWER;

        @Override
        public String func_176610_l() {
            return this == UPPER ? "upper" : "lower";
        }
    }
}
