// Stand-in for CraftTweaker's crafttweaker.api.item.IItemStack: a game item stack as scripts see it (made by
// CraftTweakerMC); it matches stacks of its item and metadata, 32767 for any, holding at least its amount.
package crafttweaker.api.item;

public interface IItemStack extends IIngredient {
}
