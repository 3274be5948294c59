// Stand-in for Minecraft's net.minecraft.advancements.critereon.PlacedBlockTrigger: fires when a player places a
// block; a criterion may name the block ("block": "minecraft:water") or match any.
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import net.minecraft.advancements.ICriterionInstance;
import net.minecraft.advancements.ICriterionTrigger;
import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public class PlacedBlockTrigger implements ICriterionTrigger<PlacedBlockTrigger.Instance> {
    private static final ResourceLocation ID = new ResourceLocation("placed_block");
    private final Map<PlayerAdvancements, Set<Listener<Instance>>> listeners = new HashMap<>();

    @Override
    public ResourceLocation func_192163_a() {
        return ID;
    }

    @Override
    public void func_192165_a(PlayerAdvancements advancements, Listener<Instance> listener) {
        listeners.computeIfAbsent(advancements, key -> new HashSet<>()).add(listener);
    }

    @Override
    public void func_192164_b(PlayerAdvancements advancements, Listener<Instance> listener) {
        Set<Listener<Instance>> set = listeners.get(advancements);
        if (set != null) {
            set.remove(listener);
        }
    }

    @Override
    public void func_192167_a(PlayerAdvancements advancements) {
        listeners.remove(advancements);
    }

    @Override
    public Instance func_192166_a(JsonObject json, JsonDeserializationContext context) {
        // Only the block key is read here. Minecraft also reads state, location and item
        // conditions and rejects an unknown block id.
        return new Instance(json.has("block") ? new ResourceLocation(json.get("block").getAsString()) : null);
    }

    /** trigger: grants the player's criteria that match the block now at pos */
    public void func_193173_a(EntityPlayerMP player, BlockPos pos, ItemStack item) {
        Set<Listener<Instance>> set = listeners.get(player.func_192039_O());
        if (set == null) {
            return;
        }
        ResourceLocation placed = player.field_70170_p.func_180495_p(pos).func_177230_c().getRegistryName();
        for (Listener<Instance> listener : new ArrayList<>(set)) {
            // The item argument is ignored and only the block is compared, unlike Minecraft, which
            // also tests state, location and item conditions.
            if (listener.func_192158_a().block == null || listener.func_192158_a().block.equals(placed)) {
                listener.func_192159_a(player.func_192039_O());
            }
        }
    }

    public static class Instance implements ICriterionInstance {
        private final ResourceLocation block;

        public Instance(ResourceLocation block) {
            this.block = block;
        }

        @Override
        public ResourceLocation func_192244_a() {
            return ID;
        }
    }
}
