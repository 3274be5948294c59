// Stand-in for the Fluidlogged API mod's git.jbredwards.fluidlogged_api.mod.common.config.FluidloggedAPIConfig: its
// config settings, as plain settable fields.
package git.jbredwards.fluidlogged_api.mod.common.config;

import java.util.function.Predicate;

import net.minecraft.entity.player.EntityPlayer;

public final class FluidloggedAPIConfig {
    /** Whether a player's filled bucket may fluidlog the block it is used on (the mod's default: every player may). */
    public static Predicate<EntityPlayer> bucketFluidlogging = player -> true;

    private FluidloggedAPIConfig() {
    }
}
