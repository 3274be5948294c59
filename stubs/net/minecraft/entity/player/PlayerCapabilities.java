// Stand-in for Minecraft's net.minecraft.entity.player.PlayerCapabilities: what a player may do.
package net.minecraft.entity.player;

/**
 * Lacks the game's flying flags and speeds.
 */
public class PlayerCapabilities {
    public boolean field_75102_a; // disableDamage
    public boolean field_75098_d; // isCreativeMode
    public boolean field_75099_e = true; // allowEdit
}
