// Stand-in for Minecraft's net.minecraft.world.gen.ChunkGeneratorOverworld: only the population of a chunk, which builds
// the part of each village inside it and posts Forge's populate event. The real game lays villages out from the seed;
// here they are the ones added to villages.
package net.minecraft.world.gen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.gen.structure.MapGenVillage;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;

public class ChunkGeneratorOverworld {
    private final World world;
    public final List<MapGenVillage.Start> villages = new ArrayList<>();

    public ChunkGeneratorOverworld(World world) {
        this.world = world;
    }

    /** populate: the area populated for a chunk is offset by 8 blocks, so features may reach into its neighbours */
    public void func_185931_b(int chunkX, int chunkZ) {
        // The game also mixes the world seed into this seed, so here a chunk populates alike in
        // every world.
        Random random = new Random(chunkX * 341873128712L + chunkZ * 132897987541L);
        StructureBoundingBox area = new StructureBoundingBox(chunkX * 16 + 8, 0, chunkZ * 16 + 8, chunkX * 16 + 23, 255, chunkZ * 16 + 23);
        boolean village = false;
        for (MapGenVillage.Start start : villages) {
            village |= start.field_75075_a.stream().anyMatch(piece -> piece.func_74874_b().func_78884_a(area));
            start.func_75068_a(world, random, area);
        }
        MinecraftForge.EVENT_BUS.post(new PopulateChunkEvent.Post(world, chunkX, chunkZ, village));
    }
}
