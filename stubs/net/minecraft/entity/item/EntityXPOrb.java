// Stand-in for Minecraft's net.minecraft.entity.item.EntityXPOrb: an experience orb carrying some points.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Unlike Minecraft's orb, this one never moves toward players, is collected or despawns, as no
 * tick is overridden.
 */
public class EntityXPOrb extends Entity {
    public int field_70530_e; // xpValue

    public EntityXPOrb(World world) {
        super(world);
        func_70105_a(0.5F, 0.5F);
    }

    public EntityXPOrb(World world, double x, double y, double z, int value) {
        this(world);
        func_70107_b(x, y, z);
        field_70530_e = value;
    }

    /** getXPSplit: the largest orb size not above the value */
    public static int func_70527_a(int value) {
        for (int size : new int[]{2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3}) {
            if (value >= size) {
                return size;
            }
        }
        return 1;
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        field_70530_e = compound.func_74765_d("Value");
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74777_a("Value", (short) field_70530_e);
    }
}
