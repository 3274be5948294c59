/*
 * Cooks on the server each tick while the block below heats the pot. It matches the six ingredient
 * slots against a recipe, counts cookTime up to the recipe's time, then adds the result to the
 * meal slot and uses one item from each matched ingredient. Every tick the meal then moves toward
 * the output slot, using up a container from the container slot when the meal needs one.
 * mealContainer travels with the meal through world saves, client packets and the pot item's
 * BlockEntityTag, so a picked-up pot keeps both. Experience builds up in a CookingExperience until
 * dropExperience pays it out as orbs.
 */
package com.rendario.farmersdelightlegacy.common.tile;

import com.rendario.farmersdelightlegacy.common.block.BlockCookingPot;
import com.rendario.farmersdelightlegacy.common.inventory.CookingPotItemHandler;
import com.rendario.farmersdelightlegacy.common.item.ItemCookingPot;
import com.rendario.farmersdelightlegacy.common.recipe.CookingExperience;
import com.rendario.farmersdelightlegacy.common.recipe.CookingPotRecipe;
import com.rendario.farmersdelightlegacy.common.recipe.manager.CookingPotRecipeManager;
import com.rendario.farmersdelightlegacy.common.util.HeatSourceHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Six ingredient slots cook into the meal slot while the pot is heated. Servings leave the meal
 * slot one at a time: into the output slot, paired with a container from the container slot, or
 * straight into a clicking player's container. Automation reaches the ingredients from above and
 * the container and output slots from the other sides.
 */
public class TileEntityCookingPot extends TileEntity implements ISidedInventory, ITickable {
    /**
     * Slot layout: 0 to 5 are ingredients, 6 the meal, 7 containers and 8 the output. The same
     * numbers are written as the "Slot" byte in NBT, so changing them breaks saved pots and pot
     * items.
     */
    public static final int MEAL_SLOT = 6;
    public static final int CONTAINER_SLOT = 7;
    public static final int OUTPUT_SLOT = 8;
    private static final int[] INGREDIENT_SLOTS = {0, 1, 2, 3, 4, 5};
    private static final int[] SIDE_SLOTS = {CONTAINER_SLOT, OUTPUT_SLOT};

    /**
     * Nine slots, one per index above; a free slot always holds the empty stack, never null.
     */
    private final NonNullList<ItemStack> items = NonNullList.func_191197_a(9, ItemStack.field_190927_a);
    /**
     * What each serving of the current meal is taken out with; empty when it needs nothing.
     */
    private ItemStack mealContainer = ItemStack.field_190927_a;
    /**
     * Both are in ticks and reach a container screen as fields 0 and 1.
     */
    private int cookTime;
    private int cookTimeTotal;
    private final CookingExperience experience = new CookingExperience();
    // One handler per side, the last one for no side
    private final CookingPotItemHandler[] handlers = new CookingPotItemHandler[7];

    @Override
    public void func_73660_a() {
        // Clients only show the pot; cooking, moving servings and block-state changes happen on
        // the server alone.
        if (field_145850_b == null || field_145850_b.field_72995_K) {
            return;
        }
        // The SUPPORT block state is brought in line with the block below before any cooking runs.
        updateSupportState();
        int lastCookTime = cookTime;
        boolean changed = false;
        // A cold pot never looks up a recipe, so it goes to the decay branch even when its
        // ingredients match.
        CookingPotRecipe recipe = isHeated() ? CookingPotRecipeManager.findRecipe(getIngredients()) : null;
        if (recipe != null && canCook(recipe)) {
            // The total is taken from the current recipe every tick, and progress carries over
            // when the recipe changes. If cookTime is 150 and the new recipe needs 100, the next
            // tick makes it 151, which is at least 100, so it finishes at once.
            cookTimeTotal = recipe.getCookTime();
            if (++cookTime >= cookTimeTotal) {
                finishCooking(recipe);
                changed = true;
            }
        } else if (cookTime > 0) {
            // Progress falls back two ticks per tick while the pot is cold or the recipe is gone.
            cookTime = Math.max(0, cookTime - 2);
        }
        // Runs whether or not anything cooked this tick, so a waiting meal moves out as soon as a
        // container or room in the output appears.
        changed |= moveMealToOutput();
        if (changed) {
            // The overridden markDirty, which also sends the new inventory to clients.
            this.func_70296_d();
        } else if (cookTime != lastCookTime) {
            // Progress alone is saved but not sent to clients.
            super.func_70296_d();
        }
    }

