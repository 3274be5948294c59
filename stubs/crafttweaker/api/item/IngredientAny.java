// Stand-in for CraftTweaker's crafttweaker.api.item.IngredientAny: the ingredient any item matches, written <*>.
package crafttweaker.api.item;

import java.util.ArrayList;
import java.util.List;

import crafttweaker.api.minecraft.CraftTweakerMC;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class IngredientAny implements IIngredient {
    public static final IngredientAny INSTANCE = new IngredientAny();

    private IngredientAny() {
    }

    /** Each registered item once. */
    @Override
    public IItemStack[] getItemArray() {
        List<ItemStack> stacks = new ArrayList<>();
        for (Item item : ForgeRegistries.ITEMS) {
            stacks.add(new ItemStack(item));
        }
        return CraftTweakerMC.getIItemStacks(stacks);
    }

    @Override
    public boolean matches(IItemStack item) {
        return item != null;
    }

    @Override
    public String toCommandString() {
        return "<*>";
    }

    @Override
    public Object getInternal() {
        return this;
    }
}
