// Stand-in for Forge's net.minecraftforge.client.event.ModelRegistryEvent: posted once at the client's start, after the
// registry events, for client set-up (models, tile entity renderers).
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event {
}
