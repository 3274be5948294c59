/*
 * Stores 27 item slots and pulls dropped item entities into them from a box on the side its block
 * faces. Item entities enter by two routes: the per-tick method pulls from the box once the
 * transfer cooldown runs out, and onEntityCollision tries to capture a touching entity at once.
 * Both routes go through updateTransfer, which needs a server world, an enabled basket block, no
 * cooldown and a slot with room. The shared transferCooldown field limits captures to one per 8
 * ticks, is reset when an empty basket first gets items, and is saved to NBT.
 */
package com.rendario.farmersdelightlegacy.common.tile;

import com.rendario.farmersdelightlegacy.common.block.BlockBasket;
import com.rendario.farmersdelightlegacy.common.inventory.ContainerBasket;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityLockableLoot;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

public class TileEntityBasket extends TileEntityLockableLoot
        implements ITickable {
    /**
     * Fixed slot count; the list below, func_70302_i_ and the isFull scan all use it.
     */
    private static final int SLOT_COUNT = 27;
    private final NonNullList<ItemStack> itemStacks = NonNullList.<ItemStack>func_191197_a(SLOT_COUNT, ItemStack.field_190927_a);
    /**
     * Ticks left before the next capture; positive means on cooldown, and zero or below allows a
     * transfer.
     */
    private int transferCooldown = -1;

    /**
     * A deferred capture attempt, so updateTransfer can apply the same checks and cooldown to
     * pulls and to collisions.
     */
    private interface TransferAction {
        boolean run();
    }

    /**
     * Wraps this inventory for item handlers and sets the cooldown to 8 when a real, non-simulated
     * insert puts items into a basket that was empty.
     */
    protected IItemHandler createUnSidedHandler() {
        return new InvWrapper(this) {
            @Override
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
                if (simulate) return super.insertItem(slot, stack, true);
                // Read before the insert, because once items land the basket is no longer empty.
                boolean wasEmpty = TileEntityBasket.this.func_191420_l();
                int originalCount = stack.func_190916_E();
                ItemStack remainder = super.insertItem(slot, stack, false);
                // Compares counts to tell whether any items went in; a remainder as large as the
                // input means nothing was inserted.
                if (wasEmpty && originalCount > remainder.func_190916_E()) {
                    if (!mayTransfer())
                        setTransferCooldown(8);
                }
                return remainder;
            }
        };
    }

    /**
     * Keeps this tile entity when only the block's properties change, so toggling facing or
     * ENABLED does not drop the stored items.
     */
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        return oldState.func_177230_c() != newState.func_177230_c();
    }

    /**
     * Per-tick hook: counts the cooldown down and, once it reaches zero, pulls items from the
     * faced side.
     */
    public void func_73660_a() {
        if (this.field_145850_b == null || this.field_145850_b.field_72995_K)
            return;

        // Counts down on every tick, even when the basket is disabled, so the value can go below
        // zero before the reset that follows.
        this.transferCooldown -= 1;
        if (!isOnTransferCooldown()) {
            // Clamps negative values to zero so the counter stays at zero or above while idle.
            setTransferCooldown(0);
            // Defaults to UP when the block at this position is not a BlockBasket and so has no
            // facing property.
            int facing = EnumFacing.UP.func_176745_a();
            if (this.field_145850_b.func_180495_p(this.field_174879_c).func_177230_c() instanceof BlockBasket) {
                facing = this.field_145850_b.func_180495_p(this.field_174879_c).func_177229_b(BlockBasket.field_176387_N).func_176745_a();
            }
            // Copies the facing into a local the lambda can capture.
            int facingIndex = facing;
            updateTransfer(() -> pullItems(this.field_145850_b, this, facingIndex));
        }
    }

    /**
     * Runs the action only on the server, only for an enabled BlockBasket that is off cooldown and
     * not full. A true result starts an 8-tick cooldown and marks the inventory changed. Example:
     * capture at cooldown 8, then ticks bring it to 7, 6, … 0, and on the eighth tick the next
     * pull runs.
     */
    private void updateTransfer(TransferAction action) {
        if (this.field_145850_b == null || this.field_145850_b.field_72995_K)
            return;
        if (!(this.field_145850_b.func_180495_p(this.field_174879_c).func_177230_c() instanceof BlockBasket))
            return;
        boolean enabled = this.field_145850_b.func_180495_p(this.field_174879_c).func_177229_b(BlockBasket.ENABLED);
        if (!enabled || isOnTransferCooldown())
            return;
        if (!isFull())
            if (action.run()) {
                setTransferCooldown(8);
                func_70296_d();
            }

    }

    private void setTransferCooldown(int ticks) {
        this.transferCooldown = ticks;
    }

    private boolean isOnTransferCooldown() {
        return (this.transferCooldown > 0);
    }

    /**
     * True only while the cooldown is above 8. The empty-basket checks use it to decide whether to
     * reset the cooldown to 8.
     */
    public boolean mayTransfer() {
        return (this.transferCooldown > 8);
    }

    /**
     * Tries the item entities in the capture box in list order and stops at the first one taken in
     * whole. A partial capture returns false, so the loop moves on to the next entity.
     */
    public static boolean pullItems(World world, TileEntityBasket basket, int facingIndex) {
        List<EntityItem> capture = getCaptureItems(world, basket, facingIndex);
        for (EntityItem entityItem : capture) {
            if (captureItem(basket, entityItem))
                return true;
        }
        return false;
    }

    private static List<EntityItem> getCaptureItems(World world, TileEntityBasket basket, int facingIndex) {
        EnumFacing facing = EnumFacing.func_82600_a(facingIndex);
        // An index that func_82600_a cannot turn into a facing falls back to UP.
        if (facing == null) facing = EnumFacing.UP;
        AxisAlignedBB captureBox = basket.getCaptureBox(facing);
        // Keeps only entities that pass func_70089_S.
        return world.func_175647_a(EntityItem.class, captureBox, entity -> entity.func_70089_S());
    }

    /**
     * Builds a box covering this block and the one next to it on the facing side. Example at
     * (10,64,10) facing UP: x 10..11, y 64..66, z 10..11. EAST and any facing not listed reach the
     * default, which extends x to +2.
     */
    private AxisAlignedBB getCaptureBox(EnumFacing facing) {
        BlockPos pos = func_174877_v();
        switch (facing) {
            case DOWN:
                return new AxisAlignedBB(pos
                        .func_177958_n(), (pos.func_177956_o() - 1), pos
                        .func_177952_p(), (pos
                        .func_177958_n() + 1), (pos.func_177956_o() + 1), (pos
                        .func_177952_p() + 1));

            case UP:
                return new AxisAlignedBB(pos
                        .func_177958_n(), pos.func_177956_o(), pos
                        .func_177952_p(), (pos
                        .func_177958_n() + 1), (pos.func_177956_o() + 2), (pos
                        .func_177952_p() + 1));

            case NORTH:
                return new AxisAlignedBB(pos
                        .func_177958_n(), pos.func_177956_o(), (pos
                        .func_177952_p() - 1), (pos
                        .func_177958_n() + 1), (pos.func_177956_o() + 1), (pos
                        .func_177952_p() + 1));

            case SOUTH:
                return new AxisAlignedBB(pos
                        .func_177958_n(), pos.func_177956_o(), pos
                        .func_177952_p(), (pos
                        .func_177958_n() + 1), (pos.func_177956_o() + 1), (pos
                        .func_177952_p() + 2));

            case WEST:
                return new AxisAlignedBB((pos
                        .func_177958_n() - 1), pos.func_177956_o(), pos
                        .func_177952_p(), (pos
                        .func_177958_n() + 1), (pos.func_177956_o() + 1), (pos
                        .func_177952_p() + 1));
        }
        return new AxisAlignedBB(pos
                .func_177958_n(), pos.func_177956_o(), pos
                .func_177952_p(), (pos
                .func_177958_n() + 2), (pos.func_177956_o() + 1), (pos
                .func_177952_p() + 1));
    }

    /**
     * Inserts a copy of the entity's stack. Success removes the entity; otherwise the entity keeps
     * only the remainder, so items that went in are not duplicated.
     */
    public static boolean captureItem(IInventory inventory, EntityItem itemEntity) {
        ItemStack sourceStack = itemEntity.func_92059_d().func_77946_l();
        ItemStack remainder = putStackInInventoryAllSlots(inventory, sourceStack);
        if (remainder.func_190926_b()) {
            itemEntity.func_70106_y();
            return true;
        }
        itemEntity.func_92058_a(remainder);
        return false;
    }

    /**
     * Fills slots from index 0 upward and stops as soon as the stack is used up; it returns
     * whatever is left.
     */
    private static ItemStack putStackInInventoryAllSlots(IInventory destination, ItemStack stack) {
        for (int i = 0; i < destination.func_70302_i_() && !stack.func_190926_b(); i++)
            stack = insertStack(destination, stack, i);
        return stack;
    }

    /**
     * The slot stack must be within its max size and pass both ItemStack matching checks against
     * the incoming stack.
     */
    private static boolean canCombine(ItemStack stack1, ItemStack stack2) {
        return (stack1.func_190916_E() <= stack1.func_77976_d() && ItemStack.func_179545_c(stack1, stack2) && ItemStack.func_77970_a(stack1, stack2));
    }

    /**
     * Places the stack in one slot. An empty slot takes the whole stack object; a matching slot
     * takes up to the smaller of the inventory limit and the item's max. Example: slot holds 60,
     * limit 64, incoming 10: canMove = min(10, 4) = 4, leaving 6 to return and 64 in the slot.
     */
    private static ItemStack insertStack(IInventory destination, ItemStack stack, int index) {
        ItemStack slotStack = destination.func_70301_a(index);
        // A slot that func_94041_b rejects leaves the stack untouched.
        if (!destination.func_94041_b(index, stack))
            return stack;
        boolean changed = false;
        // Recorded before the change so the cooldown reset applies only when items are the first
        // to enter the basket.
        boolean destinationWasEmpty = destination.func_191420_l();
        if (slotStack.func_190926_b()) {
            destination.func_70299_a(index, stack);
            stack = ItemStack.field_190927_a;
            changed = true;
        } else if (canCombine(slotStack, stack)) {
            int maxSize = Math.min(destination.func_70297_j_(), slotStack.func_77976_d());
            int canMove = Math.min(stack.func_190916_E(), maxSize - slotStack.func_190916_E());
            if (canMove > 0) {
                stack.func_190918_g(canMove);
                slotStack.func_190917_f(canMove);
                changed = true;
            }
        }
        if (changed) {
            if (destinationWasEmpty && destination instanceof TileEntityBasket) {
                TileEntityBasket basket = (TileEntityBasket) destination;
                if (!basket.mayTransfer())
                    basket.setTransferCooldown(8);
            }
            destination.func_70296_d();
        }

        return stack;
    }

    /**
     * Captures a colliding item entity straight away, but only when its bounding box overlaps the
     * capture box on the faced side; updateTransfer still applies the enabled, cooldown and full
     * checks.
     */
    public void onEntityCollision(Entity entity) {
        if (!(entity instanceof EntityItem) || this.field_145850_b == null || this.field_145850_b.field_72995_K)
            return;

        EnumFacing facing = EnumFacing.UP;
        if (this.field_145850_b.func_180495_p(this.field_174879_c).func_177230_c() instanceof BlockBasket) {
            facing = this.field_145850_b.func_180495_p(this.field_174879_c).func_177229_b(BlockBasket.field_176387_N);
        }

        AxisAlignedBB captureBox = getCaptureBox(facing);
        if (captureBox.func_72326_a(entity.func_174813_aQ())) {
            EntityItem entityItem = (EntityItem) entity;
            updateTransfer(() -> captureItem(this, entityItem));
        }
    }

    /**
     * Full only when every slot holds a stack at its item max size; one empty or partial slot
     * means there is room.
     */
    private boolean isFull() {
        for (ItemStack itemStack : this.itemStacks) {
            if (itemStack.func_190926_b() || itemStack.func_190916_E() < itemStack.func_77976_d())
                return false;
        }
        return true;
    }

    public int func_70302_i_() {
        return SLOT_COUNT;
    }

    /**
     * Calls func_184281_d with null before scanning, so the answer covers the contents after that
     * call.
     */
    public boolean func_191420_l() {
        func_184281_d(null);
        for (ItemStack itemStack : this.itemStacks) {
            if (!itemStack.func_190926_b()) return false;
        }
        return true;
    }

    /**
     * After the parent's handling, calls the world's func_175666_e for this position and block
     * type; the null checks skip this before the tile has a world.
     */
    public void func_70296_d() {
        super.func_70296_d();
        if (this.field_145850_b != null && this.field_174879_c != null)
            this.field_145850_b.func_175666_e(this.field_174879_c, func_145838_q());
    }

    public int func_70297_j_() {
        return 64;
    }

    /**
     * Refuses a player if the tile at this position is no longer this one; otherwise compares
     * func_70092_e to the block centre against 64.0.
     */
    public boolean func_70300_a(EntityPlayer player) {
        if (this.field_145850_b == null || this.field_145850_b.func_175625_s(this.field_174879_c) != this)
            return false;
        return (player.func_70092_e(this.field_174879_c
                .func_177958_n() + 0.5D, this.field_174879_c
                .func_177956_o() + 0.5D, this.field_174879_c
                .func_177952_p() + 0.5D) <= 64.0D);
    }

    public void func_174889_b(EntityPlayer player) {
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K && !player.func_175149_v())
            func_184281_d(player);
    }

    public void func_174886_c(EntityPlayer player) {
    }

    protected NonNullList<ItemStack> func_190576_q() {
        return this.itemStacks;
    }

    public String func_174875_k() {
        return "minecraft:chest";
    }

    /**
     * func_184281_d runs with the opening player before the container is built, so the menu shows
     * the contents after that call.
     */
    public Container func_174876_a(InventoryPlayer inventory, EntityPlayer player) {
        func_184281_d(player);
        return new ContainerBasket(inventory, this);
    }

    public String func_70005_c_() {
        return func_145818_k_() ? this.field_190577_o : "farmersdelight.container.basket";
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        NBTTagCompound tag = super.func_189517_E_();
        if (func_145818_k_())
            tag.func_74778_a("CustomName", this.field_190577_o);
        return tag;
    }

    /**
     * Reads with the parent's func_145839_a rather than this class's, so the slots are not
     * cleared, then applies or clears the custom name.
     */
    public void handleUpdateTag(NBTTagCompound tag) {
        super.func_145839_a(tag);
        this.field_190577_o = tag.func_150297_b("CustomName", 8) ? tag.func_74779_i("CustomName") : null;
    }

    /**
     * Items are written only when func_184282_c returns false; the cooldown and the custom name
     * are always written.
     */
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        if (!func_184282_c(compound))
            ItemStackHelper.func_191282_a(compound, this.itemStacks);
        compound.func_74768_a("TransferCooldown", this.transferCooldown);
        if (func_145818_k_())
            compound.func_74778_a("CustomName", this.field_190577_o);
        return compound;
    }

    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // Empties all slots first so slots absent from the tag end up empty rather than keeping
        // stale items.
        this.itemStacks.clear();

        // Resets the inherited loot fields before func_184283_b reads them again from the tag.
        this.field_184284_m = null;
        this.field_184285_n = 0L;

        if (!func_184283_b(compound))
            ItemStackHelper.func_191283_b(compound, this.itemStacks);
        this.transferCooldown = compound.func_74762_e("TransferCooldown");

        // Type 8 is the NBT string tag; a missing or non-string entry clears the custom name.
        this.field_190577_o = compound.func_150297_b("CustomName", 8) ? compound.func_74779_i("CustomName") : null;
    }
}
