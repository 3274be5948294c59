// Stand-in for CraftTweaker's crafttweaker.api.block.IBlockState: a block state, as scripts see it; the mod only names the type.
package crafttweaker.api.block;

public interface IBlockState {
}
