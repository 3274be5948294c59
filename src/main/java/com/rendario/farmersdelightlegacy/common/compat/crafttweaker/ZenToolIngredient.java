/*
 * Script ingredient that accepts tools through a predicate, either a tool action or an ore
 * dictionary name, instead of a fixed item list. It shows stacks from a supplier and exports as a
 * fixed factory call. Matching and display come from its own fields, not from the IngredientStack
 * state it inherits. CraftTweaker modifiers such as only, marked and the transform methods never
 * change an instance. Each one returns a new instance whose separate conditions ingredient wraps
 * the modifier, while the predicate, display and command are shared. A stack matches only when
 * both the predicate and the conditions accept it, and the instance can be exported only while its
 * conditions are untouched.
 */
package com.rendario.farmersdelightlegacy.common.compat.crafttweaker;

import com.rendario.farmersdelightlegacy.common.recipe.ToolAction;
import com.rendario.farmersdelightlegacy.common.recipe.manager.CuttingBoardRecipeManager;

import crafttweaker.CraftTweakerAPI;
import crafttweaker.annotations.ZenRegister;
import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemCondition;
import crafttweaker.api.item.IItemStack;
import crafttweaker.api.item.IItemTransformer;
import crafttweaker.api.item.IItemTransformerNew;
import crafttweaker.api.item.IngredientAny;
import crafttweaker.api.item.IngredientStack;
import crafttweaker.api.minecraft.CraftTweakerMC;
import crafttweaker.api.player.IPlayer;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenRegister
@ZenClass("mods.farmersdelight.ToolIngredient")
public final class ZenToolIngredient extends IngredientStack {

    private final Predicate<ItemStack> matcher;
    private final Supplier<List<ItemStack>> display;
    private final String command;
    /**
     * Holds the script modifiers. It starts as IngredientAny, and toCommandString compares against
     * that to detect whether anything was added.
     */
    private final IIngredient conditions;

    private ZenToolIngredient(Predicate<ItemStack> matcher, Supplier<List<ItemStack>> display, String command) {
        this(matcher, display, command, IngredientAny.INSTANCE);
    }

    private ZenToolIngredient(Predicate<ItemStack> matcher, Supplier<List<ItemStack>> display, String command,
                              IIngredient conditions) {
        // The parent is given IngredientAny with amount 1, and every behaviour that matters is
        // supplied by the overrides below.
        super(IngredientAny.INSTANCE, 1);
        this.matcher = matcher;
        this.display = display;
        this.command = command;
        this.conditions = conditions;
    }

    /**
     * ToolAction rejects an unknown action with IllegalArgumentException, which is logged for the
     * script author and then rethrown so that the script fails.
     */
    @ZenMethod
    public static IIngredient of(String action) {
        try {
            ToolAction tool = new ToolAction(action);
            return new ZenToolIngredient(tool::matches, tool::getDisplayStacks,
                "mods.farmersdelight.ToolIngredient.of(" + RecipeScript.quote(action) + ")");
        } catch (IllegalArgumentException exception) {
            CraftTweakerAPI.logError(exception.getMessage());
            throw exception;
        }
    }

    @ZenMethod
    public static IIngredient ore(String name) {
        // Null or empty names are rejected before any matcher is built.
        if (name == null || name.isEmpty()) {
            CraftTweakerAPI.logError("Tool ore dictionary name must not be empty");
            throw new IllegalArgumentException("Tool ore dictionary name must not be empty");
        }

        // The name is turned into a single ore token: X becomes "ore:X". Matching uses the
        // matcher's tool check and display uses its stacks.
        CuttingBoardRecipeManager.IngredientMatcher tool =
            CuttingBoardRecipeManager.IngredientMatcher.fromTokens(new String[]{"ore:" + name}, "farmersdelight");
        return new ZenToolIngredient(tool::matchesTool, tool::asStacks,
            "mods.farmersdelight.ToolIngredient.ore(" + RecipeScript.quote(name) + ")");
    }

    @Override
    public boolean matches(IItemStack stack) {
        // The predicate runs first on the converted stack, and the conditions are tested only if
        // the predicate passes.
        return matcher.test(CraftTweakerCompatHelper.stackOf(stack)) && conditions.matches(stack);
    }

    public boolean matchesExact(IItemStack stack) {
        // No stricter test exists, so exact matching accepts the same stacks as matches.
        return matches(stack);
    }

    public List<IItemStack> getItems() {
        // The supplier is called on each request, so the list reflects the current tool or ore
        // data rather than a snapshot.
        return Arrays.asList(CraftTweakerMC.getIItemStacks(display.get()));
    }

    @Override
    public IItemStack[] getItemArray() {
        return getItems().toArray(new IItemStack[0]);
    }

    @Override
    public Object getInternal() {
        // Returns itself, which is why RecipeScript checks for this type before its
        // IngredientStack branch.
        return this;
    }

    @Override
    public String toCommandString() {
        // An instance with conditions has no source form, so exporting it is logged and aborted.
        if (conditions != IngredientAny.INSTANCE) {
            CraftTweakerAPI.logError("Tool ingredient callback conditions cannot be exported as source code");
            throw new IllegalStateException("Tool ingredient callback conditions cannot be exported as source code");
        }
        return command;
    }

    public IIngredient amount(int amount) {
        // A plain IngredientStack is used for the count, and RecipeScript renders it as the tool
        // command multiplied by the amount.
        return new IngredientStack(this, amount);
    }

    @Override
    public IIngredient only(IItemCondition condition) {
        // Only, marked and both transform forms keep the predicate, display and command and just
        // wrap the conditions, so one base tool can take several modifiers.
        return new ZenToolIngredient(matcher, display, command, conditions.only(condition));
    }

    @Override
    public IIngredient marked(String mark) {
        return new ZenToolIngredient(matcher, display, command, conditions.marked(mark));
    }

    /**
     * Marks and transformers are read from and applied through the conditions ingredient, since
     * that is where the modifiers are stored.
     */
    @Override
    public String getMark() {
        return conditions.getMark();
    }

    @Override
    public IIngredient transformNew(IItemTransformerNew transformer) {
        return new ZenToolIngredient(matcher, display, command, conditions.transformNew(transformer));
    }

    @Override
    public IIngredient transform(IItemTransformer transformer) {
        return new ZenToolIngredient(matcher, display, command, conditions.transform(transformer));
    }

    @Override
    public boolean hasTransformers() {
        return conditions.hasTransformers();
    }

    @Override
    public boolean hasNewTransformers() {
        return conditions.hasNewTransformers();
    }

    @Override
    public IItemStack applyTransform(IItemStack stack, IPlayer player) {
        return conditions.applyTransform(stack, player);
    }

    @Override
    public IItemStack applyNewTransform(IItemStack stack) {
        return conditions.applyNewTransform(stack);
    }

    public boolean contains(IIngredient ingredient) {
        IItemStack[] stacks = ingredient.getItemArray();
        // An ingredient that lists no stacks is never contained. Otherwise every stack it lists
        // must pass matches, including the conditions.
        return stacks.length > 0 && Arrays.stream(stacks).allMatch(this::matches);
    }
}
