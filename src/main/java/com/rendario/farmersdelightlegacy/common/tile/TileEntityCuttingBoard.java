/*
 * Holds at most one item stack on a cutting board and turns it into recipe outputs, one item per
 * processStoredItem call, through CuttingBoardRecipeManager. Items arrive through setStoredItem,
 * carveToolOnBoard, addItem or the single-slot sided inventory, which the Forge item handler
 * wraps. The carving flag marks a stack placed as a tool to carve. While it is set, processing,
 * addItem and slot validity all refuse, and the paths that empty the board here clear it. State
 * changes end with func_70296_d, which also sends a block update so clients reload the NBT update
 * tag and neighbours see comparator changes.
 */
package com.rendario.farmersdelightlegacy.common.tile;

import com.rendario.farmersdelightlegacy.common.recipe.manager.CuttingBoardRecipeManager;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

public class TileEntityCuttingBoard extends TileEntity implements ISidedInventory {
    private static final int INPUT_SLOT = 0;
    private static final int[] INPUT_SLOTS = {0};

    /**
     * The setters store a copy here, and the field is replaced with the empty stack once it is
     * used up rather than left at count zero.
     */
    private ItemStack storedItem = ItemStack.field_190927_a;
    // Set when the stored stack was placed as a tool to carve, which blocks processing and insertion
    private boolean itemCarvingBoard;
    /**
     * Wraps this same inventory, so capability callers, addItem and canAddItem all pass through
     * func_94041_b and the slot methods below rather than touching storedItem directly.
     */
    private final IItemHandler itemHandler = new InvWrapper(this);

    public boolean func_191420_l() {
        return storedItem.func_190926_b();
    }

    public ItemStack getStoredItem() {
        return storedItem.func_77946_l();
    }

    /**
     * Accepts a stack only onto an empty board, and only if it is non-empty and no larger than
     * min(64, its own max stack size). For example, 65 of a 64-stack is refused outright rather
     * than trimmed, unlike func_70299_a. The carving flag is cleared because the new stack is
     * ordinary input.
     */
    public boolean setStoredItem(ItemStack stack) {
        if (!storedItem.func_190926_b() || stack.func_190926_b() || stack.func_190916_E() > Math.min(this.func_70297_j_(), stack.func_77976_d())) {
            return false;
        }

        this.storedItem = stack.func_77946_l();
        this.itemCarvingBoard = false;
        this.func_70296_d();
        return true;
    }

    /**
     * Runs a dry run through the item handler (simulate = true), so nothing changes. It returns
     * true when at least one item would be taken; for example, a leftover of 3 from an offered 4
     * still counts.
     */
    public boolean canAddItem(ItemStack stack) {
        if (itemCarvingBoard || stack.func_190926_b()) {
            return false;
        }

        ItemStack leftover = itemHandler.insertItem(INPUT_SLOT, stack, true);
        return leftover.func_190916_E() < stack.func_190916_E();
    }

    /**
     * Returns the leftover. A carving board takes nothing and hands back a copy of the whole
     * stack. The argument is copied before insertion, so the caller's stack is untouched.
     */
    public ItemStack addItem(ItemStack stack) {
        if (itemCarvingBoard) {
            return stack.func_77946_l();
        }

        return itemHandler.insertItem(INPUT_SLOT, stack.func_77946_l(), false);
    }

    /**
     * Maps fullness onto 1..15, and returns 0 when the board is empty. For example, 32 of a
     * 64-stack gives 1 + floor(14*32/64) = 8, a full stack gives 15, and 1 of a 16-stack gives 1 +
     * floor(0.875) = 1.
     */
    public int getComparatorSignal() {
        if (storedItem.func_190926_b()) {
            return 0;
        }

        return 1 + (int)Math.floor(14.0F * storedItem.func_190916_E() / Math.min(this.func_70297_j_(), storedItem.func_77976_d()));
    }

