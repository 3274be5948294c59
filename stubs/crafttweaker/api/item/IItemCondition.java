// Stand-in for CraftTweaker's crafttweaker.api.item.IItemCondition: a script's test that an item must also pass.
package crafttweaker.api.item;

public interface IItemCondition {
    boolean matches(IItemStack item);
}
