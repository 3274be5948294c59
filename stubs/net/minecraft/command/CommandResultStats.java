// Stand-in for Minecraft's net.minecraft.command.CommandResultStats: a command sender's result counts. The stand-in has no
// scoreboard to write them to, so the last amount of each type is kept.
package net.minecraft.command;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class CommandResultStats {
    /** The last amount reported for each type. */
    public final Map<Type, Integer> amounts = new EnumMap<>(Type.class);

    /** setCommandStatForSender */
    public void func_184932_a(MinecraftServer server, ICommandSender sender, Type type, int amount) {
        amounts.put(type, amount);
    }

    public enum Type {
        SUCCESS_COUNT, AFFECTED_BLOCKS, AFFECTED_ENTITIES, AFFECTED_ITEMS, QUERY_RESULT
    }
}
