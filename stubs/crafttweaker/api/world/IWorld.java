// Stand-in for CraftTweaker's crafttweaker.api.world.IWorld: a world, as scripts see it; the mod only names the type.
package crafttweaker.api.world;

public interface IWorld {
}
