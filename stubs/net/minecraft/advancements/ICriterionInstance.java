// Stand-in for Minecraft's net.minecraft.advancements.ICriterionInstance: a criterion's conditions.
package net.minecraft.advancements;

import net.minecraft.util.ResourceLocation;

public interface ICriterionInstance {
    /** getId */
    ResourceLocation func_192244_a();
}
