// Stand-in for Forge's net.minecraftforge.client.event.ModelBakeEvent: posted once the models are baked, so mods can
// replace or wrap them in the registry the game then draws from.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.util.registry.IRegistry;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelBakeEvent extends Event {
    /**
     * Only the registry is carried here, where Forge's event also gives the model manager and the
     * model loader.
     */
    private final IRegistry<ModelResourceLocation, IBakedModel> modelRegistry;

    public ModelBakeEvent(IRegistry<ModelResourceLocation, IBakedModel> modelRegistry) {
        this.modelRegistry = modelRegistry;
    }

    public IRegistry<ModelResourceLocation, IBakedModel> getModelRegistry() {
        return modelRegistry;
    }
}
