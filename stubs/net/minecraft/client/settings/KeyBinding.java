// Stand-in for Minecraft's net.minecraft.client.settings.KeyBinding: a key whose presses are queued (no real keyboard
// here; pressTime is the number of presses waiting).
package net.minecraft.client.settings;

public class KeyBinding {
    public int pressTime;

    /** isPressed: takes one queued press */
    public boolean func_151468_f() {
        if (pressTime == 0) {
            return false;
        }
        --pressTime;
        return true;
    }
}