    private List<ItemStack> getIngredients() {
        // A new list over the same stack objects in slots 0 to 5. The stacks are not copied, and
        // positions 0 to 5 in the list are the slot numbers that matchSlots returns.
        return new ArrayList<>(items.subList(0, MEAL_SLOT));
    }

    /**
     * The result must join the meal already cooked: same item, tag and container, and room in
     * the stack.
     */
    private boolean canCook(CookingPotRecipe recipe) {
        ItemStack result = recipe.getResultStack();
        ItemStack meal = items.get(MEAL_SLOT);
        // A recipe with an empty result never starts.
        if (result.func_190926_b()) {
            return false;
        }
        if (meal.func_190926_b()) {
            // An empty meal slot takes any result, whatever container it needs.
            return true;
        }
        ItemStack container = recipe.getServingContainer();
        return ItemHandlerHelper.canItemStacksStack(meal, result) && sameContainer(container, mealContainer)
                && meal.func_190916_E() + result.func_190916_E() <= Math.min(meal.func_77976_d(), this.func_70297_j_());
    }

    private static boolean sameContainer(ItemStack a, ItemStack b) {
        // Two empty containers count as the same; otherwise the two stacks are compared with
        // ItemStack.func_179545_c.
        return a.func_190926_b() ? b.func_190926_b() : ItemStack.func_179545_c(a, b);
    }

    /**
     * Adds the result to the meal and uses one item from each ingredient slot. What an ingredient
     * leaves behind, such as an empty bucket, is thrown out of the pot's left side.
     */
    private void finishCooking(CookingPotRecipe recipe) {
        // Progress resets first, so the next batch starts from zero.
        cookTime = 0;
        ItemStack meal = items.get(MEAL_SLOT);
        if (meal.func_190926_b()) {
            items.set(MEAL_SLOT, recipe.getResultStack());
        } else {
            meal.func_190917_f(recipe.getResultStack().func_190916_E());
        }
        // Taken from the latest recipe. canCook already required it to equal the stored container
        // whenever a meal was present.
        mealContainer = recipe.getServingContainer();
        experience.record(recipe);

        // slots[entry] is the slot that matched the recipe's ingredient at position entry. Each
        // remainder is worked out before that slot shrinks, so it sees the stack as it was used.
        int[] slots = recipe.matchSlots(getIngredients());
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        // The facing rotated by func_176735_f gives the throw direction; a non-pot block here
        // falls back to NORTH.
        EnumFacing side = state.func_177230_c() instanceof BlockCookingPot
                ? state.func_177229_b(BlockCookingPot.FACING).func_176735_f() : EnumFacing.NORTH;
        for (int entry = 0; entry < slots.length; entry++) {
            ItemStack used = items.get(slots[entry]);
            ItemStack remainder = recipe.getIngredients().get(entry).getRemainder(used);
            used.func_190918_g(1);
            if (used.func_190926_b()) {
                // A slot that runs out is set back to the empty stack.
                items.set(slots[entry], ItemStack.field_190927_a);
            }
            if (!remainder.func_190926_b()) {
                // The leftover appears 0.7 above the base and a quarter block from the centre
                // toward that side. For a west side, x is centre minus 0.25 with an x speed of
                // -0.08 and z unchanged.
                EntityItem drop = new EntityItem(field_145850_b, field_174879_c.func_177958_n() + 0.5 + side.func_82601_c() * 0.25,
                        field_174879_c.func_177956_o() + 0.7, field_174879_c.func_177952_p() + 0.5 + side.func_82599_e() * 0.25, remainder);
                drop.field_70159_w = side.func_82601_c() * 0.08;
                drop.field_70181_x = 0.25;
                drop.field_70179_y = side.func_82599_e() * 0.08;
                field_145850_b.func_72838_d(drop);
            }
        }
    }

