// Stand-in for CraftTweaker's crafttweaker.api.oredict.IOreDictEntry: an ore dictionary name as scripts see it (made by
// CraftTweakerMC); it matches and lists the stacks registered under it.
package crafttweaker.api.oredict;

import crafttweaker.api.item.IIngredient;

public interface IOreDictEntry extends IIngredient {
}
