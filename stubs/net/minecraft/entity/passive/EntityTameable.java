// Stand-in for Minecraft's net.minecraft.entity.passive.EntityTameable: an animal a player can tame.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public abstract class EntityTameable extends EntityAnimal {
    private boolean tamed;
    private net.minecraft.entity.EntityLivingBase owner;
    private final net.minecraft.entity.ai.EntityAISit aiSit = new net.minecraft.entity.ai.EntityAISit(this);

    public EntityTameable(World world) {
        super(world);
    }

    /** setTamedBy */
    public void func_193101_c(net.minecraft.entity.player.EntityPlayer player) {
        // Minecraft also fires the tame-animal advancement trigger for a server player; this stub
        // does not.
        tamed = true;
        owner = player;
    }

    /** getOwner */
    public net.minecraft.entity.EntityLivingBase func_70902_q() {
        return owner;
    }

    /** getAISit */
    public net.minecraft.entity.ai.EntityAISit func_70907_r() {
        return aiSit;
    }

    /** isTamed */
    public boolean func_70909_n() {
        return tamed;
    }

}
