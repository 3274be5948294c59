// Stand-in for CraftTweaker's crafttweaker.api.item.IIngredient: what a script ingredient matches and lists, and the
// conditions, mark and transformers a script layers on it, each layer giving a new ingredient over the old one.
package crafttweaker.api.item;

import crafttweaker.api.player.IPlayer;

public interface IIngredient {
    IItemStack[] getItemArray();

    boolean matches(IItemStack item);

    /** The ingredient as a script writes it. */
    String toCommandString();

    /** What it is made of: the game stack, the ore name, the alternatives or the ingredient it counts. */
    Object getInternal();

    default int getAmount() {
        return 1;
    }

    default String getMark() {
        return null;
    }

    default IIngredient or(IIngredient ingredient) {
        return new IngredientOr(this, ingredient);
    }

    default IIngredient only(IItemCondition condition) {
        return new IngredientLayer(this, condition, null, null, null);
    }

    default IIngredient marked(String mark) {
        return new IngredientLayer(this, null, mark, null, null);
    }

    default IIngredient transform(IItemTransformer transformer) {
        return new IngredientLayer(this, null, null, transformer, null);
    }

    default IIngredient transformNew(IItemTransformerNew transformer) {
        return new IngredientLayer(this, null, null, null, transformer);
    }

    default boolean hasTransformers() {
        return false;
    }

    default boolean hasNewTransformers() {
        return false;
    }

    /** What a used item leaves for the crafting player: the item itself without transformers. */
    default IItemStack applyTransform(IItemStack item, IPlayer byPlayer) {
        return item;
    }

    default IItemStack applyNewTransform(IItemStack item) {
        return item;
    }
}
