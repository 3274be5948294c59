// Stand-in for Minecraft's net.minecraft.client.settings.GameSettings: the client's key bindings.
package net.minecraft.client.settings;

public class GameSettings {
    public KeyBinding field_74312_F = new KeyBinding(); // keyBindAttack
}
