// Stand-in for Minecraft's net.minecraft.world.gen.structure.MapGenVillage: only its Start, one village laid out around
// its well and then built into a world.
package net.minecraft.world.gen.structure;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class MapGenVillage {
    public static class Start {
        public final List<StructureComponent> field_75075_a = new ArrayList<>(); // components

        /** Lays out a village of this size whose well is in chunk chunkX, chunkZ. */
        public Start(World world, Random random, int chunkX, int chunkZ, int size) {
            List<StructureVillagePieces.PieceWeight> weights = StructureVillagePieces.func_75084_a(random, size);
            StructureVillagePieces.Start start = new StructureVillagePieces.Start(world, 0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2, weights, size);
            field_75075_a.add(start);
            // The game then keeps building from pending roads and houses until none are left; this
            // stub grows the village from the well alone.
            start.func_74861_a(start, field_75075_a, random);
        }

        /** generateStructure: builds the part of every piece inside bounds, dropping pieces that say so */
        public void func_75068_a(World world, Random random, StructureBoundingBox bounds) {
            for (Iterator<StructureComponent> it = field_75075_a.iterator(); it.hasNext(); ) {
                StructureComponent piece = it.next();
                if (piece.func_74874_b().func_78884_a(bounds) && !piece.func_74875_a(world, random, bounds)) it.remove();
            }
        }
    }
}
