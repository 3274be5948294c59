// Stand-in for Minecraft's net.minecraft.world.WorldServer: the server's world.
package net.minecraft.world;

import net.minecraft.util.EnumParticleTypes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class WorldServer extends World {
    public WorldServer() {
        super(false);
    }

    /** tick: the server's only world, so the server tick events frame its tick */
    @Override
    public void func_72835_b() {
        // The game posts these from the server loop, around the ticks of all worlds, not from a
        // world's own tick.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        super.func_72835_b();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    /** addScheduledTask: runs the task at once, as the stand-in runs everything on one thread */
    public void func_152344_a(Runnable task) {
        task.run();
    }

    /** spawnParticle: sent to clients, who draw it; nothing is drawn here */
    public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset,
                              double speed, int... parameters) {
    }
}