    /**
     * A meal that needs no container moves to the output as a whole stack; otherwise one serving
     * moves per tick, using up one container from the container slot.
     */
    private boolean moveMealToOutput() {
        ItemStack meal = items.get(MEAL_SLOT);
        ItemStack output = items.get(OUTPUT_SLOT);
        // Nothing moves when there is no meal, or when the output holds something the meal cannot
        // stack with.
        if (meal.func_190926_b() || !output.func_190926_b() && !ItemHandlerHelper.canItemStacksStack(output, meal)) {
            return false;
        }
        // With a stack size of 64 and 10 already in the output, room is 54; a meal of 3 moves all
        // 3 when no container is needed.
        int room = Math.min(meal.func_77976_d(), this.func_70297_j_()) - output.func_190916_E();
        int moved = Math.min(room, meal.func_190916_E());
        if (!mealContainer.func_190926_b()) {
            // A meal that needs a container waits here until a matching one is in the container
            // slot.
            if (!isContainerValid(items.get(CONTAINER_SLOT))) {
                return false;
            }
            moved = Math.min(moved, 1);
            // A full output leaves moved at 0, so no container is used up without a serving to go
            // with it.
            if (moved > 0) {
                items.get(CONTAINER_SLOT).func_190918_g(1);
            }
        }
        if (moved <= 0) {
            return false;
        }
        // Splits the serving off the meal stack; the meal slot is left holding whatever remains.
        ItemStack serving = meal.func_77979_a(moved);
        if (output.func_190926_b()) {
            items.set(OUTPUT_SLOT, serving);
        } else {
            output.func_190917_f(moved);
        }
        return true;
    }

    private boolean isContainerValid(ItemStack stack) {
        // Always false for a meal that needs no container, so such a meal can never be served by
        // hand or through the container slot.
        return !stack.func_190926_b() && !mealContainer.func_190926_b() && ItemStack.func_179545_c(mealContainer, stack);
    }

    /**
     * Serves one portion into the held container, which loses one item. Returns the serving, or an
     * empty stack when there is no meal or the held item is not its container.
     */
    public ItemStack useHeldItemOnMeal(ItemStack held) {
        // The held stack is changed in place: on success its count drops by one.
        ItemStack meal = items.get(MEAL_SLOT);
        if (meal.func_190926_b() || !isContainerValid(held)) {
            return ItemStack.field_190927_a;
        }
        held.func_190918_g(1);
        ItemStack serving = meal.func_77979_a(1);
        // Syncs clients so the smaller meal shows at once.
        this.func_70296_d();
        return serving;
    }

    /**
     * Pays the stored cooking experience to a player who took count servings.
     */
    public void awardExperience(EntityPlayer player, int count) {
        // Any count above zero pays out all stored experience. The size of count does not change
        // the amount.
        if (count > 0) {
            // The orbs appear half a block above the player's feet.
            dropExperience(player.field_70165_t, player.field_70163_u + 0.5, player.field_70161_v);
        }
    }

    /**
     * Spawns the stored cooking experience as orbs at the given point and clears it.
     */
    public void dropExperience(double x, double y, double z) {
        // Called on a client, this does nothing and the experience stays stored.
        if (field_145850_b == null || field_145850_b.field_72995_K) {
            return;
        }
        int total = experience.claim(field_145850_b.field_73012_v);
        // Each pass spawns one orb of the size EntityXPOrb.func_70527_a picks for the remaining
        // total and subtracts it, until nothing is left.
        while (total > 0) {
            int orb = EntityXPOrb.func_70527_a(total);
            total -= orb;
            field_145850_b.func_72838_d(new EntityXPOrb(field_145850_b, x, y, z, orb));
        }
        // Only marks the pot for saving; stored experience is not shown, so no client update is
        // sent.
        super.func_70296_d();
    }

    public boolean isHeated() {
        return HeatSourceHelper.isCookwareHeated(field_145850_b, field_174879_c);
    }

    /**
     * What each serving of the meal is taken out with; empty when it needs nothing.
     */
    public ItemStack getMealContainer() {
        return mealContainer;
    }

