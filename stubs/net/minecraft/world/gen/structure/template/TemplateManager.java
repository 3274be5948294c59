// Stand-in for Minecraft's net.minecraft.world.gen.structure.template.TemplateManager: handed to pieces read from NBT;
// nothing here loads templates through it.
package net.minecraft.world.gen.structure.template;

/**
 * The body is empty here, where the game's manager loads and caches structure templates.
 */
public class TemplateManager {
}
