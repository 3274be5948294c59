// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: the running server.
package net.minecraft.server;

import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandManager;


public class MinecraftServer {
    /**
     * This single shared server has no counterpart field in Minecraft.
     */
    public static final MinecraftServer INSTANCE = new MinecraftServer();
    private final CommandHandler commandManager = new CommandHandler();

    /** getCommandManager */
    public ICommandManager func_71187_D() {
        return commandManager;
    }
}
