/*
 * Stores 27 item slots for a cabinet block whose OPEN property and sounds follow how many players
 * have it open. Opening and closing calls change openerCount on the server; the first opener sets
 * OPEN and plays the open sound, and the last closer clears it and plays the close sound. The
 * custom name is saved to NBT and sent to clients through the update tag and data packet. Each
 * inventory change also triggers a block update at the cabinet's position.
 */
package com.rendario.farmersdelightlegacy.common.tile;

import com.rendario.farmersdelightlegacy.common.block.BlockCabinet;
import com.rendario.farmersdelightlegacy.common.inventory.ContainerCabinet;
import com.rendario.farmersdelightlegacy.common.registry.ModSounds;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntityLockableLoot;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.World;

public class TileEntityCabinet extends TileEntityLockableLoot {
    private static final int SLOT_COUNT = 27;
    private final NonNullList<ItemStack> itemStacks = NonNullList.<ItemStack>func_191197_a(SLOT_COUNT, ItemStack.field_190927_a);
    /**
     * Number of players who currently have the cabinet open; kept at zero or above.
     */
    private int openerCount;

    public int func_70302_i_() {
        return SLOT_COUNT;
    }

    public boolean func_191420_l() {
        func_184281_d(null);
        for (ItemStack itemStack : this.itemStacks) {
            if (!itemStack.func_190926_b()) return false;
        }
        return true;
    }

    public int func_70297_j_() {
        return 64;
    }

    public boolean func_70300_a(EntityPlayer player) {
        if (this.field_145850_b == null || this.field_145850_b.func_175625_s(this.field_174879_c) != this)
            return false;
        return (player.func_70092_e(this.field_174879_c
                .func_177958_n() + 0.5D, this.field_174879_c
                .func_177956_o() + 0.5D, this.field_174879_c
                .func_177952_p() + 0.5D) <= 64.0D);
    }

    /**
     * Keeps the tile entity when only block properties such as OPEN change, so opening does not
     * wipe its contents.
     */
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        return oldState.func_177230_c() != newState.func_177230_c();
    }

    /**
     * Spectators and client calls are ignored. Only the change from zero to one opener sets OPEN
     * and plays a sound, so a second player opening it stays silent.
     */
    public void func_174889_b(EntityPlayer player) {
        if (player.func_175149_v() || this.field_145850_b == null || this.field_145850_b.field_72995_K)
            return;
        // Repairs a negative count before incrementing.
        if (this.openerCount < 0)
            this.openerCount = 0;
        func_184281_d(player);
        this.openerCount++;
        if (this.openerCount == 1) {
            updateOpenState(true);
            playCabinetSound(ModSounds.cabinetOpen);
        }
    }

    /**
     * Decrements without going below zero, so an extra close cannot push the count negative.
     * Closing and its sound run once the count reaches zero.
     */
    public void func_174886_c(EntityPlayer player) {
        if (player.func_175149_v() || this.field_145850_b == null || this.field_145850_b.field_72995_K)
            return;
        if (this.openerCount > 0)
            this.openerCount--;
        if (this.openerCount <= 0) {
            this.openerCount = 0;
            updateOpenState(false);
            playCabinetSound(ModSounds.CABINET_CLOSE);
        }
    }

    protected NonNullList<ItemStack> func_190576_q() {
        return this.itemStacks;
    }

    public String func_174875_k() {
        return "minecraft:chest";
    }

    public Container func_174876_a(InventoryPlayer inventory, EntityPlayer player) {
        func_184281_d(player);
        return new ContainerCabinet(inventory, this);
    }

    public String func_70005_c_() {
        return func_145818_k_() ? this.field_190577_o : "farmersdelight.container.cabinet";
    }

    /**
     * Items are written only when func_184282_c returns false; the custom name is always written
     * when one is set.
     */
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        if (!func_184282_c(compound))
            ItemStackHelper.func_191282_a(compound, this.itemStacks);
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
        // Type 8 is the NBT string tag; a missing or non-string entry clears the custom name.
        this.field_190577_o = compound.func_150297_b("CustomName", 8) ? compound.func_74779_i("CustomName") : null;
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        NBTTagCompound tag = super.func_189517_E_();
        if (func_145818_k_())
            tag.func_74778_a("CustomName", this.field_190577_o);
        return tag;
    }

    /**
     * Sends the update tag, including CustomName, with type 0; onDataPacket passes its tag on to
     * handleUpdateTag.
     */
    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(this.field_174879_c, 0, func_189517_E_());
    }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        handleUpdateTag(pkt.func_148857_g());
    }

    /**
     * Uses the parent's read, so the slots are not cleared here, then applies or clears the custom
     * name.
     */
    public void handleUpdateTag(NBTTagCompound tag) {
        super.func_145839_a(tag);
        this.field_190577_o = tag.func_150297_b("CustomName", 8) ? tag.func_74779_i("CustomName") : null;
    }

    /**
     * Besides the parent's handling and func_175666_e, passes the unchanged state with flag 3 to
     * func_184138_a for this position.
     */
    public void func_70296_d() {
        super.func_70296_d();
        if (this.field_145850_b != null && this.field_174879_c != null) {
            IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
            this.field_145850_b.func_175666_e(this.field_174879_c, func_145838_q());
            this.field_145850_b.func_184138_a(this.field_174879_c, state, state, 3);
        }
    }

    /**
     * Writes the block only when OPEN actually differs, which avoids redundant block updates; a
     * non-cabinet block is left alone.
     */
    private void updateOpenState(boolean open) {
        if (this.field_145850_b == null)
            return;
        IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
        if (!(state.func_177230_c() instanceof BlockCabinet))
            return;
        boolean currentOpen = state.func_177229_b(BlockCabinet.OPEN);
        if (currentOpen != open)
            this.field_145850_b.func_180501_a(this.field_174879_c, state.func_177226_a(BlockCabinet.OPEN, open), 3);
    }

    /**
     * Plays the sound half a block out from the centre on the facing side, with NORTH as the
     * fallback. Example at (0,64,0) facing NORTH, vector (0,0,-1): position (0.5, 64.5, 0.0).
     * Volume is 0.5 and pitch falls between 0.9 and 1.0.
     */
    private void playCabinetSound(SoundEvent soundEvent) {
        if (this.field_145850_b == null || soundEvent == null)
            return;
        IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
        EnumFacing facing = (state.func_177230_c() instanceof BlockCabinet) ? state.func_177229_b(BlockCabinet.field_185512_D) : EnumFacing.NORTH;
        Vec3i facingVector = facing.func_176730_m();
        double x = this.field_174879_c.func_177958_n() + 0.5D + (facingVector.func_177958_n() / 2.0D);
        double y = this.field_174879_c.func_177956_o() + 0.5D + (facingVector.func_177956_o() / 2.0D);
        double z = this.field_174879_c.func_177952_p() + 0.5D + (facingVector.func_177952_p() / 2.0D);
        this.field_145850_b.func_184148_a(null, x, y, z, soundEvent, SoundCategory.BLOCKS, 0.5F, this.field_145850_b.field_73012_v.nextFloat() * 0.1F + 0.9F);
    }
}