    public boolean hasCookedMeal() {
        return !items.get(MEAL_SLOT).func_190926_b();
    }

    public boolean isCompletelyEmpty() {
        // Checks all nine slots, the meal included.
        return items.stream().allMatch(ItemStack::func_190926_b);
    }

    /**
     * Copies of every stack the broken pot spills, which is all but the meal.
     */
    public List<ItemStack> getDroppableInventoryWithoutMeal() {
        List<ItemStack> drops = new ArrayList<>();
        for (int slot = 0; slot < items.size(); slot++) {
            if (slot != MEAL_SLOT && !items.get(slot).func_190926_b()) {
                // The stacks are copied, so later changes to the pot's own slots do not reach the
                // drops.
                drops.add(items.get(slot).func_77946_l());
            }
        }
        return drops;
    }

    /**
     * Stores the meal and its container in the item's tile data. A pot without a meal leaves the
     * item plain.
     */
    public void writeToItem(ItemStack stack) {
        writeMealToItem(stack, items.get(MEAL_SLOT), mealContainer);
    }

    private static void writeMealToItem(ItemStack stack, ItemStack meal, ItemStack container) {
        // Reuses the item's existing tag, so its other data is kept.
        NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
        if (meal.func_190926_b()) {
            tag.func_82580_o("BlockEntityTag");
        } else {
            NBTTagCompound data = new NBTTagCompound();
            NBTTagList list = new NBTTagList();
            NBTTagCompound entry = meal.func_77955_b(new NBTTagCompound());
            entry.func_74774_a("Slot", (byte) MEAL_SLOT);
            list.func_74742_a(entry);
            data.func_74782_a("Items", list);
            // An empty compound is written for "no container" so that readMealContainer can tell
            // it apart from a missing tag, which it treats as "infer one".
            data.func_74782_a("MealContainer", container.func_190926_b() ? new NBTTagCompound() : container.func_77955_b(new NBTTagCompound()));
            tag.func_74782_a("BlockEntityTag", data);
        }
        // A tag left empty is stored as null, so the pot stays a plain item.
        stack.func_77982_d(tag.func_82582_d() ? null : tag);
    }

    /**
     * The meal kept in a pot item's tile data, or an empty stack.
     */
    public static ItemStack getMealFromItem(ItemStack cookingPot) {
        NBTTagCompound tag = cookingPot.func_77978_p();
        // With no tag, or no BlockEntityTag or Items inside it, the list is empty and the result
        // is an empty stack. 10 is the NBT compound type.
        NBTTagList list = tag == null ? new NBTTagList() : tag.func_74775_l("BlockEntityTag").func_150295_c("Items", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            // Only the entry for slot 6 is read; any other slot entries are ignored.
            if (list.func_150305_b(i).func_74771_c("Slot") == MEAL_SLOT) {
                return new ItemStack(list.func_150305_b(i));
            }
        }
        return ItemStack.field_190927_a;
    }

    /**
     * A single pot item like the given one, holding one serving less; the last serving leaves a
     * plain pot.
     */
    public static ItemStack consumeServingFromItem(ItemStack cookingPot) {
        ItemStack pot = cookingPot.func_77946_l();
        // Only one pot is returned even when the given stack holds several.
        pot.func_190920_e(1);
        ItemStack meal = getMealFromItem(pot);
        if (!meal.func_190926_b()) {
            // The container is found while the meal still has its full count.
            ItemStack container = ItemCookingPot.inferContainer(pot, meal);
            // A meal of 1 drops to 0 and becomes empty, so writeMealToItem removes BlockEntityTag
            // and a plain pot remains.
            meal.func_190918_g(1);
            writeMealToItem(pot, meal, container);
        }
        return pot;
    }

    private void updateSupportState() {
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        if (state.func_177230_c() instanceof BlockCookingPot) {
            boolean support = HeatSourceHelper.hasVisualSupportForCookware(field_145850_b, field_174879_c);
            // The block is rewritten only when the value changes. Flag 3 makes the change reach
            // neighbours and clients.
            if (state.func_177229_b(BlockCookingPot.SUPPORT) != support) {
                field_145850_b.func_180501_a(field_174879_c, state.func_177226_a(BlockCookingPot.SUPPORT, support), 3);
            }
        }
    }