    /**
     * Offers the item handler on every side, including a null facing.
     */
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY || super.hasCapability(capability, facing);
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(itemHandler);
        }

        return super.getCapability(capability, facing);
    }

    /**
     * Reuses setStoredItem's checks, so a refused stack changes nothing. After those checks it
     * sets the flag and marks dirty a second time so the flag is synced too.
     */
    public boolean carveToolOnBoard(ItemStack stack) {
        if (!setStoredItem(stack)) {
            return false;
        }

        itemCarvingBoard = true;
        this.func_70296_d();
        return true;
    }

    /**
     * Returns a copy and leaves the board empty and uncarved. An empty board returns the empty
     * stack.
     */
    public ItemStack removeStoredItem() {
        if (storedItem.func_190926_b()) {
            return ItemStack.field_190927_a;
        }

        ItemStack removed = storedItem.func_77946_l();
        storedItem = ItemStack.field_190927_a;
        itemCarvingBoard = false;
        this.func_70296_d();
        return removed;
    }

    /**
     * Returns an empty list when the board is empty, holds a carving tool, or has no recipe for
     * this item and tool. Results are computed before the stack shrinks. The world's random source
     * is passed in, or null when the tile has no world. For example, a stack of 3 needs three
     * calls.
     */
    public List<ItemStack> processStoredItem(ItemStack toolStack) {
        if (storedItem.func_190926_b()) {
            return Collections.emptyList();
        }

        if (itemCarvingBoard) {
            return Collections.emptyList();
        }

        if (!CuttingBoardRecipeManager.hasRecipe(storedItem, toolStack)) {
            return Collections.emptyList();
        }

        List<ItemStack> results = CuttingBoardRecipeManager.getProcessedResults(storedItem, toolStack, field_145850_b == null ? null : field_145850_b.field_73012_v);
        storedItem.func_190918_g(1);

        // Replaces a spent stack with the empty stack and drops the carving flag so the board can
        // take new input.
        if (storedItem.func_190916_E() <= 0) {
            storedItem = ItemStack.field_190927_a;
            itemCarvingBoard = false;
        }

        this.func_70296_d();
        return results;
    }

    public boolean isItemCarvingBoard() {
        return itemCarvingBoard;
    }

    public int func_70302_i_() {
        return 1;
    }

    /**
     * Returns the stored stack itself, not a copy as getStoredItem does.
     */
    public ItemStack func_70301_a(int index) {
        return index == INPUT_SLOT ? storedItem : ItemStack.field_190927_a;
    }

    /**
     * Splits up to count items off the stored stack. The carving flag is cleared only when the
     * split empties it.
     */
    public ItemStack func_70298_a(int index, int count) {
        if (index != INPUT_SLOT || count <= 0 || storedItem.func_190926_b()) {
            return ItemStack.field_190927_a;
        }

        ItemStack removed = storedItem.func_77979_a(count);
        if (storedItem.func_190926_b()) {
            itemCarvingBoard = false;
        }

        this.func_70296_d();
        return removed;
    }

    public ItemStack func_70304_b(int index) {
        return index == INPUT_SLOT ? removeStoredItem() : ItemStack.field_190927_a;
    }

    /**
     * Unlike setStoredItem, this overwrites and trims. For example, 100 of a 64-max item is stored
     * as 64, and 20 of a 16-max item as 16. The carving flag is always cleared.
     */
    public void func_70299_a(int index, ItemStack stack) {
        if (index != INPUT_SLOT) {
            return;
        }

        if (stack.func_190926_b()) {
            storedItem = ItemStack.field_190927_a;
        } else {
            storedItem = stack.func_77946_l();
            storedItem.func_190920_e(Math.min(stack.func_190916_E(), Math.min(this.func_70297_j_(), stack.func_77976_d())));
        }

        itemCarvingBoard = false;
        this.func_70296_d();
    }

    public int func_70297_j_() {
        return 64;
    }

    /**
     * Usable only while this tile is still the one at its position and the player is within
     * squared distance 64 (8 blocks) of the block centre.
     */
    public boolean func_70300_a(EntityPlayer player) {
        return field_145850_b != null && field_145850_b.func_175625_s(field_174879_c) == this
                && player.func_70092_e(field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 0.5D, field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
    }

    public void func_174889_b(EntityPlayer player) {
    }

    public void func_174886_c(EntityPlayer player) {
    }

    /**
     * Refuses empty stacks and any slot while a carving tool is on the board. How much fits is
     * left to the insertion logic.
     */
    public boolean func_94041_b(int index, ItemStack stack) {
        return index == INPUT_SLOT && !stack.func_190926_b() && !itemCarvingBoard;
    }

    public int func_174887_a_(int id) {
        return 0;
    }

    public void func_174885_b(int id, int value) {
    }

    public int func_174890_g() {
        return 0;
    }

    /**
     * Marks dirty only when something was actually cleared.
     */
    public void func_174888_l() {
        if (!storedItem.func_190926_b() || itemCarvingBoard) {
            storedItem = ItemStack.field_190927_a;
            itemCarvingBoard = false;
            this.func_70296_d();
        }
    }

    public String func_70005_c_() {
        return "tile.farmersdelight.cutting_board.name";
    }

    public boolean func_145818_k_() {
        return false;
    }

    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation(this.func_70005_c_());
    }

    public int[] func_180463_a(EnumFacing side) {
        return INPUT_SLOTS;
    }

    /**
     * Also requires canAddItem, so sided insertion fails when nothing would fit.
     */
    public boolean func_180462_a(int index, ItemStack itemStackIn, EnumFacing direction) {
        return this.func_94041_b(index, itemStackIn) && canAddItem(itemStackIn);
    }

    /**
     * Extraction from slot 0 is allowed on any side, even while the board holds a carving tool.
     */
    public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction) {
        return index == INPUT_SLOT;
    }

    /**
     * Keeps this tile entity when only the state of the same block changes.
     */
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        return oldState.func_177230_c() != newState.func_177230_c();
    }

    /**
     * StoredItem is written only when non-empty; IsItemCarved is always written.
     */
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        if (!storedItem.func_190926_b()) {
            compound.func_74782_a("StoredItem", storedItem.func_77955_b(new NBTTagCompound()));
        }

        compound.func_74757_a("IsItemCarved", itemCarvingBoard);
        return compound;
    }

    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // Tag type 10 is a compound. Without one, the board loads empty.
        if (compound.func_150297_b("StoredItem", 10)) {
            storedItem = new ItemStack(compound.func_74775_l("StoredItem"));
        } else {
            storedItem = ItemStack.field_190927_a;
        }

        itemCarvingBoard = compound.func_74767_n("IsItemCarved");
        // Drops a carving flag saved without any stored item.
        if (storedItem.func_190926_b()) {
            itemCarvingBoard = false;
        }
    }

    /**
     * The client update tag is the full save data, so onDataPacket and handleUpdateTag can reload
     * it with func_145839_a.
     */
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(field_174879_c, 0, func_189517_E_());
    }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        this.func_145839_a(pkt.func_148857_g());
    }

    public void handleUpdateTag(NBTTagCompound tag) {
        this.func_145839_a(tag);
    }

    /**
     * After the normal dirty marking, sends a block update with flags 3 and an unchanged state, so
     * clients get the update packet. It then notifies neighbours so comparators re-read
     * getComparatorSignal.
     */
    public void func_70296_d() {
        super.func_70296_d();
        if (field_145850_b != null) {
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            field_145850_b.func_184138_a(field_174879_c, state, state, 3);
            field_145850_b.func_175666_e(field_174879_c, state.func_177230_c());
        }
    }
}
