// Stand-in for CraftTweaker's crafttweaker.api.item.IngredientOr: either of two ingredients (a | b), as a script's or
// makes it.
package crafttweaker.api.item;

import java.util.Arrays;
import java.util.stream.Collectors;

public class IngredientOr implements IIngredient {
    private final IIngredient[] elements;

    public IngredientOr(IIngredient left, IIngredient right) {
        this.elements = new IIngredient[]{left, right};
    }

    @Override
    public IItemStack[] getItemArray() {
        return Arrays.stream(elements).flatMap(element -> Arrays.stream(element.getItemArray())).toArray(IItemStack[]::new);
    }

    @Override
    public boolean matches(IItemStack item) {
        return Arrays.stream(elements).anyMatch(element -> element.matches(item));
    }

    @Override
    public String toCommandString() {
        return Arrays.stream(elements).map(IIngredient::toCommandString).collect(Collectors.joining(" | ", "(", ")"));
    }

    /** The two alternatives, as an IIngredient[]. */
    @Override
    public Object getInternal() {
        return elements.clone();
    }
}
