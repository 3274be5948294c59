// Stand-in for Minecraft's net.minecraft.block.BlockPlanks: only its wood types are used here.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.util.IStringSerializable;

public class BlockPlanks {
    public enum EnumType implements IStringSerializable {
        OAK, SPRUCE, BIRCH, JUNGLE, ACACIA, DARK_OAK;

        @Override
        public String func_176610_l() {
            return name().toLowerCase();
        }
    }
}
