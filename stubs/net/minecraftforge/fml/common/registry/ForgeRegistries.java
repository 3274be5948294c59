// Stand-in for Forge's net.minecraftforge.fml.common.registry.ForgeRegistries: the game's registries.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.potion.Potion;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class ForgeRegistries {
    /**
     * Registering a block here adds no state ids, unlike Forge, whose block registry also maps
     * each block state to an id as it is added.
     */
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>(Block.class);
    /** An item block registered here becomes its block's item form, as Forge's item callback does. */
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<Item>(Item.class) {
        @Override
        protected void onAdd(Item item) {
            if (item instanceof ItemBlock) {
                Item.field_179220_a.put(((ItemBlock) item).func_179223_d(), item);
            }
        }
    };
    public static final IForgeRegistry<Potion> POTIONS = new IForgeRegistry<>(Potion.class);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>(SoundEvent.class);
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new IForgeRegistry<>(Enchantment.class);
    public static final IForgeRegistry<IRecipe> RECIPES = new IForgeRegistry<>(IRecipe.class);
}
