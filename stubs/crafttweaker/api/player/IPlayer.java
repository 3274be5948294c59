// Stand-in for CraftTweaker's crafttweaker.api.player.IPlayer: a player, as a script's transformer receives it; the mod only names the type.
package crafttweaker.api.player;

public interface IPlayer {
}
