// Stand-in for Minecraft's net.minecraft.tileentity.TileEntityLockableLoot: a container tile entity whose slots live
// in the subclass's list, with an optional custom name and loot table. Loot tables are not modelled here, so filling
// with loot only uses the table up.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntityLockableLoot extends TileEntityLockable {
    protected ResourceLocation field_184284_m; // lootTable
    protected long field_184285_n; // lootTableSeed
    protected String field_190577_o; // customName

    /** getItems */
    protected abstract NonNullList<ItemStack> func_190576_q();

    /** checkLootAndRead: true when the tag names a loot table, which then replaces the items */
    protected boolean func_184283_b(NBTTagCompound compound) {
        if (compound.func_150297_b("LootTable", 8)) {
            field_184284_m = new ResourceLocation(compound.func_74779_i("LootTable"));
            field_184285_n = compound.func_74763_f("LootTableSeed");
            return true;
        }
        return false;
    }

    /** checkLootAndWrite: true when a loot table is still pending, which is saved instead of the items */
    protected boolean func_184282_c(NBTTagCompound compound) {
        if (field_184284_m == null) {
            return false;
        }
        compound.func_74778_a("LootTable", field_184284_m.toString());
        if (field_184285_n != 0L) {
            compound.func_74772_a("LootTableSeed", field_184285_n);
        }
        return true;
    }

    /** fillWithLoot: uses up the pending loot table (no tables exist here, so no items are added) */
    public void func_184281_d(EntityPlayer player) {
        if (field_184284_m != null) {
            field_184284_m = null;
            field_184285_n = 0L;
            func_70296_d();
        }
    }

    /** hasCustomName */
    @Override
    public boolean func_145818_k_() {
        return field_190577_o != null && !field_190577_o.isEmpty();
    }

    /** getStackInSlot */
    @Override
    public ItemStack func_70301_a(int index) {
        func_184281_d(null);
        return func_190576_q().get(index);
    }

    /** decrStackSize */
    @Override
    public ItemStack func_70298_a(int index, int count) {
        func_184281_d(null);
        ItemStack split = ItemStackHelper.func_188382_a(func_190576_q(), index, count);
        if (!split.func_190926_b()) {
            func_70296_d();
        }
        return split;
    }

    /** removeStackFromSlot */
    @Override
    public ItemStack func_70304_b(int index) {
        func_184281_d(null);
        return ItemStackHelper.func_188383_a(func_190576_q(), index);
    }

    /** setInventorySlotContents */
    @Override
    public void func_70299_a(int index, ItemStack stack) {
        func_184281_d(null);
        func_190576_q().set(index, stack);
        if (stack.func_190916_E() > func_70297_j_()) {
            stack.func_190920_e(func_70297_j_());
        }
        func_70296_d();
    }

    /** isItemValidForSlot */
    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }

    /** getField */
    @Override
    public int func_174887_a_(int id) {
        return 0;
    }

    /** setField */
    @Override
    public void func_174885_b(int id, int value) {
    }

    /** getFieldCount */
    @Override
    public int func_174890_g() {
        return 0;
    }

    /** clear */
    @Override
    public void func_174888_l() {
        func_184281_d(null);
        func_190576_q().clear();
    }
}
