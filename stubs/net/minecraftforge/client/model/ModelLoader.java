// Stand-in for Forge's net.minecraftforge.client.model.ModelLoader: bakes the item models, a plain model (no quads, as
// nothing is drawn) at each registered item's default location "id#inventory", into the registry the game draws from.
package net.minecraftforge.client.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.IRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class ModelLoader {
    private static final Map<ModelResourceLocation, IBakedModel> baked = new HashMap<>();
    private static final IRegistry<ModelResourceLocation, IBakedModel> models = new IRegistry<ModelResourceLocation, IBakedModel>() {
        @Override
        public IBakedModel func_82594_a(ModelResourceLocation key) {
            return baked.get(key);
        }

        @Override
        public void func_82595_a(ModelResourceLocation key, IBakedModel value) {
            baked.put(key, value);
        }
    };

    /** setupModelRegistry: the baked item models, which the bake event then hands to mods */
    public static IRegistry<ModelResourceLocation, IBakedModel> setupModelRegistry() {
        ItemOverrideList none = new ItemOverrideList(Collections.emptyList());
        for (ResourceLocation id : ForgeRegistries.ITEMS.getKeys()) {
            baked.put(new ModelResourceLocation(id.toString(), "inventory"), new IBakedModel() {
                @Override
                public boolean func_188618_c() {
                    return false;
                }

                @Override
                public ItemOverrideList func_188617_f() {
                    return none;
                }
            });
        }
        return models;
    }

    /** The item models the game draws with, as the bake event left them. */
    public static IRegistry<ModelResourceLocation, IBakedModel> bakedModels() {
        return models;
    }
}
