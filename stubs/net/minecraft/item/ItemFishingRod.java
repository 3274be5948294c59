// Stand-in for Minecraft's net.minecraft.item.ItemFishingRod: the fishing rod, a single damageable item.
package net.minecraft.item;

/**
 * There is no right-click, so the rod never casts, while Minecraft's rod casts a bobber.
 */
public class ItemFishingRod extends Item {
    public ItemFishingRod() {
        func_77656_e(64);
        func_77625_d(1);
    }
}
