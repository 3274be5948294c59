// Stand-in for Forge's net.minecraftforge.event.terraingen.PopulateChunkEvent: a chunk being populated; Post comes after
// its structures and features, saying whether a village was built in it.
package net.minecraftforge.event.terraingen;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PopulateChunkEvent extends Event {
    private final World world;
    private final int chunkX, chunkZ;
    private final boolean hasVillageGenerated;

    public PopulateChunkEvent(World world, int chunkX, int chunkZ, boolean hasVillageGenerated) {
        this.world = world;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
        this.hasVillageGenerated = hasVillageGenerated;
    }

    public World getWorld() {
        return world;
    }

    public int getChunkX() {
        return chunkX;
    }

    public int getChunkZ() {
        return chunkZ;
    }

    public boolean isHasVillageGenerated() {
        return hasVillageGenerated;
    }

    public static class Post extends PopulateChunkEvent {
        public Post(World world, int chunkX, int chunkZ, boolean hasVillageGenerated) {
            super(world, chunkX, chunkZ, hasVillageGenerated);
        }
    }
}
