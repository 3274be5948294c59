// Stand-in for CraftTweaker's crafttweaker.api.item.IItemTransformer: a script's function giving what a used item
// leaves behind for the crafting player.
package crafttweaker.api.item;

import crafttweaker.api.player.IPlayer;

public interface IItemTransformer {
    IItemStack transform(IItemStack item, IPlayer byPlayer);
}
