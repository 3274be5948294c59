// Stand-in for Forge's net.minecraftforge.fml.common.registry.VillagerRegistry: only the village creation handlers, which
// add their piece to each village's weighted list and build it when it is drawn.
package net.minecraftforge.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.util.EnumFacing;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieces;

public class VillagerRegistry {
    private static final VillagerRegistry INSTANCE = new VillagerRegistry();
    /**
     * Kept in registration order here, so extra pieces join each village's list in that order;
     * Forge keeps these handlers in a HashMap, whose order is not fixed.
     */
    private final Map<Class<?>, IVillageCreationHandler> villageCreationHandlers = new LinkedHashMap<>();

    public static VillagerRegistry instance() {
        return INSTANCE;
    }

    public void registerVillageCreationHandler(IVillageCreationHandler handler) {
        villageCreationHandlers.put(handler.getComponentClass(), handler);
    }

    public static void addExtraVillageComponents(List<StructureVillagePieces.PieceWeight> list, Random random, int size) {
        for (IVillageCreationHandler handler : INSTANCE.villageCreationHandlers.values()) {
            list.add(handler.getVillagePieceWeight(random, size));
        }
    }

    public static StructureVillagePieces.Village getVillageComponent(StructureVillagePieces.PieceWeight weight, StructureVillagePieces.Start start,
            List<StructureComponent> pieces, Random random, int x, int y, int z, EnumFacing facing, int type) {
        return INSTANCE.villageCreationHandlers.get(weight.villagePieceClass).buildComponent(weight, start, pieces, random, x, y, z, facing, type);
    }

    public interface IVillageCreationHandler {
        StructureVillagePieces.PieceWeight getVillagePieceWeight(Random random, int size);

        Class<?> getComponentClass();

        StructureVillagePieces.Village buildComponent(StructureVillagePieces.PieceWeight weight, StructureVillagePieces.Start start,
                List<StructureComponent> pieces, Random random, int x, int y, int z, EnumFacing facing, int type);
    }
}
