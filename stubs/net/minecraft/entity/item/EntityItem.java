// Stand-in for Minecraft's net.minecraft.entity.item.EntityItem: a dropped stack lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private ItemStack item = ItemStack.field_190927_a;
    private int pickupDelay;
    private int health = 5;

    public EntityItem(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityItem(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        func_92058_a(stack);
    }

    /** getItem */
    public ItemStack func_92059_d() {
        return item;
    }

    /** setItem */
    public void func_92058_a(ItemStack stack) {
        item = stack;
    }

    /** setDefaultPickupDelay */
    public void func_174869_p() {
        pickupDelay = 10;
    }

    /** cannotPickup */
    public boolean func_174874_s() {
        return pickupDelay > 0;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (func_180431_b(source) || source.func_76347_k() && func_70045_F()) {
            return false;
        }
        // Truncates the damage before subtracting, so 0.5 damage leaves 5 health at 5; Minecraft
        // truncates the result, giving 4.
        health -= (int) amount;
        if (health <= 0) {
            func_70106_y();
        }
        return false;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Moves with its motion under gravity, landing on the first block that stops movement; friction slows it.
        field_70181_x -= 0.04D;
        net.minecraft.util.math.BlockPos below = new net.minecraft.util.math.BlockPos(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        field_70122_E = field_70170_p.func_180495_p(below).func_185904_a().func_76230_c();
        func_70107_b(field_70165_t + field_70159_w, field_70122_E ? below.func_177956_o() + 1 : field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        float friction = field_70122_E ? 0.588F : 0.98F;
        field_70159_w *= friction;
        field_70181_x = field_70122_E ? 0.0D : field_70181_x * 0.98D;
        field_70179_y *= friction;
        if (pickupDelay > 0) {
            pickupDelay--;
        }
        if (item.func_190926_b()) {
            func_70106_y();
        }
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74777_a("Health", (short) health);
        compound.func_74777_a("PickupDelay", (short) pickupDelay);
        if (!item.func_190926_b()) {
            compound.func_74782_a("Item", item.func_77955_b(new NBTTagCompound()));
        }
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        health = compound.func_74765_d("Health");
        pickupDelay = compound.func_74765_d("PickupDelay");
        if (compound.func_150297_b("Item", 10)) {
            item = new ItemStack(compound.func_74775_l("Item"));
        }
    }
}
