/*
 * Script-visible, editable copy of one cutting board recipe. The constructor flattens the recipe
 * view into public properties: input and tool ingredient arrays, result stacks with a parallel
 * array of chances, and a sound name. register hands the current values to
 * ZenCuttingBoardRecipes.addRecipeAdvanced. toCommandString writes them as a source call with the
 * same argument order.
 */
package com.rendario.farmersdelightlegacy.common.compat.crafttweaker;

import com.rendario.farmersdelightlegacy.common.recipe.manager.CuttingBoardRecipeManager;

import crafttweaker.annotations.ZenRegister;
import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemStack;
import crafttweaker.api.minecraft.CraftTweakerMC;

import java.util.Arrays;
import java.util.stream.Collectors;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;
import stanhebben.zenscript.annotations.ZenProperty;

@ZenRegister
@ZenClass("mods.farmersdelight.CuttingRecipe")
public final class ZenCuttingRecipe {

    @ZenProperty public String id;
    @ZenProperty public String group;
    @ZenProperty public IIngredient[] inputs;
    @ZenProperty public IIngredient[] tools;
    @ZenProperty public IItemStack[] outputs;
    @ZenProperty public float[] chances;
    @ZenProperty public String sound;

    ZenCuttingRecipe(CuttingBoardRecipeManager.CuttingBoardRecipeView recipe) {
        this.id = recipe.getRecipeId();
        this.group = recipe.getGroup();
        this.inputs = RecipeScript.ingredients(recipe.getInput(), false);
        // Tools are converted with the tool flag, so their ore names become tool ingredients
        // rather than plain ore dictionary entries.
        this.tools = RecipeScript.ingredients(recipe.getTool(), true);
        this.outputs = CraftTweakerMC.getIItemStacks(recipe.getResultStacks());
        // Copies the boxed chance list into a float array of the same length, with index i being
        // the chance of the result at index i.
        this.chances = new float[recipe.getResultChances().size()];
        for (int index = 0; index < chances.length; index++) {
            chances[index] = recipe.getResultChances().get(index);
        }
        // No sound is stored as an empty string, which RecipeScript.sound turns back into null
        // when the recipe is registered.
        this.sound = recipe.getSound() == null ? "" : recipe.getSound().getRegistryName().toString();
    }

    @ZenMethod
    public boolean register() {
        return ZenCuttingBoardRecipes.addRecipeAdvanced(id, inputs, tools, outputs, chances, sound, group);
    }

    @ZenMethod
    public String toCommandString() {
        // Each chance is written with an explicit float cast: 0.5 becomes "0.5 as float".
        String[] probabilities = new String[chances.length];
        for (int index = 0; index < chances.length; index++) {
            probabilities[index] = chances[index] + " as float";
        }

        String results = Arrays.stream(outputs)
            .map(RecipeScript::stack)
            .collect(Collectors.joining(", ", "[", "]"));

        // Every array literal is cast to its declared element type so that the parameter types of
        // the call are given explicitly. Quoted strings go through RecipeScript.quote so that ids,
        // sounds and groups containing quotes stay valid source.
        return "mods.farmersdelight.CuttingBoard.addRecipeAdvanced("
            + RecipeScript.quote(id) + ", "
            + RecipeScript.ingredients(inputs) + " as crafttweaker.item.IIngredient[], "
            + RecipeScript.ingredients(tools) + " as crafttweaker.item.IIngredient[], "
            + results + " as crafttweaker.item.IItemStack[], "
            + "[" + String.join(", ", probabilities) + "] as float[], "
            + RecipeScript.quote(sound) + ", "
            + RecipeScript.quote(group)
            + ");";
    }
}
