// Stand-in for Immersive Engineering's blusunrize.immersiveengineering.api.ComparableItemStack: a stack used as a map
// key, equal to another of the same item and metadata.
package blusunrize.immersiveengineering.api;

import java.util.Objects;

import net.minecraft.item.ItemStack;

public class ComparableItemStack {
    public final ItemStack stack;

    public ComparableItemStack(ItemStack stack) {
        this.stack = stack.func_77946_l();
    }

    @Override
    public boolean equals(Object other) {
        // Item and metadata alone decide equality here; Immersive Engineering's own class can also
        // match by ore dictionary entry and by NBT.
        return other instanceof ComparableItemStack && ((ComparableItemStack) other).stack.func_77973_b() == stack.func_77973_b()
                && ((ComparableItemStack) other).stack.func_77960_j() == stack.func_77960_j();
    }

    @Override
    public int hashCode() {
        return Objects.hash(stack.func_77973_b(), stack.func_77960_j());
    }
}
