/*
 * Script-visible, editable copy of one cooking pot recipe. The constructor copies every value from
 * a CookingPotRecipe into public properties that scripts may change. register then passes the
 * current values to ZenCookingPotRecipes.addRecipeAdvanced, and toCommandString renders the same
 * values as a source call in the same argument order.
 */
package com.rendario.farmersdelightlegacy.common.compat.crafttweaker;

import com.rendario.farmersdelightlegacy.common.recipe.CookingPotRecipe;

import crafttweaker.annotations.ZenRegister;
import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemStack;
import crafttweaker.api.minecraft.CraftTweakerMC;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;
import stanhebben.zenscript.annotations.ZenProperty;

@ZenRegister
@ZenClass("mods.farmersdelight.CookingRecipe")
public final class ZenCookingRecipe {

    @ZenProperty
    public String id;
    @ZenProperty
    public String group;
    @ZenProperty
    public IIngredient[] inputs;
    @ZenProperty
    public IItemStack output;
    @ZenProperty
    public IItemStack container;
    @ZenProperty
    public int cookingTime;
    @ZenProperty
    public float experience;
    @ZenProperty
    public boolean hasContainerDefinition;

    ZenCookingRecipe(CookingPotRecipe recipe) {
        this.id = recipe.getRecipeId();
        this.group = recipe.getGroup();
        // Each ingredient goes through RecipeScript.ingredient, which throws for an entry with no
        // CraftTweaker form, so such a recipe cannot be wrapped at all.
        this.inputs = recipe.getIngredients().stream().map(RecipeScript::ingredient).toArray(IIngredient[]::new);
        this.output = CraftTweakerMC.getIItemStack(recipe.getResultStack());
        this.container = CraftTweakerMC.getIItemStack(recipe.getOutputContainer());
        this.cookingTime = recipe.getCookTime();
        this.experience = recipe.getExperience();
        this.hasContainerDefinition = recipe.hasContainerDefinition();
    }

    @ZenMethod
    public boolean register() {
        // Uses the property values as they stand when this is called, so edits made by a script
        // after construction take effect here.
        return ZenCookingPotRecipes.addRecipeAdvanced(
            id, inputs, output, container, cookingTime, experience, hasContainerDefinition, group);
    }

    @ZenMethod
    public String toCommandString() {
        // Experience gets an explicit "as float" so that, for example, 0.35 is passed as a float.
        // The argument order must stay identical to the one register uses so that the exported
        // script recreates the same recipe.
        return "mods.farmersdelight.CookingPot.addRecipeAdvanced("
            + RecipeScript.quote(id) + ", "
            + RecipeScript.ingredients(inputs) + ", "
            + RecipeScript.stack(output) + ", "
            + RecipeScript.stack(container) + ", "
            + cookingTime + ", "
            + experience + " as float, "
            + hasContainerDefinition + ", "
            + RecipeScript.quote(group)
            + ");";
    }
}
