// Stand-in for Forge's net.minecraftforge.fml.common.registry.EntityRegistry: mod entities by id.
package net.minecraftforge.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;

public class EntityRegistry {
    /** The registered mod entities, by id, in order. */
    public static final Map<ResourceLocation, Class<? extends Entity>> ENTITIES = new LinkedHashMap<>();

    /**
     * Ignores the name, id, mod and tracking arguments, which Forge uses for the entity's id and
     * network tracking.
     */
    public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName, int id, Object mod,
                                         int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        if (ENTITIES.containsKey(registryName)) {
            throw new IllegalArgumentException("Entity " + registryName + " is registered twice");
        }
        ENTITIES.put(registryName, entityClass);
        EntityList.func_191303_a(registryName, entityClass);
    }
}
