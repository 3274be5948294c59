/*
 * Holds up to six single items on a stove top and cooks them over time. Each slot has a progress
 * counter and a target total, kept in two arrays indexed like the item list. Each tick where
 * field_72995_K is unset first checks the block above. If that block overlaps the grill area,
 * every item is dropped and nothing cooks. Otherwise a lit stove advances each occupied slot,
 * spawns the campfire recipe result when a slot finishes and empties it, while an unlit stove
 * winds progress back. When field_72995_K is set, the tick only spawns smoke, and the full saved
 * data is sent out through the update tag and packet and reloaded by func_145839_a.
 */
package com.rendario.farmersdelightlegacy.common.tile;

import com.rendario.farmersdelightlegacy.common.block.BlockStove;
import com.rendario.farmersdelightlegacy.common.recipe.CampfireCookingRecipe;
import com.rendario.farmersdelightlegacy.common.recipe.manager.CampfireCookingRecipeManager;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class TileEntityStove extends TileEntity implements IInventory, ITickable {
    /**
     * Each slot holds one item, so six items at most. The two progress arrays and the field ids in
     * func_174887_a_ are all sized from this.
     */
    private static final int SLOT_COUNT = 6;
    /**
     * Horizontal offsets per slot, three columns by two rows, used only to place smoke. Slot 0 is
     * the first column of the first row.
     */
    private static final float[][] SLOT_OFFSETS = {
        {0.3f, 0.2f}, {0.0f, 0.2f}, {-0.3f, 0.2f},
        {0.3f,-0.2f}, {0.0f,-0.2f}, {-0.3f,-0.2f}
    };

    /**
     * Slot i of this list pairs with index i of both arrays, and every path that empties a slot
     * also zeros both entries.
     */
    private final NonNullList<ItemStack> itemStacks = NonNullList.func_191197_a(SLOT_COUNT, ItemStack.field_190927_a);
    /**
     * Ticks of cooking done per slot. It rises by one per lit tick and falls by two per unlit
     * tick.
     */
    private final int[] cookingTimes = new int[SLOT_COUNT];
    /**
     * Ticks a slot needs, taken from the item's recipe when it is placed. Zero means the next lit
     * tick finishes the slot.
     */
    private final int[] cookingTimesTotal = new int[SLOT_COUNT];

    @Override
    public void func_73660_a() {
        if (field_145850_b == null) return;
        if (field_145850_b.field_72995_K) {
            animationTick();
            return;
        }

        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        // If the block here is no longer a BlockStove, it counts as unlit, so progress only
        // decays.
        boolean lit = state.func_177230_c() instanceof BlockStove && state.func_177229_b(BlockStove.LIT);

        // The blocked check runs before cooking, so a covered stove never finishes an item. It
        // ejects everything instead and marks the change once.
        if (this.isStoveBlockedAbove()) {
            // Skipping when empty avoids marking the tile on every tick while the stove stays
            // covered.
            if (!this.func_191420_l()) {
                dropAllItems();
                func_70296_d();
            }
            return;
        }

        if (lit) {
            cookAndOutputItems();
        } else {
            for (int i = 0; i < SLOT_COUNT; i++) {
                // Unlit, each counter drops by two per tick and stops at zero, e.g. 5 goes to 3,
                // 1, then 0. The item itself stays in its slot.
                if (cookingTimes[i] > 0) cookingTimes[i] = Math.max(0, cookingTimes[i] - 2);
            }
        }
    }

    private void animationTick() {
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        if (!(state.func_177230_c() instanceof BlockStove) || !state.func_177229_b(BlockStove.LIT)) return;

        EnumFacing facing = state.func_177229_b(BlockStove.field_185512_D);
        for (int i = 0; i < SLOT_COUNT; i++) {
            // Each occupied slot has a one in five chance per call to emit three smoke puffs.
            if (!itemStacks.get(i).func_190926_b() && field_145850_b.field_73012_v.nextFloat() < 0.2f) {
                float[] baseOffset = SLOT_OFFSETS[i];
                float xOffset = baseOffset[0];
                float zOffset = baseOffset[1];

                // Offsets are laid out for the X axis; swap them when facing along Z
                if (facing.func_176740_k() == EnumFacing.Axis.Z) {
                    float temp = xOffset;
                    xOffset = zOffset;
                    zOffset = temp;
                }

                // The offset is turned to the block's facing. zOffset moves against the facing
                // direction and xOffset along its func_176746_e, both measured from the block
                // centre, and the smoke starts at the top face.
                double particleX = field_174879_c.func_177958_n() + 0.5 - facing.func_82601_c() * zOffset + facing.func_176746_e().func_82601_c() * xOffset;
                double particleY = field_174879_c.func_177956_o() + 1.0;
                double particleZ = field_174879_c.func_177952_p() + 0.5 - facing.func_82599_e() * zOffset + facing.func_176746_e().func_82599_e() * xOffset;

                for (int j = 0; j < 3; j++) {
                    field_145850_b.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, particleX, particleY, particleZ, 0.0, 0.0005, 0.0);
                }
            }
        }
    }

    private void cookAndOutputItems() {
        boolean changed = false;
        for (int slot = 0; slot < SLOT_COUNT; slot++) {
            ItemStack stack = itemStacks.get(slot);
            if (!stack.func_190926_b()) {
                // Progress rises before the check, so a total of N finishes on the Nth lit tick.
                cookingTimes[slot]++;
                // Example: an item with total 600 placed at progress 0 finishes on the 600th lit
                // tick, and a total of 0 finishes on the first.
                if (cookingTimes[slot] >= cookingTimesTotal[slot]) {
                    // The recipe is looked up again at completion. If the item has none, or the
                    // result is empty, the slot is still cleared and nothing drops.
                    CampfireCookingRecipe recipe = CampfireCookingRecipeManager.findRecipe(stack);
                    if (recipe != null) {
                        ItemStack result = recipe.getResultStack();
                        if (!result.func_190926_b()) {
                            // Results spawn over the block centre with a small random sideways
                            // drift and an upward push of 0.1.
                            EntityItem drop = new EntityItem(field_145850_b, field_174879_c.func_177958_n() + 0.5, field_174879_c.func_177956_o() + 1.0, field_174879_c.func_177952_p() + 0.5, result.func_77946_l());
                            drop.field_70159_w = field_145850_b.field_73012_v.nextGaussian() * 0.01;
                            drop.field_70181_x = 0.1;
                            drop.field_70179_y = field_145850_b.field_73012_v.nextGaussian() * 0.01;
                            field_145850_b.func_72838_d(drop);
                        }
                    }
                    itemStacks.set(slot, ItemStack.field_190927_a);
                    cookingTimes[slot] = 0;
                    cookingTimesTotal[slot] = 0;
                    changed = true;
                }
            }
        }
        // Progress increments alone never mark the tile, so only a finished slot triggers
        // func_70296_d here.
        if (changed) func_70296_d();
    }

    /**
     * Returns the lowest empty slot index, or -1 when all six hold an item. addItem rejects -1
     * through its range check.
     */
    public int getNextEmptySlot() {
        for (int i = 0; i < SLOT_COUNT; i++) {
            if (itemStacks.get(i).func_190926_b()) return i;
        }
        return -1;
    }

    /**
     * Places one item from itemStackIn into an empty slot and sets the slot's total from the
     * recipe. It returns false and changes nothing for an out-of-range or occupied slot. recipe
     * must be non-null, because its cooking time is read before the item is taken.
     */
    public boolean addItem(ItemStack itemStackIn, CampfireCookingRecipe recipe, int slot) {
        if (slot < 0 || slot >= SLOT_COUNT) return false;
        if (!itemStacks.get(slot).func_190926_b()) return false;

        cookingTimes[slot] = 0;
        cookingTimesTotal[slot] = recipe.getCookingTime();
        itemStacks.set(slot, itemStackIn.func_77979_a(1));
        func_70296_d();
        return true;
    }

    /**
     * True when the collision box of the block above reaches into a slab 1/16 high over the middle
     * of the top face, spanning 0.1875 to 0.8125 on x and z. A null box, or the box
     * Block.field_185506_k, never blocks.
     */
    public boolean isStoveBlockedAbove() {
        if (field_145850_b == null) return false;
        IBlockState above = field_145850_b.func_180495_p(field_174879_c.func_177984_a());
        AxisAlignedBB aboveBox = above.func_185890_d(field_145850_b, field_174879_c.func_177984_a());
        if (aboveBox != null && aboveBox != Block.field_185506_k) {
            AxisAlignedBB grillArea = new AxisAlignedBB(
                    field_174879_c.func_177958_n() + 0.1875, field_174879_c.func_177956_o() + 1.0, field_174879_c.func_177952_p() + 0.1875,
                    field_174879_c.func_177958_n() + 0.8125, field_174879_c.func_177956_o() + 1.0625, field_174879_c.func_177952_p() + 0.8125);
            // The box is tested both as returned and shifted to the position above, so it counts
            // whether it comes back in block-local or world coordinates.
            AxisAlignedBB movedAbove = aboveBox.func_186670_a(field_174879_c.func_177984_a());
            return aboveBox.func_72326_a(grillArea) || movedAbove.func_72326_a(grillArea);
        }
        return false;
    }

    /**
     * Drops each item at the block centre and zeros that slot's progress. It does not mark the
     * tile, so the tick does that afterwards.
     */
    private void dropAllItems() {
        for (int slot = 0; slot < SLOT_COUNT; slot++) {
            ItemStack stack = itemStacks.get(slot);
            if (!stack.func_190926_b()) {
                EntityItem drop = new EntityItem(field_145850_b, field_174879_c.func_177958_n() + 0.5, field_174879_c.func_177956_o() + 0.5, field_174879_c.func_177952_p() + 0.5, stack.func_77946_l());
                field_145850_b.func_72838_d(drop);
                itemStacks.set(slot, ItemStack.field_190927_a);
                cookingTimes[slot] = 0;
                cookingTimesTotal[slot] = 0;
            }
        }
    }

    @Override public int func_70302_i_() { return SLOT_COUNT; }
    /**
     * True only when all six slots are empty. The tick uses this to skip dropping when the stove
     * is covered.
     */
    @Override public boolean func_191420_l() { for (ItemStack stack : itemStacks) if (!stack.func_190926_b()) return false; return true; }
    @Override public ItemStack func_70301_a(int index) { return itemStacks.get(index); }

    /**
     * Asking for the whole stack or more takes it and resets progress. Otherwise the stack is
     * split, and the slot is cleared only if nothing is left.
     */
    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack current = itemStacks.get(index);
        if (current.func_190926_b()) return ItemStack.field_190927_a;
        if (current.func_190916_E() <= count) {
            itemStacks.set(index, ItemStack.field_190927_a);
            cookingTimes[index] = 0;
            cookingTimesTotal[index] = 0;
            func_70296_d();
            return current;
        }
        ItemStack split = current.func_77979_a(count);
        if (current.func_190916_E() <= 0) {
            itemStacks.set(index, ItemStack.field_190927_a);
            cookingTimes[index] = 0;
            cookingTimesTotal[index] = 0;
        }
        func_70296_d();
        return split;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        // Takes the slot's item, which may be empty, without dropping it, and resets progress in
        // every case.
        ItemStack current = itemStacks.get(index);
        itemStacks.set(index, ItemStack.field_190927_a);
        cookingTimes[index] = 0;
        cookingTimesTotal[index] = 0;
        func_70296_d();
        return current;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        itemStacks.set(index, stack);
        // This clamps to the limit of 1. Progress is left alone, so a replacement item keeps the
        // slot's progress; the total comes from the item's campfire recipe, as in addItem.
        if (!stack.func_190926_b() && stack.func_190916_E() > func_70297_j_()) {
            stack.func_190920_e(func_70297_j_());
        }
        // With no recipe the total becomes 0, so on a lit stove the item is removed on the next
        // tick without any result.
        CampfireCookingRecipe recipe = CampfireCookingRecipeManager.findRecipe(stack);
        cookingTimesTotal[index] = recipe == null ? 0 : recipe.getCookingTime();
        func_70296_d();
    }

    @Override public int func_70297_j_() { return 1; }
    /**
     * Usable only while this object is still the tile at its position and the player's
     * func_70092_e value to the block centre is at most 64.
     */
    @Override public boolean func_70300_a(EntityPlayer player) { return field_145850_b != null && field_145850_b.func_175625_s(field_174879_c) == this && player.func_70092_e(field_174879_c.func_177958_n() + 0.5, field_174879_c.func_177956_o() + 0.5, field_174879_c.func_177952_p() + 0.5) <= 64.0; }

    @Override public void func_174889_b(EntityPlayer player) {}
    @Override public void func_174886_c(EntityPlayer player) {}
    /**
     * Only items with a campfire cooking recipe are accepted, and only into an empty slot.
     */
    @Override public boolean func_94041_b(int index, ItemStack stack) { return itemStacks.get(index).func_190926_b() && CampfireCookingRecipeManager.findRecipe(stack) != null; }

    // Fields 0-5 are the cooking times, 6-11 the total cooking times
    @Override
    public int func_174887_a_(int id) {
        // Ids 0 to 5 read progress and 6 to 11 read totals, so id 8 gives slot 2's total. Any
        // other id reads 0, and func_174885_b ignores it.
        if (id >= 0 && id < SLOT_COUNT) return cookingTimes[id];
        if (id >= SLOT_COUNT && id < SLOT_COUNT * 2) return cookingTimesTotal[id - SLOT_COUNT];
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value) {
        if (id >= 0 && id < SLOT_COUNT) cookingTimes[id] = value;
        else if (id >= SLOT_COUNT && id < SLOT_COUNT * 2) cookingTimesTotal[id - SLOT_COUNT] = value;
    }

    @Override public int func_174890_g() { return SLOT_COUNT * 2; }
    /**
     * Clears every slot and counter without marking the tile, which gives func_145839_a an empty
     * state to load into.
     */
    @Override public void func_174888_l() { for (int i=0;i<SLOT_COUNT;i++){ itemStacks.set(i, ItemStack.field_190927_a); cookingTimes[i]=0; cookingTimesTotal[i]=0; } }

    @Override public String func_70005_c_() { return "container.farmersdelight.stove"; }
    @Override public boolean func_145818_k_() { return false; }
    @Override public ITextComponent func_145748_c_() { return new TextComponentTranslation(func_70005_c_()); }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        // Only occupied slots are written, each tagged with its index, while progress and totals
        // are saved as whole six-entry arrays.
        NBTTagList itemList = new NBTTagList();
        for (int i = 0; i < SLOT_COUNT; i++) {
            ItemStack stack = itemStacks.get(i);
            if (!stack.func_190926_b()) {
                NBTTagCompound stackTag = new NBTTagCompound();
                stackTag.func_74774_a("Slot", (byte) i);
                stack.func_77955_b(stackTag);
                itemList.func_74742_a(stackTag);
            }
        }
        compound.func_74782_a("Items", itemList);
        compound.func_74783_a("CookingTimes", cookingTimes);
        compound.func_74783_a("CookingTotalTimes", cookingTimesTotal);
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // Clearing first means slots missing from the saved list load as empty with zero progress.
        func_174888_l();
        NBTTagList itemList = compound.func_150295_c("Items", 10);
        for (int i = 0; i < itemList.func_74745_c(); i++) {
            NBTTagCompound stackTag = itemList.func_150305_b(i);
            // Masking turns the stored signed byte into 0 to 255, and indices of 6 or more are
            // skipped.
            int slot = stackTag.func_74771_c("Slot") & 255;
            if (slot >= 0 && slot < SLOT_COUNT) itemStacks.set(slot, new ItemStack(stackTag));
        }
        int[] loadedCookingTimes = compound.func_74759_k("CookingTimes");
        int[] loadedCookingTimesTotal = compound.func_74759_k("CookingTotalTimes");
        // Copies at most six entries, and a shorter array leaves the remaining slots at zero from
        // the clear above.
        System.arraycopy(loadedCookingTimes, 0, cookingTimes, 0, Math.min(SLOT_COUNT, loadedCookingTimes.length));
        System.arraycopy(loadedCookingTimesTotal, 0, cookingTimesTotal, 0, Math.min(SLOT_COUNT, loadedCookingTimesTotal.length));
    }

    /**
     * The update tag and packet carry the full saved data. Both receiving methods below reload it
     * through func_145839_a, replacing the receiver's slots and counters.
     */
    @Override public NBTTagCompound func_189517_E_() { return this.func_189515_b(new NBTTagCompound()); }
    @Override public SPacketUpdateTileEntity func_189518_D_() { return new SPacketUpdateTileEntity(this.field_174879_c, 0, this.func_189517_E_()); }
    @Override public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) { this.func_145839_a(pkt.func_148857_g()); }
    @Override public void handleUpdateTag(NBTTagCompound tag) { this.func_145839_a(tag); }

    @Override
    public void func_70296_d() {
        super.func_70296_d();
        if (field_145850_b != null) {
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            // Passes the same state as both old and new with flag 3, so the block is not changed,
            // only the tile data.
            field_145850_b.func_184138_a(field_174879_c, state, state, 3);
        }
    }
}
