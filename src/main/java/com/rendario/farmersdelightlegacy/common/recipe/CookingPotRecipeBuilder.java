/*
 * Assembles a cooking-pot recipe through chained calls, each setter returning the builder, and
 * turns it into a CookingPotRecipe or a JSON object. The constructor fixes result, time and
 * experience; ingredient calls fill up to six slots; container, group and namespace are optional.
 * build checks that at least one slot is filled, and save builds first, so the same check guards
 * the JSON, which it then passes to the consumer with the recipe id.
 */
package com.rendario.farmersdelightlegacy.common.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.BiConsumer;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public final class CookingPotRecipeBuilder
{
	private final List<CookingPotRecipe.IngredientEntry> ingredients = new ArrayList<>();
	private final ItemStack result;
	private final int cookingTime;
	private final float experience;
	private ItemStack container = ItemStack.field_190927_a;
	/**
	 * Kept apart from container so an explicitly set container is written by save even when that
	 * stack is empty, as an empty JSON object.
	 */
	private boolean hasContainer;
	/**
	 * Null until set; save without an id then uses the result's registry namespace instead.
	 */
	private String namespace;
	private String group = "";

	public CookingPotRecipeBuilder(ItemStack result, int cookingTime, float experience)
	{
		// Per the message, the result must hold 1 to 64 items, time must be above zero and
		// experience finite and not negative, so NaN fails as well.
		if (result.func_190926_b() || result.func_190916_E() > 64 || cookingTime <= 0 || !Float.isFinite(experience) || experience < 0.0F)
		{
			throw new IllegalArgumentException("Cooking recipe requires an output of 1 to 64, positive time and nonnegative finite experience");
		}
		this.result = result.func_77946_l();
		this.cookingTime = cookingTime;
		this.experience = experience;
	}

	public static CookingPotRecipeBuilder cookingPotRecipe(Item result, int count, int time, float experience)
	{
		return new CookingPotRecipeBuilder(new ItemStack(result, count), time, experience);
	}

	public static CookingPotRecipeBuilder cookingPotRecipe(Item result, int count, int time, float experience, Item container)
	{
		return cookingPotRecipe(result, count, time, experience).container(new ItemStack(container));
	}

	public CookingPotRecipeBuilder addIngredient(Item item)
	{
		return addIngredient(item, 1);
	}

	public CookingPotRecipeBuilder addIngredient(Item item, int quantity)
	{
		return addIngredient(CookingPotRecipe.IngredientEntry.forItem(item), quantity);
	}

	public CookingPotRecipeBuilder addIngredient(CookingPotRecipe.IngredientEntry ingredient)
	{
		return addIngredient(ingredient, 1);
	}

	public CookingPotRecipeBuilder addIngredient(CookingPotRecipe.IngredientEntry ingredient, int quantity)
	{
		Objects.requireNonNull(ingredient);
		// The limit counts slots already filled: with four taken, quantity 2 passes and 3 throws,
		// and quantity 0 always throws.
		if (quantity < 1 || quantity > 6 - this.ingredients.size())
		{
			throw new IllegalArgumentException("Cooking recipes require 1 to 6 occupied ingredient slots");
		}
		// Each unit of quantity takes its own slot holding the same entry, and save writes each
		// one separately.
		for (int i = 0; i < quantity; i++)
		{
			this.ingredients.add(ingredient);
		}
		return this;
	}

	public CookingPotRecipeBuilder addOreIngredient(String ore)
	{
		return addIngredient(CookingPotRecipe.IngredientEntry.forOreDict(ore));
	}

	public CookingPotRecipeBuilder addAlternatives(CookingPotRecipe.IngredientEntry... alternatives)
	{
		return addIngredient(CookingPotRecipe.IngredientEntry.forAlternatives(Arrays.asList(alternatives)));
	}

	public CookingPotRecipeBuilder container(ItemStack container)
	{
		this.container = container.func_77946_l();
		this.hasContainer = true;
		return this;
	}

	public CookingPotRecipeBuilder group(String group)
	{
		this.group = Objects.requireNonNull(group);
		return this;
	}

	public CookingPotRecipeBuilder setNamespace(String namespace)
	{
		this.namespace = Objects.requireNonNull(namespace);
		return this;
	}

	public Item getResult()
	{
		return this.result.func_77973_b();
	}

	public CookingPotRecipe build(ResourceLocation id)
	{
		if (this.ingredients.isEmpty())
		{
			throw new IllegalStateException("Cooking recipe has no ingredients");
		}
		return new CookingPotRecipe(id.toString(), this.ingredients, this.result, this.container,
				this.cookingTime, this.experience, this.hasContainer, this.group);
	}

	public void save(BiConsumer<ResourceLocation, JsonObject> output, ResourceLocation id)
	{
		CookingPotRecipe recipe = build(id);
		JsonObject json = new JsonObject();
		JsonArray inputs = new JsonArray();
		for (CookingPotRecipe.IngredientEntry ingredient : recipe.getIngredients())
		{
			inputs.add(RecipeJson.ingredient(ingredient));
		}
		json.add("ingredients", inputs);
		json.add("result", RecipeJson.stack(this.result));
		if (this.hasContainer)
		{
			json.add("container", this.container.func_190926_b() ? new JsonObject() : RecipeJson.stack(this.container));
		}
		json.addProperty("cookingtime", this.cookingTime);
		json.addProperty("experience", this.experience);
		json.addProperty("group", this.group);
		output.accept(id, json);
	}

	public void save(BiConsumer<ResourceLocation, JsonObject> output)
	{
		// The id's path is cooking/ followed by the result's registry path; the result item must
		// have a registry name or this throws.
		ResourceLocation resultId = Objects.requireNonNull(this.result.func_77973_b().getRegistryName());
		save(output, new ResourceLocation(
				this.namespace != null ? this.namespace : resultId.func_110624_b(),
				"cooking/" + resultId.func_110623_a()));
	}

	public void saveToFD(BiConsumer<ResourceLocation, JsonObject> output)
	{
		// This sets the namespace on the builder itself, so later save calls without an id keep
		// farmersdelight.
		setNamespace("farmersdelight").save(output);
	}
}
