// Stand-in for Minecraft's net.minecraft.advancements.PlayerAdvancements: one player's advancement progress. Where the
// game loads advancement files, listen() adds the criterion listener that a file names.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerAdvancements {
    private final EntityPlayerMP player;
    /** Criteria granted, as "advancement/criterion", in order. */
    public final List<String> granted = new ArrayList<>();

    public PlayerAdvancements(EntityPlayerMP player) {
        this.player = player;
    }

    /** Tracks an advancement's criterion that uses this trigger, as loading an advancement file does. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void listen(ICriterionTrigger trigger, String advancement, String criterionName) {
        trigger.func_192165_a(this, new ICriterionTrigger.Listener(trigger.func_192166_a(new com.google.gson.JsonObject(), null), advancement, criterionName));
    }

    /** grantCriterion */
    public boolean func_192750_a(String advancement, String criterionName) {
        return granted.add(advancement + "/" + criterionName);
    }
}