    @Override
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        // Replaced only when the block itself changes, so heat appearing or going below (SUPPORT)
        // keeps the meal, the ingredients and the progress.
        return oldState.func_177230_c() != newState.func_177230_c();
    }

    /**
     * The item handler is offered on every side, and with no side.
     */
    @Override public boolean hasCapability(Capability<?> capability, EnumFacing facing) { return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY || super.hasCapability(capability, facing); }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            // The side's index 0 to 5 picks a handler; null uses slot 6. Each handler is made on
            // first request and reused after that.
            int index = facing == null ? 6 : facing.func_176745_a();
            if (handlers[index] == null) {
                handlers[index] = new CookingPotItemHandler(this, facing);
            }
            return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(handlers[index]);
        }
        return super.getCapability(capability, facing);
    }

    @Override public int func_70302_i_() { return items.size(); }

    @Override public boolean func_191420_l() { return isCompletelyEmpty(); }

    /**
     * An index out of range gives the empty stack instead of throwing.
     */
    @Override public ItemStack func_70301_a(int index) { return index >= 0 && index < items.size() ? items.get(index) : ItemStack.field_190927_a; }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = func_70301_a(index);
        // Asking for zero or fewer items takes nothing and leaves the pot unchanged.
        if (stack.func_190926_b() || count <= 0) {
            return ItemStack.field_190927_a;
        }
        ItemStack taken = stack.func_77979_a(count);
        if (stack.func_190926_b()) {
            items.set(index, ItemStack.field_190927_a);
        }
        this.func_70296_d();
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = func_70301_a(index);
        if (!stack.func_190926_b()) {
            items.set(index, ItemStack.field_190927_a);
            this.func_70296_d();
        }
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        // The given stack itself is cut down to 64 before it is stored.
        if (!stack.func_190926_b() && stack.func_190916_E() > this.func_70297_j_()) {
            stack.func_190920_e(this.func_70297_j_());
        }
        items.set(index, stack);
        this.func_70296_d();
    }

    @Override public int func_70297_j_() { return 64; }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // 64 is the squared distance, so a player must be within 8 blocks of the pot's centre.
        return field_145850_b != null && field_145850_b.func_175625_s(field_174879_c) == this
                && player.func_70092_e(field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 0.5D, field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
    }

    @Override public void func_174889_b(EntityPlayer player) { }

    @Override public void func_174886_c(EntityPlayer player) { }

    /**
     * Nothing may be put into the meal or output slots; they only fill by cooking.
     */
    @Override public boolean func_94041_b(int index, ItemStack stack) { return index >= 0 && index < MEAL_SLOT || index == CONTAINER_SLOT; }

    /**
     * Field 0 is the cooking progress and field 1 the time the current recipe needs, in ticks.
     */
    @Override public int func_174887_a_(int id) { return id == 0 ? cookTime : id == 1 ? cookTimeTotal : 0; }

    @Override
    public void func_174885_b(int id, int value) {
        // Lets a client container screen set the values read from fields 0 and 1; other ids are
        // ignored.
        if (id == 0) {
            cookTime = value;
        } else if (id == 1) {
            cookTimeTotal = value;
        }
    }

    @Override public int func_174890_g() { return 2; }

    @Override
    public void func_174888_l() {
        // Empties every slot, the meal included.
        for (int i = 0; i < items.size(); i++) {
            items.set(i, ItemStack.field_190927_a);
        }
        this.func_70296_d();
    }

    @Override public String func_70005_c_() { return "container.farmersdelight.cooking_pot"; }

    @Override public boolean func_145818_k_() { return false; }

    @Override public ITextComponent func_145748_c_() { return new TextComponentTranslation(this.func_70005_c_()); }

    /**
     * From above, the six ingredient slots; from any other side, the container and output slots.
     */
    @Override public int[] func_180463_a(EnumFacing side) { return side == EnumFacing.UP ? INGREDIENT_SLOTS : SIDE_SLOTS; }

    /**
     * From above (or no side) only the ingredient slots take items; from any other side only the
     * container slot does.
     */
    @Override
    public boolean func_180462_a(int index, ItemStack stack, EnumFacing direction) {
        boolean top = direction == null || direction == EnumFacing.UP;
        return (top ? index >= 0 && index < MEAL_SLOT : index == CONTAINER_SLOT) && this.func_94041_b(index, stack);
    }

    /**
     * From above (or no side) the ingredients come back out; from any other side only the output.
     */
    @Override
    public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction) {
        boolean top = direction == null || direction == EnumFacing.UP;
        return top ? index >= 0 && index < MEAL_SLOT : index == OUTPUT_SLOT;
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        NBTTagList list = new NBTTagList();
        // Only slots holding something are saved, each tagged with its slot number.
        for (int slot = 0; slot < items.size(); slot++) {
            if (!items.get(slot).func_190926_b()) {
                NBTTagCompound entry = items.get(slot).func_77955_b(new NBTTagCompound());
                entry.func_74774_a("Slot", (byte) slot);
                list.func_74742_a(entry);
            }
        }
        compound.func_74782_a("Items", list);
        // Kept only with a meal, so a pot placed from an item without one infers the container.
        if (hasCookedMeal()) {
            compound.func_74782_a("MealContainer", mealContainer.func_190926_b() ? new NBTTagCompound() : mealContainer.func_77955_b(new NBTTagCompound()));
        }
        compound.func_74768_a("CookTime", cookTime);
        compound.func_74768_a("CookTimeTotal", cookTimeTotal);
        // The experience's data goes into the same compound as the slots.
        experience.writeToNBT(compound);
        return compound;
    }

    /**
     * The container stored beside the meal: an empty tag means none, and with no tag the meal's
     * recipe or item names it.
     */
    public static ItemStack readMealContainer(NBTTagCompound compound, ItemStack meal) {
        NBTTagCompound container = compound.func_74775_l("MealContainer");
        // func_74775_l gives an empty compound when the key is missing, so the explicit presence
        // check is what keeps "stored as none" apart from "not stored".
        return compound.func_150297_b("MealContainer", 10)
                ? container.func_82582_d() ? ItemStack.field_190927_a : new ItemStack(container)
                : CookingPotRecipeManager.getServingContainer(meal);
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // Every slot is cleared first, so slots missing from the tag end up empty and no longer
        // keep old stacks.
        for (int i = 0; i < items.size(); i++) {
            items.set(i, ItemStack.field_190927_a);
        }
        NBTTagList list = compound.func_150295_c("Items", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            // The & 255 reads the slot byte as unsigned, 0 to 255; values past 8 are skipped.
            int slot = list.func_150305_b(i).func_74771_c("Slot") & 255;
            if (slot < items.size()) {
                items.set(slot, new ItemStack(list.func_150305_b(i)));
            }
        }
        // This must come after the slots are loaded, because inferring the container looks at the
        // meal slot.
        mealContainer = readMealContainer(compound, items.get(MEAL_SLOT));
        cookTime = compound.func_74762_e("CookTime");
        cookTimeTotal = compound.func_74762_e("CookTimeTotal");
        experience.readFromNBT(compound);
    }

    /**
     * Clients get the full saved state, slots and progress included.
     */
    @Override public NBTTagCompound func_189517_E_() { return func_189515_b(new NBTTagCompound()); }

    @Override public SPacketUpdateTileEntity func_189518_D_() { return new SPacketUpdateTileEntity(field_174879_c, 0, func_189517_E_()); }

    /**
     * A received packet is read like a full load, replacing the client's slots and mealContainer.
     */
    @Override public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) { this.func_145839_a(pkt.func_148857_g()); }

    /**
     * Inventory changes also reach clients, which show the meal, and comparators.
     */
    @Override
    public void func_70296_d() {
        super.func_70296_d();
        if (field_145850_b != null) {
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            // Flag 3 sends the block to clients again, which carries the new inventory in the
            // update packet.
            field_145850_b.func_184138_a(field_174879_c, state, state, 3);
            field_145850_b.func_175666_e(field_174879_c, state.func_177230_c());
        }
    }
}
