// Stand-in for Minecraft's net.minecraft.entity.passive.EntityRabbit: follows a player holding a carrot or a golden carrot.
package net.minecraft.entity.passive;

import net.minecraft.entity.ai.EntityAITempt;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.world.World;

public class EntityRabbit extends EntityAnimal {
    public EntityRabbit(World world) {
        super(world);
        func_70105_a(0.4F, 0.5F);
        field_70714_bg.func_75776_a(4, new EntityAITempt(this, 1.0D, Items.field_151172_bF, false));
        field_70714_bg.func_75776_a(4, new EntityAITempt(this, 1.0D, Item.func_111206_d("golden_carrot"), false));
    }
}
