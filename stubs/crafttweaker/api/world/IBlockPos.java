// Stand-in for CraftTweaker's crafttweaker.api.world.IBlockPos: a block position, as scripts see it; the mod only names the type.
package crafttweaker.api.world;

public interface IBlockPos {
}
