// Stand-in for CraftTweaker's crafttweaker.api.minecraft.CraftTweakerMC: converts game item stacks and ore names to
// their script forms and back.
package crafttweaker.api.minecraft;

import java.util.Arrays;
import java.util.List;

import crafttweaker.api.item.IItemStack;
import crafttweaker.api.oredict.IOreDictEntry;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public final class CraftTweakerMC {
    private CraftTweakerMC() {
    }

    /** A copy of the stack as scripts see it; null for the empty stack, as scripts write it. */
    public static IItemStack getIItemStack(ItemStack stack) {
        return stack.func_190926_b() ? null : new ItemEntry(stack.func_77946_l());
    }

    public static IItemStack[] getIItemStacks(List<ItemStack> stacks) {
        return stacks.stream().map(CraftTweakerMC::getIItemStack).toArray(IItemStack[]::new);
    }

    /** A copy of the game stack behind a script stack; the empty stack for null. */
    public static ItemStack getItemStack(IItemStack stack) {
        return stack == null ? ItemStack.field_190927_a : ((ItemStack) stack.getInternal()).func_77946_l();
    }

    public static IOreDictEntry getOreDict(String name) {
        return new OreEntry(name);
    }

    private static final class ItemEntry implements IItemStack {
        private final ItemStack stack;

        ItemEntry(ItemStack stack) {
            this.stack = stack;
        }

        @Override
        public IItemStack[] getItemArray() {
            return new IItemStack[]{this};
        }

        @Override
        public boolean matches(IItemStack item) {
            return item != null && OreDictionary.itemMatches(stack, getItemStack(item), false) && item.getAmount() >= getAmount();
        }

        /** <minecraft:dye:15> * 2, the metadata left out when 0 and written * for any. */
        @Override
        public String toCommandString() {
            int metadata = stack.func_77960_j();
            // No NBT is written here, unlike CraftTweaker, whose command string for a stack with a
            // tag adds .withTag(...).
            return "<" + stack.func_77973_b().getRegistryName() + (metadata == OreDictionary.WILDCARD_VALUE ? ":*" : metadata == 0 ? "" : ":" + metadata)
                    + ">" + (getAmount() > 1 ? " * " + getAmount() : "");
        }

        @Override
        public Object getInternal() {
            return stack;
        }

        @Override
        public int getAmount() {
            return stack.func_190916_E();
        }
    }

    private static final class OreEntry implements IOreDictEntry {
        private final String name;

        OreEntry(String name) {
            this.name = name;
        }

        @Override
        public IItemStack[] getItemArray() {
            return getIItemStacks(OreDictionary.getOres(name, false));
        }

        @Override
        public boolean matches(IItemStack item) {
            return Arrays.stream(getItemArray()).anyMatch(ore -> ore.matches(item));
        }

        @Override
        public String toCommandString() {
            return "<ore:" + name + ">";
        }

        @Override
        public Object getInternal() {
            return name;
        }
    }
}
