/*
 * Defines criterion triggers that are registered once and that advancement files refer to by id.
 * Each SimpleTrigger keeps, for every player's advancement tracker, the listeners the game adds
 * and removes as criteria become active. trigger grants all of a player's listeners at once.
 * Instances carry only the id, so nothing else in a criterion's JSON is used.
 */
package com.rendario.farmersdelightlegacy.common.advancement;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.ICriterionInstance;
import net.minecraft.advancements.ICriterionTrigger;
import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;

/**
 * The mod's advancement criteria. Each fires with no conditions for the player who did the thing.
 */
public final class ModAdvancements {
    /**
     * Advancement files name these triggers by their id, for example
     * farmersdelight:harvest_ropelogged_tomato.
     */
    public static final SimpleTrigger HARVEST_ROPELOGGED_TOMATO = CriteriaTriggers.func_192118_a(new SimpleTrigger("harvest_ropelogged_tomato"));
    public static final SimpleTrigger USE_CUTTING_BOARD = CriteriaTriggers.func_192118_a(new SimpleTrigger("use_cutting_board"));

    private ModAdvancements() {
    }

    /**
     * Registers the triggers by loading this class; called once from pre-init.
     */
    public static void registerAll() {
    }

    public static final class SimpleTrigger implements ICriterionTrigger<SimpleTrigger.Instance> {
        private final ResourceLocation id;
        /**
         * Keyed by each player's advancement tracker. A tracker's whole entry is dropped when the
         * game removes all of that tracker's listeners.
         */
        private final Map<PlayerAdvancements, Set<ICriterionTrigger.Listener<Instance>>> listeners = new HashMap<>();

        SimpleTrigger(String path) {
            this.id = new ResourceLocation("farmersdelight", path);
        }

        public ResourceLocation func_192163_a() {
            return id;
        }

        public void func_192165_a(PlayerAdvancements advancements, ICriterionTrigger.Listener<Instance> listener) {
            listeners.computeIfAbsent(advancements, key -> new HashSet<>()).add(listener);
        }

        public void func_192164_b(PlayerAdvancements advancements, ICriterionTrigger.Listener<Instance> listener) {
            Set<ICriterionTrigger.Listener<Instance>> set = listeners.get(advancements);
            if (set != null) {
                set.remove(listener);
            }
        }

        public void func_192167_a(PlayerAdvancements advancements) {
            listeners.remove(advancements);
        }

        /**
         * The JSON is not read, so every criterion using this trigger gets an equal instance.
         */
        public Instance func_192166_a(JsonObject json, JsonDeserializationContext context) {
            return new Instance(id);
        }

        /**
         * Grants every criterion of this player that listens to this trigger.
         */
        public void trigger(EntityPlayerMP player) {
            // No set means this player has no active criterion for this trigger, so nothing
            // happens.
            Set<ICriterionTrigger.Listener<Instance>> set = listeners.get(player.func_192039_O());
            if (set != null) {
                // The loop runs over a copy, so listeners removed from the set during granting do
                // not disturb it.
                for (ICriterionTrigger.Listener<Instance> listener : new ArrayList<>(set)) {
                    listener.func_192159_a(player.func_192039_O());
                }
            }
        }

        public static final class Instance implements ICriterionInstance {
            private final ResourceLocation id;

            Instance(ResourceLocation id) {
                this.id = id;
            }

            public ResourceLocation func_192244_a() {
                return id;
            }
        }
    }
}
