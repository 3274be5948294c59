// Stand-in for Minecraft's net.minecraft.entity.passive.EntityAnimal: an animal that can be bred.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public abstract class EntityAnimal extends EntityAgeable {
    private int inLove;

    public EntityAnimal(World world) {
        super(world);
    }

    /** setInLove */
    public void func_146082_f(EntityPlayer player) {
        // Ignores the player and never counts down, unlike Minecraft.
        inLove = 600;
    }

    /** isInLove */
    public boolean func_70880_s() {
        return inLove > 0;
    }
}
