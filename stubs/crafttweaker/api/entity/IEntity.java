// Stand-in for CraftTweaker's crafttweaker.api.entity.IEntity: an entity, as scripts see it; the mod only names the type.
package crafttweaker.api.entity;

public interface IEntity {
}
