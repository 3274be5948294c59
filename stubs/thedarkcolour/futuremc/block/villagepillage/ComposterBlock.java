// Stand-in for the Future MC mod's thedarkcolour.futuremc.block.villagepillage.ComposterBlock: only its list of
// compostable items (a Kotlin object), each with its chance in percent of raising the compost level.
package thedarkcolour.futuremc.block.villagepillage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class ComposterBlock {
    public static final class ItemsForComposter {
        private static final List<ItemStack> STACKS = new ArrayList<>();
        private static final List<Integer> CHANCES = new ArrayList<>();

        private ItemsForComposter() {
        }

        /** Adding an item again changes its chance. */
        public static void add(ItemStack stack, int chance) {
            int index = indexOf(stack);
            if (index >= 0) {
                CHANCES.set(index, chance);
            } else {
                STACKS.add(stack.func_77946_l());
                CHANCES.add(chance);
            }
        }

        /** The chance in percent, or -1 for an item the composter refuses. */
        public static int getChance(ItemStack stack) {
            int index = indexOf(stack);
            return index < 0 ? -1 : CHANCES.get(index);
        }

        private static int indexOf(ItemStack stack) {
            for (int i = 0; i < STACKS.size(); i++) {
                if (OreDictionary.itemMatches(STACKS.get(i), stack, false)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
