/*
 * Holds one stack of cookable items on a skillet block, counts ticks while the block is heated,
 * and drops one cooked result per finished item. Each tick runs only on the server. It first syncs
 * the SUPPORT property, then either ejects the stored item when the block holds water, advances
 * the cooking timer when heated, or cools the timer down. The cooking time depends on both the
 * recipe and the enchantment level read from the stored skillet item. Any change to the stack, the
 * skillet or the timers goes through the dirty-marking override, which also re-notifies the block
 * so the full NBT written here reaches clients.
 */
package com.rendario.farmersdelightlegacy.common.tile;

import com.rendario.farmersdelightlegacy.common.block.BlockSkillet;
import com.rendario.farmersdelightlegacy.common.compat.FluidloggingCompat;
import com.rendario.farmersdelightlegacy.common.recipe.CampfireCookingRecipe;
import com.rendario.farmersdelightlegacy.common.recipe.manager.CampfireCookingRecipeManager;
import com.rendario.farmersdelightlegacy.common.registry.ModSounds;
import com.rendario.farmersdelightlegacy.common.util.HeatSourceHelper;

import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

/**
 * Tile entity for the skillet block. The cookware stores one item for cooking,
 * plus the equipped skillet ItemStack. Block state (SUPPORT) is synced from the
 * server-side logic.
 */
public class TileEntitySkillet extends TileEntity implements IInventory, ITickable {

    /**
     * Slot count is fixed at 1 — the skillet holds a single cookable item.
     */
    private final NonNullList<ItemStack> itemStacks = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    /**
     * Single-count copy of the skillet item placed in the block; empty when none has been set or
     * loaded.
     */
    private ItemStack skilletStack = ItemStack.field_190927_a;
    /**
     * Enchantment level read from skilletStack, passed to BlockSkillet.getSkilletCookingTime to
     * scale each recipe's time.
     */
    private int fireAspectLevel;
    /**
     * Ticks of progress on the current item; it goes back to 0 after each finished item and after
     * any insert.
     */
    private int cookingTime;
    /**
     * Ticks needed for the current item; 0 means the slot is empty or holds no recipe, and the
     * tick re-resolves it lazily.
     */
    private int cookingTimeTotal;

    @Override
    public void func_73660_a() {
        // Nothing runs without a world or on the client, so cooking, ejection and support syncing
        // happen only on the server and reach clients through the update packets below.
        if (field_145850_b == null || field_145850_b.field_72995_K) {
            return;
        }

        // Runs before the water and heat checks, so the SUPPORT property is corrected even on
        // ticks that return early.
        updateSupportState();

        // Water logged cookware: eject any cookable item
        if (FluidloggingCompat.containsWater(field_145850_b, field_174879_c)) {
            ItemStack storedStack = getStoredStack();

            if (!storedStack.func_190926_b()) {
                EntityItem entityItem = new EntityItem(field_145850_b, field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 0.3, field_174879_c.func_177952_p() + 0.5D, storedStack.func_77946_l());
                // The stored stack is cleared only after the spawn call returns true, so a
                // rejected spawn keeps the item in the slot.
                if (field_145850_b.func_72838_d(entityItem)) {
                    removeItem();
                }
            }
        } else if (this.isHeated()) {
            ItemStack storedStack = getStoredStack();

            if (storedStack.func_190926_b()) {
                cookingTime = 0;
                cookingTimeTotal = 0;
                return;
            }

            // A total of 0 with a non-empty slot happens after a water ejection or a direct slot
            // write, so the recipe is looked up here before counting.
            if (cookingTimeTotal <= 0) {
                refreshCookingRecipeState();
            }

            if (cookingTimeTotal <= 0) {
                cookingTime = 0;
                return;
            }

            // With a total of 200, the 200th heated tick makes cookingTime equal to the total and
            // finishes one item.
            ++cookingTime;
            if (cookingTime >= cookingTimeTotal) {
                CampfireCookingRecipe recipe = CampfireCookingRecipeManager.findRecipe(storedStack);
                if (recipe != null) {
                    ItemStack resultStack = recipe.getResultStack();
                    // The drop gets a sideways push along a direction derived from the block's
                    // facing property, 0.08 on each horizontal axis, plus an upward 0.25.
                    EnumFacing facing = field_145850_b.func_180495_p(field_174879_c).func_177229_b(BlockSkillet.field_185512_D).func_176746_e();
                    EntityItem entityItem = new EntityItem(field_145850_b, field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 0.3D, field_174879_c.func_177952_p() + 0.5D, resultStack.func_77946_l());
                    entityItem.field_70159_w = facing.func_82601_c() * 0.08D;
                    entityItem.field_70181_x = 0.25D;
                    entityItem.field_70179_y = facing.func_82599_e() * 0.08D;
                    field_145850_b.func_72838_d(entityItem);
                }

                cookingTime = 0;
                // Only one item is consumed per finished cook; the rest of the stack stays and
                // starts over from 0.
                itemStacks.get(0).func_190918_g(1);
                if (itemStacks.get(0).func_190916_E() <= 0) {
                    itemStacks.set(0, ItemStack.field_190927_a);
                }

                // Recomputes the total for the remaining items, or zeroes both counters if the
                // slot just emptied.
                refreshCookingRecipeState();
                this.func_70296_d();
            }
        } else if (cookingTime > 0) {
            // Without heat, progress falls by 2 per tick rather than resetting, e.g. 7, 5, 3, 1,
            // then clamped to 0.
            cookingTime = Math.max(0, cookingTime - 2);
        }
    }

