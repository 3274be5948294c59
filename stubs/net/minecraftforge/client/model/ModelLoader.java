// Stand-in for Forge's net.minecraftforge.client.model.ModelLoader: bakes the item models, a plain model (no quads, as
// nothing is drawn) at each registered item's default location "id#inventory", into the registry the game draws from,
// and keeps the locations that mods bind their items to, from which the game's item model lookup reads.
package net.minecraftforge.client.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.IRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.apache.commons.lang3.tuple.Pair;

public class ModelLoader {
    private static final Map<ModelResourceLocation, IBakedModel> baked = new HashMap<>();
    private static final Map<Pair<Item, Integer>, ModelResourceLocation> bound = new HashMap<>();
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
        // This is static here, where in Forge it is an instance method that loads and bakes models
        // from resource files.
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

    /** Binds the item with this metadata to the model at the location. */
    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        bound.put(Pair.of(item, metadata), model);
    }

    /**
     * The baked model of the location the stack's item is bound to (a damageable item by metadata 0), or null for an
     * item bound to none, which the game draws with its missing model.
     */
    public static IBakedModel itemModel(ItemStack stack) {
        ModelResourceLocation location = bound.get(Pair.of(stack.func_77973_b(), stack.func_77958_k() > 0 ? 0 : stack.func_77960_j()));
        return location == null ? null : baked.get(location);
    }
}
