// Stand-in for Minecraft's net.minecraft.advancements.ICriterionTrigger: a trigger that advancement criteria listen to.
package net.minecraft.advancements;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import net.minecraft.util.ResourceLocation;

public interface ICriterionTrigger<T extends ICriterionInstance> {
    /** getId */
    ResourceLocation func_192163_a();

    /** addListener */
    void func_192165_a(PlayerAdvancements advancements, Listener<T> listener);

    /** removeListener */
    void func_192164_b(PlayerAdvancements advancements, Listener<T> listener);

    /** removeAllListeners */
    void func_192167_a(PlayerAdvancements advancements);

    /** deserializeInstance */
    T func_192166_a(JsonObject json, JsonDeserializationContext context);

    /** A criterion of one advancement of one player, waiting for its trigger. */
    class Listener<T extends ICriterionInstance> {
        /**
         * Minecraft's Listener holds the Advancement itself and defines equals and hashCode; this
         * one holds an id string and compares by identity.
         */
        private final T criterionInstance;
        private final String advancement;
        private final String criterionName;

        public Listener(T criterionInstance, String advancement, String criterionName) {
            this.criterionInstance = criterionInstance;
            this.advancement = advancement;
            this.criterionName = criterionName;
        }

        /** getCriterionInstance */
        public T func_192158_a() {
            return criterionInstance;
        }

        /** grantCriterion */
        public void func_192159_a(PlayerAdvancements advancements) {
            advancements.func_192750_a(advancement, criterionName);
        }
    }
}
