// Stand-in for Minecraft's net.minecraft.entity.player.EntityPlayerMP: the server's player, with its advancements.
package net.minecraft.entity.player;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    private final PlayerAdvancements advancements = new PlayerAdvancements(this);
    public final PlayerInteractionManager field_71134_c; // interactionManager

    public EntityPlayerMP(WorldServer world, String name, PlayerInteractionManager interactionManager) {
        super(world, name);
        this.field_71134_c = interactionManager;
        interactionManager.field_73090_b = this;
    }

    /** getServerWorld */
    public WorldServer func_71121_q() {
        return (WorldServer) field_70170_p;
    }

    /** getAdvancements */
    public PlayerAdvancements func_192039_O() {
        return advancements;
    }
}