    /**
     * Returns whatever the player keeps: the unchanged stack when nothing fits, else the leftover
     * copy. Merging needs the same item and the same tag data as the stored stack.
     */
    public ItemStack addItemToCook(ItemStack stackToAdd, EntityPlayer player) {
        CampfireCookingRecipe recipe = CampfireCookingRecipeManager.findRecipe(stackToAdd);
        if (recipe == null) {
            player.func_146105_b(new TextComponentTranslation("farmersdelight.block.skillet.invalid_item"), true);
            return stackToAdd;
        }

        if (FluidloggingCompat.containsWater(field_145850_b, field_174879_c)) {
            player.func_146105_b(new TextComponentTranslation("farmersdelight.block.skillet.underwater"), true);
            return stackToAdd;
        }

        ItemStack existingStack = this.itemStacks.get(0);
        boolean wasEmpty = existingStack.func_190926_b();

        if (wasEmpty || ItemStack.func_179545_c(existingStack, stackToAdd) && ItemStack.func_77970_a(existingStack, stackToAdd)) {
            // The cap is the smaller of the item's own stack limit and 64. For example, with 10
            // stored and 60 offered of a 64-limit item, 54 are moved and 6 are returned.
            int insertSpace = Math.min(stackToAdd.func_77976_d(), this.func_70297_j_());
            int transferred = Math.min(stackToAdd.func_190916_E(), insertSpace - existingStack.func_190916_E());

            if (transferred > 0) {
                // The total comes from the recipe of the offered stack, which matches the stored
                // one when merging.
                this.cookingTimeTotal = BlockSkillet.getSkilletCookingTime(recipe.getCookingTime(), fireAspectLevel);
                // Works on a copy, so the caller's stack is never shrunk here; the copy ends up
                // holding the leftover.
                ItemStack remaining = stackToAdd.func_77946_l();
                if (wasEmpty) {
                    this.itemStacks.set(0, remaining.func_77979_a(transferred));
                } else {
                    existingStack.func_190917_f(transferred);
                    remaining.func_190918_g(transferred);
                }

                // Any insert, even a top-up, restarts progress on the current item.
                this.cookingTime = 0;
                this.func_70296_d();

                // The sound plays only when an empty skillet gets food while heated, not on
                // top-ups.
                if (wasEmpty && this.isHeated()) {
                    field_145850_b.func_184133_a(null, field_174879_c, ModSounds.SKILLET_ADD_FOOD, SoundCategory.BLOCKS, 0.8F, 1.0F);
                }

                return remaining;
            }
        }

        return stackToAdd;
    }

    /**
     * Hands back the stored stack object itself and clears both counters, so cooking starts fresh
     * next time.
     */
    public ItemStack removeItem() {
        ItemStack removed = itemStacks.get(0);
        itemStacks.set(0, ItemStack.field_190927_a);
        cookingTime = 0;
        cookingTimeTotal = 0;
        this.func_70296_d();
        return removed;
    }

    public ItemStack getStoredStack() {
        return itemStacks.get(0);
    }

    /**
     * Keeps a one-item copy of the given stack. It then reads its enchantment level and rescales
     * the current recipe time, which may clamp progress.
     */
    public void setSkilletItem(ItemStack skilletStack) {
        this.skilletStack = skilletStack.func_77946_l();
        this.skilletStack.func_190920_e(1);
        this.fireAspectLevel = EnchantmentHelper.func_77506_a(Enchantments.field_77334_n, this.skilletStack);
        this.refreshCookingRecipeState();
        this.func_70296_d();
    }

