// Stand-in for Minecraft's net.minecraft.advancements.CriteriaTriggers: the registered criterion triggers by id.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class CriteriaTriggers {
    static final Map<ResourceLocation, ICriterionTrigger<?>> REGISTRY = new HashMap<>();
    /**
     * Only this one trigger is registered in this stub; Minecraft registers every vanilla trigger
     * here.
     */
    public static final net.minecraft.advancements.critereon.PlacedBlockTrigger field_193137_x = func_192118_a(new net.minecraft.advancements.critereon.PlacedBlockTrigger()); // PLACED_BLOCK

    /** register: reached through the access transformer */
    public static <T extends ICriterionTrigger<?>> T func_192118_a(T trigger) {
        if (REGISTRY.containsKey(trigger.func_192163_a())) {
            throw new IllegalArgumentException("Duplicate criterion id " + trigger.func_192163_a());
        }
        REGISTRY.put(trigger.func_192163_a(), trigger);
        return trigger;
    }

}
