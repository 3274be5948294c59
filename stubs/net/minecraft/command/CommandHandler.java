// Stand-in for Minecraft's net.minecraft.command.CommandHandler: the server's command runner. The stand-in server has no commands
// of its own: each command line is recorded with its sender and counts as run once, which is reported to the sender's stats.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

public class CommandHandler implements ICommandManager {
    /** Commands run, oldest first, as "sender: command" without the leading slash. */
    public final List<String> executed = new ArrayList<>();

    @Override
    public int func_71556_a(ICommandSender sender, String rawCommand) {
        String command = rawCommand.trim();
        if (command.startsWith("/")) {
            command = command.substring(1);
        }
        executed.add(sender.func_70005_c_() + ": " + command);
        sender.func_174794_a(CommandResultStats.Type.SUCCESS_COUNT, 1);
        return 1;
    }
}
