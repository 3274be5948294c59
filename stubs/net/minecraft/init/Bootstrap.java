// Stand-in for Minecraft's net.minecraft.init.Bootstrap: registers the game's own content before any mod loads.
package net.minecraft.init;

public class Bootstrap {
    private static boolean alreadyRegistered;

    /** register */
    public static void func_151354_b() {
        // Only forces three classes to load, unlike the game's fuller bootstrap.
        if (!alreadyRegistered) {
            alreadyRegistered = true;
            Blocks.field_150350_a.getClass();
            Items.field_190931_a.getClass();
            Enchantments.field_77334_n.getClass();
        }
    }
}
