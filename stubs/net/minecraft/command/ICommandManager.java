// Stand-in for Minecraft's net.minecraft.command.ICommandManager: runs command lines.
package net.minecraft.command;

public interface ICommandManager {
    /** executeCommand: returns how many times the command ran */
    int func_71556_a(ICommandSender sender, String rawCommand);
}
