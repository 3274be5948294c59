// Stand-in for CraftTweaker's crafttweaker.api.item.IngredientStack: an ingredient counted (a * 3); it matches stacks
// the ingredient matches that hold at least the amount.
package crafttweaker.api.item;

public class IngredientStack implements IIngredient {
    private final IIngredient ingredient;
    private final int amount;

    public IngredientStack(IIngredient ingredient, int amount) {
        this.ingredient = ingredient;
        this.amount = amount;
    }

    @Override
    public IItemStack[] getItemArray() {
        return ingredient.getItemArray();
    }

    @Override
    public boolean matches(IItemStack item) {
        return ingredient.matches(item) && item.getAmount() >= amount;
    }

    @Override
    public String toCommandString() {
        return "(" + ingredient.toCommandString() + ") * " + amount;
    }

    /** The ingredient counted. */
    @Override
    public Object getInternal() {
        return ingredient;
    }

    @Override
    public int getAmount() {
        return amount;
    }
}
