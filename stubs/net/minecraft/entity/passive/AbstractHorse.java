// Stand-in for Minecraft's net.minecraft.entity.passive.AbstractHorse: a horse-like animal a player can tame.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public abstract class AbstractHorse extends EntityAnimal {
    private boolean tame;

    public AbstractHorse(World world) {
        super(world);
    }

    /** isTame */
    public boolean func_110248_bS() {
        return tame;
    }

    /** setTamedBy: the player has tamed the horse */
    public boolean func_110263_g(net.minecraft.entity.player.EntityPlayer player) {
        // The player is ignored; Minecraft also records it as owner.
        tame = true;
        return true;
    }

}
