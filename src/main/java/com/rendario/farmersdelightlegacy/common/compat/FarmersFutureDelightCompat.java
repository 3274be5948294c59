/*
 * Hooks this mod's content into Farmer's Future Delight's API. registerAll adds the campfire heat
 * source, and the lava cauldron heat source when that block exists, right away, then puts an
 * instance on the Forge event bus. When the workstation registry event fires, registerRecipes adds
 * composting rules from Compostables, every campfire recipe with usable inputs, and a netherite
 * knife smithing recipe when its items and ore names are all present.
 */
package com.rendario.farmersdelightlegacy.common.compat;

import com.rendario.farmersdelightlegacy.FarmersDelightLegacy;
import com.rendario.farmersdelightlegacy.api.heat.HeatSourceApi;
import com.rendario.farmersdelightlegacy.common.recipe.CampfireCookingRecipe;
import com.rendario.farmersdelightlegacy.common.recipe.manager.CampfireCookingRecipeManager;
import com.rendario.farmersdelightlegacy.common.registry.ModItems;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.OreIngredient;

import xy177.farmersfuturedelight.api.CompostingRules;
import xy177.farmersfuturedelight.api.WorkstationRecipes;
import xy177.farmersfuturedelight.api.WorkstationRegistryEvent;
import xy177.farmersfuturedelight.common.block.BlockCampfire;

/**
 * Integration with Farmer's Future Delight: heat sources, composting,
 * campfire cooking and smithing recipes are registered through its API.
 */
public final class FarmersFutureDelightCompat {
    public static final String MOD_ID = "farmers_future_delight";

    private FarmersFutureDelightCompat() {}

    public static void registerAll() {
        // An instance rather than the class is registered because registerWorkstations is an
        // instance method; without this the workstation event would not reach it.
        MinecraftForge.EVENT_BUS.register(new FarmersFutureDelightCompat());
        HeatSourceApi.registerDirectHeatSourcePredicate(MOD_ID + ":campfires",
                (world, pos, state) -> BlockCampfire.isLit(state, world, pos));
        ResourceLocation lavaCauldron = new ResourceLocation(MOD_ID, "lava_cauldron");
        // The lava cauldron predicate is added only when that block is registered, and it matches
        // a position purely by the block's registry name.
        if (ForgeRegistries.BLOCKS.containsKey(lavaCauldron)) {
            HeatSourceApi.registerDirectHeatSourcePredicate(MOD_ID + ":lava_cauldron",
                    (world, pos, state) -> lavaCauldron.equals(state.func_177230_c().getRegistryName()));
        }
    }

    @SubscribeEvent
    public void registerWorkstations(WorkstationRegistryEvent event) {
        registerRecipes(CampfireCookingRecipeManager.getRecipes());
    }

    static void registerRecipes(List<CampfireCookingRecipe> recipes) {
        // Chances arrive as percents and are scaled to a fraction, e.g. 65 becomes 0.65. Each rule
        // is keyed by the item's registry name and matches a stack of that item.
        Compostables.forEach((stack, chance) -> CompostingRules.register(
                stack.func_77973_b().getRegistryName(), Ingredient.func_193369_a(stack),
                chance / 100.0D, true));
        registerCampfireRecipes(recipes);
        registerSmithingRecipe();
        FarmersDelightLegacy.LOGGER.info("Registered Farmer's Future Delight cooking,"
                + " composting and smithing compatibility.");
    }

    static void registerCampfireRecipes(List<CampfireCookingRecipe> recipes) {
        // Recipes are registered from last to first.
        for (int index = recipes.size() - 1; index >= 0; --index) {
            CampfireCookingRecipe recipe = recipes.get(index);
            List<ItemStack> inputs = CampfireCookingCompat.expandInputs(recipe);
            // A recipe whose inputs expand to nothing is skipped. The rest merge all expanded
            // stacks into one ingredient, keep their id, result and cooking time, and pass a fixed
            // 0.35 as the last argument.
            if (!inputs.isEmpty()) {
                WorkstationRecipes.register(WorkstationRecipes.Type.CAMPFIRE_COOKING,
                        new ResourceLocation(recipe.getRecipeId()),
                        Collections.singletonList(Ingredient.func_193369_a(
                                inputs.toArray(new ItemStack[0]))),
                        recipe.getResultStack(), recipe.getCookingTime(), 0.35F);
            }
        }
    }

    private static void registerSmithingRecipe() {
        // If the knife item, the workstation block or either ore name is absent, the method
        // returns without registering anything and without logging.
        if (ModItems.get("netherite_knife") == null
                || !ForgeRegistries.ITEMS.containsKey(new ResourceLocation(MOD_ID,
                        "smithing_table"))
                || OreDictionary.getOres("fdNetheriteUpgradeTemplate", false).isEmpty()
                || OreDictionary.getOres("ingotNetherite", false).isEmpty()) {
            return;
        }
        // WILDCARD_VALUE lets a diamond knife of any damage value match.
        Ingredient knives = Ingredient.func_193369_a(new ItemStack(ModItems.get("diamond_knife"),
                1, OreDictionary.WILDCARD_VALUE));
        WorkstationRecipes.register(WorkstationRecipes.Type.SMITHING,
                new ResourceLocation("farmersdelight", "netherite_knife"),
                Arrays.asList(new OreIngredient("fdNetheriteUpgradeTemplate"), knives,
                        new OreIngredient("ingotNetherite")),
                inputs -> WorkstationRecipes.copySmithingData(inputs.get(1),
                        new ItemStack(ModItems.get("netherite_knife"))), 1, 0.0F);
    }
}
