// Stand-in for CraftTweaker's crafttweaker.api.item.IItemTransformerNew: a script's function giving what a used item
// leaves behind, without a player.
package crafttweaker.api.item;

public interface IItemTransformerNew {
    IItemStack transform(IItemStack item);
}
