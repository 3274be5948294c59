// Stand-in for Forge's net.minecraftforge.client.event.ModelRegistryEvent: posted on the client after the registries, the
// time for mods to name their item models and renderers (item and tile entity renderers).
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event {
}
