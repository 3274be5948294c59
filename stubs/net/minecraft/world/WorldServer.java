// Stand-in for Minecraft's net.minecraft.world.WorldServer: the server's world.
package net.minecraft.world;

import net.minecraft.util.EnumParticleTypes;

public class WorldServer extends World {
    public WorldServer() {
        super(false);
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