    /**
     * Returns a copy so callers cannot change the stored skillet.
     */
    public ItemStack getSkilletItem() {
        if (skilletStack.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        return skilletStack.func_77946_l();
    }

    public boolean isCooking() {
        return isHeated() && !getStoredStack().func_190926_b();
    }

    private boolean isHeated() {
        return HeatSourceHelper.isCookwareHeated(field_145850_b, field_174879_c);
    }

    /**
     * Syncs the SUPPORT block state property with the actual support. If the
     * state changed, the saved data is loaded into the tile entity now at the position.
     */
    private void updateSupportState() {
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        if (!(state.func_177230_c() instanceof BlockSkillet)) {
            return;
        }

        boolean hasSupport = HeatSourceHelper.hasVisualSupportForCookware(field_145850_b, field_174879_c);
        if (state.func_177229_b(BlockSkillet.SUPPORT) != hasSupport) {
            // The data is written out before the state change so it can be reapplied to whatever
            // tile entity sits at the position afterwards.
            NBTTagCompound savedData = this.func_189515_b(new NBTTagCompound());
            field_145850_b.func_180501_a(field_174879_c, state.func_177226_a(BlockSkillet.SUPPORT, hasSupport), 2);

            TileEntity tileEntity = field_145850_b.func_175625_s(field_174879_c);
            if (tileEntity instanceof TileEntitySkillet) {
                tileEntity.func_145839_a(savedData);
            }
        }
    }

    /**
     * A single slot, index 0; other indices reach NonNullList.get unchecked.
     */
    @Override public int func_70302_i_() { return 1; }

    @Override public boolean func_191420_l() {
        return itemStacks.get(0).func_190926_b();
    }

    @Override public ItemStack func_70301_a(int index) {
        return itemStacks.get(index);
    }

    /**
     * Takes up to count items. When the whole stack is taken, the stored object itself is returned
     * and the slot cleared. Unlike removeItem, the cooking counters are left as they are.
     */
    @Override public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = itemStacks.get(index);
        if (stack.func_190926_b()) {
            return ItemStack.field_190927_a;
        } else if (stack.func_190916_E() <= count) {
            itemStacks.set(index, ItemStack.field_190927_a);
            this.func_70296_d();
            return stack;
        } else {
            ItemStack split = stack.func_77979_a(count);
            if (stack.func_190916_E() <= 0) {
                itemStacks.set(index, ItemStack.field_190927_a);
            }
            this.func_70296_d();
            return split;
        }
    }

    @Override public ItemStack func_70304_b(int index) {
        ItemStack stack = itemStacks.get(index);
        itemStacks.set(index, ItemStack.field_190927_a);
        this.func_70296_d();
        return stack;
    }

    /**
     * Counts above 64 are cut down to 64. The recipe total is then recomputed, which zeroes the
     * counters for an empty stack or one with no recipe.
     */
    @Override public void func_70299_a(int index, ItemStack stack) {
        itemStacks.set(index, stack);
        if (!stack.func_190926_b() && stack.func_190916_E() > this.func_70297_j_()) {
            stack.func_190920_e(this.func_70297_j_());
        }
        refreshCookingRecipeState();
        this.func_70296_d();
    }

    @Override public int func_70297_j_() { return 64; }

