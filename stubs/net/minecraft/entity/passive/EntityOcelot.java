// Stand-in for Minecraft's net.minecraft.entity.passive.EntityOcelot: a wild ocelot follows a player holding fish; a
// tamed cat has a skin and can be told to sit.
package net.minecraft.entity.passive;

import net.minecraft.entity.ai.EntityAITempt;
import net.minecraft.init.Items;
import net.minecraft.world.World;

public class EntityOcelot extends EntityTameable {
    private int tameSkin;

    public EntityOcelot(World world) {
        super(world);
        func_70105_a(0.6F, 0.7F);
        field_70714_bg.func_75776_a(2, func_70907_r());
        field_70714_bg.func_75776_a(3, new EntityAITempt(this, 0.6D, Items.field_151115_aP, true));
    }

    /** getTameSkin */
    public int func_70913_u() {
        return tameSkin;
    }

    /** setTameSkin */
    public void func_70912_b(int skin) {
        tameSkin = skin;
    }
}
