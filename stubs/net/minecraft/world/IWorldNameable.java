// Stand-in for Minecraft's net.minecraft.world.IWorldNameable: something with a name shown in the world.
package net.minecraft.world;

import net.minecraft.util.text.ITextComponent;

public interface IWorldNameable {
    /** getName */
    String func_70005_c_();
    /** hasCustomName */
    boolean func_145818_k_();
    /** getDisplayName */
    ITextComponent func_145748_c_();
}