    /**
     * The player must be within 8 blocks of the block centre (squared distance 64), and this
     * object must still be the tile entity at the position.
     */
    @Override public boolean func_70300_a(EntityPlayer player) {
        return field_145850_b != null && field_145850_b.func_175625_s(field_174879_c) == this &&
                player.func_70092_e(field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 0.5D, field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
    }

    @Override public void func_174889_b(EntityPlayer player) {}
    @Override public void func_174886_c(EntityPlayer player) {}

    /**
     * Accepts a stack only when the block holds no water and a recipe exists for it, matching the
     * checks in addItemToCook.
     */
    @Override public boolean func_94041_b(int index, ItemStack stack) {
        return !FluidloggingCompat.containsWater(field_145850_b, field_174879_c) && CampfireCookingRecipeManager.findRecipe(stack) != null;
    }

    /**
     * Field 0 is progress and field 1 the total; the count of fields below is 2.
     */
    @Override public int func_174887_a_(int id) {
        if (id == 0) return cookingTime;
        if (id == 1) return cookingTimeTotal;
        return 0;
    }

    @Override public void func_174885_b(int id, int value) {
        if (id == 0) cookingTime = value;
        else if (id == 1) cookingTimeTotal = value;
    }

    @Override public int func_174890_g() { return 2; }

    /**
     * Does not mark dirty; the NBT reader calls it so a missing Items entry leaves the slot empty.
     */
    @Override public void func_174888_l() {
        itemStacks.set(0, ItemStack.field_190927_a);
        cookingTime = 0;
        cookingTimeTotal = 0;
    }

    /**
     * Derives the total from the stored stack's recipe and keeps progress within it. For example,
     * if the total drops from 200 to 100 while progress is 150, progress becomes 100, and the next
     * heated tick finishes the item.
     */
    private void refreshCookingRecipeState() {
        ItemStack stored = itemStacks.get(0);
        if (stored.func_190926_b()) {
            cookingTime = 0;
            cookingTimeTotal = 0;
            return;
        }

        CampfireCookingRecipe recipe = CampfireCookingRecipeManager.findRecipe(stored);
        if (recipe == null) {
            cookingTime = 0;
            cookingTimeTotal = 0;
            return;
        }

        cookingTimeTotal = BlockSkillet.getSkilletCookingTime(recipe.getCookingTime(), fireAspectLevel);
        if (cookingTime > cookingTimeTotal) {
            cookingTime = cookingTimeTotal;
        }
    }

    @Override public String func_70005_c_() { return "container.farmersdelight.skillet"; }
    @Override public boolean func_145818_k_() { return false; }
    @Override public ITextComponent func_145748_c_() {
        return new TextComponentTranslation(this.func_70005_c_());
    }

    /**
     * Keeps this tile entity when only the properties of the same block change, as when SUPPORT is
     * toggled, so the stack and timers survive.
     */
    @Override
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        return oldState.func_177230_c() != newState.func_177230_c();
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);

        NBTTagList items = new NBTTagList();
        ItemStack stored = itemStacks.get(0);
        if (!stored.func_190926_b()) {
            NBTTagCompound itemTag = new NBTTagCompound();
            // Tagged as slot 0, the only slot the reader accepts; an empty slot writes an empty
            // list.
            itemTag.func_74774_a("Slot", (byte) 0);
            stored.func_77955_b(itemTag);
            items.func_74742_a(itemTag);
        }

        compound.func_74782_a("Items", items);
        compound.func_74768_a("CookTime", cookingTime);
        compound.func_74768_a("CookTimeTotal", cookingTimeTotal);
        if (!skilletStack.func_190926_b()) {
            compound.func_74782_a("Skillet", skilletStack.func_77955_b(new NBTTagCompound()));
        }

        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        this.func_174888_l();

        NBTTagList items = compound.func_150295_c("Items", 10);
        for (int i = 0; i < items.func_74745_c(); ++i) {
            NBTTagCompound itemTag = items.func_150305_b(i);
            // The slot byte is masked to 0–255, and entries for any slot other than 0 are ignored.
            int slot = itemTag.func_74771_c("Slot") & 255;
            if (slot == 0) {
                itemStacks.set(0, new ItemStack(itemTag));
            }
        }

        cookingTime = compound.func_74762_e("CookTime");
        cookingTimeTotal = compound.func_74762_e("CookTimeTotal");

        // Without a Skillet tag the skillet is cleared and the level reset to 0, so stale data
        // does not outlive a load.
        if (compound.func_150297_b("Skillet", 10)) {
            skilletStack = new ItemStack(compound.func_74775_l("Skillet"));
            fireAspectLevel = EnchantmentHelper.func_77506_a(Enchantments.field_77334_n, skilletStack);
        } else {
            skilletStack = ItemStack.field_190927_a;
            fireAspectLevel = 0;
        }
        // The saved CookTimeTotal is replaced by one recomputed from the recipe and the loaded
        // level, and progress is clamped to it.
        refreshCookingRecipeState();
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        // Clients get the full saved state, including the stored item and both timers.
        return func_189515_b(new NBTTagCompound());
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(field_174879_c, 0, func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        // Client-side copies take the server's data through the same reader used for loading
        // saves.
        func_145839_a(pkt.func_148857_g());
    }

    @Override
    public void handleUpdateTag(NBTTagCompound tag) {
        func_145839_a(tag);
    }

    @Override
    public void func_70296_d() {
        super.func_70296_d();
        if (field_145850_b != null) {
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            // Passes the unchanged state as both old and new with flag 3, so the block is notified
            // after every content change even though its state is the same.
            field_145850_b.func_184138_a(field_174879_c, state, state, 3);
        }
    }
}
