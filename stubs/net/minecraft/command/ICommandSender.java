// Stand-in for Minecraft's net.minecraft.command.ICommandSender: whoever runs a command, with its name, place and permissions.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

/**
 * Unlike Minecraft's interface, this one has no default sendMessage or sendCommandFeedback.
 */
public interface ICommandSender {
    /** getName */
    String func_70005_c_();

    /** getDisplayName */
    default ITextComponent func_145748_c_() {
        return new TextComponentString(func_70005_c_());
    }

    /** canUseCommand */
    boolean func_70003_b(int permLevel, String commandName);

    /** getPosition */
    default BlockPos func_180425_c() {
        return BlockPos.field_177992_a;
    }

    /** getPositionVector */
    default Vec3d func_174791_d() {
        return Vec3d.field_186680_a;
    }

    /** getEntityWorld */
    World func_130014_f_();

    /** getCommandSenderEntity */
    default Entity func_174793_f() {
        return null;
    }

    /** setCommandStat */
    default void func_174794_a(CommandResultStats.Type type, int amount) {
    }

    /** getServer */
    MinecraftServer func_184102_h();
}
