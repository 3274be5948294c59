/*
 * Describes one cooking pot recipe and decides whether a set of input stacks fits it. matchSlots
 * first requires exactly as many non-empty inputs as ingredient entries, then gives each entry a
 * distinct input by bipartite matching, so input order never matters. IngredientEntry holds
 * alternatives, a code matcher, an item with metadata or an ore name, tried in that order. The
 * serving container falls back to the result's own container item when no container is defined.
 */
package com.rendario.farmersdelightlegacy.common.recipe;

import com.rendario.farmersdelightlegacy.common.registry.ItemCategories;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * A shapeless cooking pot recipe. Each ingredient entry fills exactly one of the six input slots,
 * so the filled slots must pair off one to one with the entries, in any order.
 */
public final class CookingPotRecipe {
    private final String recipeId;
    private final List<IngredientEntry> ingredients;
    private final ItemStack result;
    private final ItemStack container;
    private final int cookTime;
    private final float experience;
    private final boolean hasContainer;
    private final String group;

    public CookingPotRecipe(String recipeId, List<IngredientEntry> ingredients, ItemStack result, ItemStack container, int cookTime,
            float experience, boolean hasContainer, String group) {
        this.recipeId = recipeId;
        // The copy is wrapped read-only, so getIngredients can hand out the list itself.
        this.ingredients = Collections.unmodifiableList(new ArrayList<>(ingredients));
        this.result = result.func_77946_l();
        // container is copied here, so it must not be null; callers pass an empty stack for none.
        this.container = container.func_77946_l();
        this.cookTime = cookTime;
        this.experience = experience;
        this.hasContainer = hasContainer;
        this.group = group;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public String getGroup() {
        return group;
    }

    public List<IngredientEntry> getIngredients() {
        return ingredients;
    }

    public ItemStack getResultStack() {
        return result.func_77946_l();
    }

    /**
     * The container as the recipe defines it; empty when none is defined.
     */
    public ItemStack getOutputContainer() {
        return container.func_77946_l();
    }

    public boolean hasContainerDefinition() {
        return hasContainer;
    }

    /**
     * The container each serving is taken out with. Without a definition it is the result's own
     * container item, e.g. a bowl for a stew; an explicitly empty one means none is needed.
     */
    public ItemStack getServingContainer() {
        // With no definition, a result whose item leaves a bowl is served in a bowl. With a
        // definition holding an empty stack, an empty stack is returned and no container is
        // needed.
        return hasContainer ? container.func_77946_l() : result.func_77973_b().getContainerItem(result);
    }

    public int getCookTime() {
        return cookTime;
    }

    public float getExperience() {
        return experience;
    }

    public boolean matches(List<ItemStack> inputs) {
        return matchSlots(inputs) != null;
    }

    /**
     * For each ingredient entry, the index of the input it takes, or null when the non-empty
     * inputs cannot be paired one to one with the entries. Found by augmenting paths, so an entry
     * matching many stacks never blocks a narrower one.
     */
    public int[] matchSlots(List<ItemStack> inputs) {
        // Example: two entries with inputs [carrot, empty, potato] give filled 2, so matching goes
        // on; a third non-empty stack would return null here.
        int filled = 0;
        for (ItemStack input : inputs) {
            filled += input.func_190926_b() ? 0 : 1;
        }
        if (filled != ingredients.size()) {
            return null;
        }
        // entryOfInput[i] is the entry that input i is given to, or -1 while it is free. Empty
        // inputs stay -1 because no entry matches an empty stack.
        int[] entryOfInput = new int[inputs.size()];
        Arrays.fill(entryOfInput, -1);
        for (int entry = 0; entry < ingredients.size(); entry++) {
            // Each entry starts with a fresh seen array, so its search may revisit inputs tried by
            // earlier ones. If any entry finds no input, no one-to-one pairing exists.
            if (!assign(entry, inputs, entryOfInput, new boolean[inputs.size()])) {
                return null;
            }
        }
        // Inverts the assignment; at this point every entry holds exactly one input.
        int[] inputOfEntry = new int[ingredients.size()];
        for (int input = 0; input < entryOfInput.length; input++) {
            if (entryOfInput[input] >= 0) {
                inputOfEntry[entryOfInput[input]] = input;
            }
        }
        return inputOfEntry;
    }

    /**
     * Gives entry an unvisited input it matches, moving the entry that already holds that input
     * elsewhere by recursion. Example: entry 0 accepts carrot or potato and took the carrot; entry
     * 1 accepts only carrot, so the carrot passes to entry 1 and entry 0 moves to the potato.
     */
    private boolean assign(int entry, List<ItemStack> inputs, int[] entryOfInput, boolean[] seen) {
        for (int input = 0; input < inputs.size(); input++) {
            if (!seen[input] && ingredients.get(entry).matches(inputs.get(input))) {
                // Marking before the recursion stops the search from cycling back to the same
                // input.
                seen[input] = true;
                if (entryOfInput[input] < 0 || assign(entryOfInput[input], inputs, entryOfInput, seen)) {
                    entryOfInput[input] = entry;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A code-side test for one stack, such as a tool action or a script ingredient.
     */
    @FunctionalInterface
    public interface IngredientStackMatcher {
        boolean matches(ItemStack stack);
    }

    /**
     * One ingredient slot: an item (metadata 32767 for any), an ore dictionary name, a list of
     * alternatives or a stack matcher. What stays behind after use is the stack's container item.
     */
    public static final class IngredientEntry {
        private final Item item;
        private final int metadata;
        private final String oreDictName;
        private final List<IngredientEntry> alternatives;
        private final IngredientStackMatcher stackMatcher;

        private IngredientEntry(Item item, int metadata, String oreDictName, List<IngredientEntry> alternatives,
                IngredientStackMatcher stackMatcher) {
            this.item = item;
            this.metadata = metadata;
            this.oreDictName = oreDictName;
            this.alternatives = alternatives;
            this.stackMatcher = stackMatcher;
        }

        public static IngredientEntry forItem(Item item) {
            // Leaving out the metadata matches every metadata of the item.
            return forItem(item, OreDictionary.WILDCARD_VALUE);
        }

        public static IngredientEntry forItem(Item item, int metadata) {
            // Each factory sets only one of item, ore name, alternatives or matcher. The empty
            // list keeps matches from treating the entry as an alternatives entry.
            return new IngredientEntry(Objects.requireNonNull(item), metadata, null, Collections.emptyList(), null);
        }

        public static IngredientEntry forOreDict(String ore) {
            return new IngredientEntry(null, 0, Objects.requireNonNull(ore), Collections.emptyList(), null);
        }

        public static IngredientEntry forAlternatives(List<IngredientEntry> alternatives) {
            if (alternatives.isEmpty()) {
                // An empty list would fall through matches as if no alternatives were given, with
                // no item, ore name or matcher behind it, so it is refused.
                throw new IllegalArgumentException("An ingredient needs at least one alternative");
            }
            return new IngredientEntry(null, 0, null, Collections.unmodifiableList(new ArrayList<>(alternatives)), null);
        }

        public static IngredientEntry forMatcher(IngredientStackMatcher matcher) {
            return new IngredientEntry(null, 0, null, Collections.emptyList(), Objects.requireNonNull(matcher));
        }

        public Item getItem() {
            return item;
        }

        public int getMetadata() {
            return metadata;
        }

        public String getOreDictName() {
            return oreDictName;
        }

        public List<IngredientEntry> getAlternatives() {
            return alternatives;
        }

        public IngredientStackMatcher getStackMatcher() {
            return stackMatcher;
        }

        /**
         * No entry of this version carries a remainder provider of its own.
         */
        public boolean hasCustomRemainderProvider() {
            return false;
        }

        public boolean matches(ItemStack stack) {
            if (stack.func_190926_b()) {
                return false;
            }
            // Alternatives are tested first, then the matcher, then the item, and the ore name
            // last.
            if (!alternatives.isEmpty()) {
                return alternatives.stream().anyMatch(alternative -> alternative.matches(stack));
            }
            if (stackMatcher != null) {
                return stackMatcher.matches(stack);
            }
            if (item != null) {
                // Example: an entry for metadata 2 accepts only a stack with metadata 2, while the
                // wildcard accepts any.
                return stack.func_77973_b() == item && (metadata == OreDictionary.WILDCARD_VALUE || metadata == stack.func_77960_j());
            }
            // Reached only by ore-name entries; the name is checked through ItemCategories.
            return ItemCategories.contains(oreDictName, stack);
        }

        /**
         * Stacks to show for this entry. A matcher other than a tool action cannot list its
         * stacks and shows none.
         */
        public List<ItemStack> getDisplayStacks() {
            List<ItemStack> stacks = new ArrayList<>();
            if (item != null) {
                // A wildcard item is shown as one stack carrying the wildcard metadata.
                stacks.add(new ItemStack(item, 1, metadata));
            } else if (oreDictName != null) {
                stacks.addAll(OreDictionary.getOres(oreDictName, false));
            } else if (stackMatcher instanceof ToolAction) {
                stacks.addAll(((ToolAction) stackMatcher).getDisplayStacks());
            }
            // Alternatives add their own stacks after the entry's; for an alternatives entry, the
            // entry itself adds none.
            for (IngredientEntry alternative : alternatives) {
                stacks.addAll(alternative.getDisplayStacks());
            }
            return stacks;
        }

        /**
         * What is left in place of one used item of the stack: its item's container item.
         */
        public ItemStack getRemainder(ItemStack stack) {
            // The same rule holds for every entry kind, whatever matched the stack.
            return stack.func_77973_b().getContainerItem(stack);
        }
    }
}
