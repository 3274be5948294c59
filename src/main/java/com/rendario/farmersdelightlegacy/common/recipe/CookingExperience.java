/*
 * Accumulates how many times each cooking-pot recipe was completed, plus one stored float of
 * experience, and turns that credit into whole experience points when claimed. claim looks up each
 * counted recipe id among the manager's current recipes, multiplies its experience by the count,
 * rounds each sum randomly, then clears all credit so nothing pays twice. writeToNBT and
 * readFromNBT keep the counts under RecipesUsed and the float under StoredExperience.
 */
package com.rendario.farmersdelightlegacy.common.recipe;

import com.rendario.farmersdelightlegacy.FarmersDelightLegacy;
import com.rendario.farmersdelightlegacy.common.recipe.manager.CookingPotRecipeManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Tracks completed cooking-pot crafts and pays their total experience once.
 */
public final class CookingExperience
{
	private final Map<String, Integer> recipesUsed = new LinkedHashMap<>();
	private float legacyExperience;

	public void record(CookingPotRecipe recipe)
	{
		// Each call adds one use under the recipe's id; the first use starts the count at 1.
		this.recipesUsed.merge(recipe.getRecipeId(), 1, Integer::sum);
	}

	/**
	 * Calculates the integer experience to spawn and clears all stored credit.
	 */
	public int claim(Random random)
	{
		Map<String, CookingPotRecipe> recipes = new LinkedHashMap<>();
		for (CookingPotRecipe recipe : CookingPotRecipeManager.getRecipes())
		{
			recipes.put(recipe.getRecipeId(), recipe);
		}

		int total = roundExperience(this.legacyExperience, random);
		for (Map.Entry<String, Integer> entry : this.recipesUsed.entrySet())
		{
			CookingPotRecipe recipe = recipes.get(entry.getKey());
			// An id no longer among the manager's recipes earns nothing, yet its count is still
			// dropped by clear below.
			if (recipe == null)
			{
				FarmersDelightLegacy.LOGGER.warn("Cannot award cooking experience for removed recipe {}", entry.getKey());
				continue;
			}
			// Rounding happens per recipe after multiplying, so three uses of a 0.35 recipe give
			// about 1.05: 1 point, plus a second one about 5% of the time.
			total += roundExperience(entry.getValue() * recipe.getExperience(), random);
		}

		clear();
		return total;
	}

	// Rounds down, then adds one with a probability equal to the fractional part.
	private static int roundExperience(float amount, Random random)
	{
		int whole = (int) Math.floor(amount);
		return whole + (random.nextFloat() < amount - whole ? 1 : 0);
	}

	public void clear()
	{
		this.recipesUsed.clear();
		this.legacyExperience = 0.0F;
	}

	public void writeToNBT(NBTTagCompound tag)
	{
		NBTTagCompound recipes = new NBTTagCompound();
		this.recipesUsed.forEach(recipes::func_74768_a);
		tag.func_74782_a("RecipesUsed", recipes);
		tag.func_74776_a("StoredExperience", this.legacyExperience);
	}

	public void readFromNBT(NBTTagCompound tag)
	{
		clear();
		NBTTagCompound recipes = tag.func_74775_l("RecipesUsed");
		for (String id : recipes.func_150296_c())
		{
			this.recipesUsed.put(id, recipes.func_74762_e(id));
		}
		this.legacyExperience = tag.func_74760_g("StoredExperience");
	}
}
