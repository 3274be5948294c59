// Stand-in for Minecraft's net.minecraft.advancements.PlayerAdvancements: one player's advancement progress. As the
// server does at its start, it reads every assets/<modid>/advancements/*.json beside the game's classes and listens to
// the trigger that each criterion names; an advancement is done once all its criteria are granted.
package net.minecraft.advancements;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;

public class PlayerAdvancements {
    /** Criteria granted, as "advancement/criterion", in order. */
    public final List<String> granted = new ArrayList<>();
    /** The advancements done, by id. */
    public final Set<String> done = new HashSet<>();
    private final Map<String, Set<String>> criteria = new HashMap<>();

    /**
     * Progress always starts empty and the player argument is ignored, unlike Minecraft, which
     * loads the player's saved progress file.
     */
    public PlayerAdvancements(EntityPlayerMP player) {
        try {
            Path assets = Paths.get(PlayerAdvancements.class.getProtectionDomain().getCodeSource().getLocation().toURI()).resolve("assets");
            try (Stream<Path> files = Files.exists(assets) ? Files.walk(assets) : Stream.empty()) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Path relative = assets.relativize(file);
                    if (relative.getNameCount() > 2 && relative.getName(1).toString().equals("advancements") && file.toString().endsWith(".json")) {
                        String path = relative.subpath(2, relative.getNameCount()).toString().replace(java.io.File.separatorChar, '/');
                        load(relative.getName(0) + ":" + path.substring(0, path.length() - 5),
                                new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void load(String advancement, JsonObject json) {
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("criteria").entrySet()) {
            JsonObject criterion = entry.getValue().getAsJsonObject();
            ICriterionTrigger trigger = CriteriaTriggers.REGISTRY.get(new ResourceLocation(criterion.get("trigger").getAsString()));
            if (trigger == null) {
                throw new IllegalArgumentException("Advancement " + advancement + " names an unknown trigger " + criterion.get("trigger"));
            }
            JsonObject conditions = criterion.has("conditions") ? criterion.getAsJsonObject("conditions") : new JsonObject();
            trigger.func_192165_a(this, new ICriterionTrigger.Listener(trigger.func_192166_a(conditions, null), advancement, entry.getKey()));
            criteria.computeIfAbsent(advancement, key -> new HashSet<>()).add(entry.getKey());
        }
    }

    /** grantCriterion */
    public boolean func_192750_a(String advancement, String criterionName) {
        // Granting here only records the criterion and may mark the advancement done. Unlike
        // Minecraft, no rewards, announcement or listener removal follow, so a later trigger
        // reaches this method again and this check returns false.
        if (granted.contains(advancement + "/" + criterionName)) {
            return false;
        }
        granted.add(advancement + "/" + criterionName);
        if (criteria.getOrDefault(advancement, new HashSet<>()).stream().allMatch(name -> granted.contains(advancement + "/" + name))) {
            done.add(advancement);
        }
        return true;
    }
}
