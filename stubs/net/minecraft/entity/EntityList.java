// Stand-in for Minecraft's net.minecraft.entity.EntityList: entity classes by registry id.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.util.ResourceLocation;

public class EntityList {
    private static final Map<Class<? extends Entity>, ResourceLocation> KEYS = new HashMap<>();

    static {
        // Only these nine have ids; Minecraft registers every vanilla entity, each with a numeric
        // id too.
        func_191303_a(new ResourceLocation("item"), EntityItem.class);
        func_191303_a(new ResourceLocation("wolf"), EntityWolf.class);
        func_191303_a(new ResourceLocation("horse"), EntityHorse.class);
        func_191303_a(new ResourceLocation("villager"), net.minecraft.entity.passive.EntityVillager.class);
        func_191303_a(new ResourceLocation("chicken"), net.minecraft.entity.passive.EntityChicken.class);
        func_191303_a(new ResourceLocation("pig"), net.minecraft.entity.passive.EntityPig.class);
        func_191303_a(new ResourceLocation("rabbit"), net.minecraft.entity.passive.EntityRabbit.class);
        func_191303_a(new ResourceLocation("ocelot"), net.minecraft.entity.passive.EntityOcelot.class);
        func_191303_a(new ResourceLocation("parrot"), net.minecraft.entity.passive.EntityParrot.class);
    }

    /** register */
    public static void func_191303_a(ResourceLocation id, Class<? extends Entity> type) {
        KEYS.put(type, id);
    }

    /** getKey: the id of the entity's own class, null for an unregistered class */
    public static ResourceLocation func_191301_a(Entity entity) {
        return KEYS.get(entity.getClass());
    }
}
