// Stand-in for the wrapper CraftTweaker puts around an ingredient given a condition (only), a mark (marked) or a
// transformer (transform, transformNew): one of them over the ingredient below, which answers for the rest.
package crafttweaker.api.item;

import java.util.Arrays;

import crafttweaker.api.player.IPlayer;

final class IngredientLayer implements IIngredient {
    private final IIngredient ingredient;
    private final IItemCondition condition;
    private final String mark;
    private final IItemTransformer transformer;
    private final IItemTransformerNew newTransformer;

    IngredientLayer(IIngredient ingredient, IItemCondition condition, String mark, IItemTransformer transformer,
            IItemTransformerNew newTransformer) {
        this.ingredient = ingredient;
        this.condition = condition;
        this.mark = mark;
        this.transformer = transformer;
        this.newTransformer = newTransformer;
    }

    @Override
    public IItemStack[] getItemArray() {
        return Arrays.stream(ingredient.getItemArray()).filter(this::matches).toArray(IItemStack[]::new);
    }

    @Override
    public boolean matches(IItemStack item) {
        return ingredient.matches(item) && (condition == null || condition.matches(item));
    }

    @Override
    public String toCommandString() {
        return ingredient.toCommandString();
    }

    @Override
    public Object getInternal() {
        return ingredient;
    }

    @Override
    public String getMark() {
        return mark != null ? mark : ingredient.getMark();
    }

    @Override
    public boolean hasTransformers() {
        return transformer != null || ingredient.hasTransformers();
    }

    @Override
    public boolean hasNewTransformers() {
        return newTransformer != null || ingredient.hasNewTransformers();
    }

    @Override
    public IItemStack applyTransform(IItemStack item, IPlayer byPlayer) {
        IItemStack below = ingredient.applyTransform(item, byPlayer);
        return transformer == null ? below : transformer.transform(below, byPlayer);
    }

    @Override
    public IItemStack applyNewTransform(IItemStack item) {
        IItemStack below = ingredient.applyNewTransform(item);
        return newTransformer == null ? below : newTransformer.transform(below);
    }
}
