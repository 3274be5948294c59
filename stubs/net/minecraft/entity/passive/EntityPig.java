// Stand-in for Minecraft's net.minecraft.entity.passive.EntityPig: follows a player holding a carrot, potato or beetroot.
package net.minecraft.entity.passive;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.ai.EntityAITempt;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.world.World;

public class EntityPig extends EntityAnimal {
    public static final Set<Item> field_184764_bw = new HashSet<>(Arrays.asList(Items.field_151172_bF, Items.field_151174_bG, Items.field_185164_cV)); // TEMPTATION_ITEMS

    public EntityPig(World world) {
        super(world);
        func_70105_a(0.9F, 0.9F);
        // Minecraft also adds a priority-4 tempt task for the carrot on a stick.
        field_70714_bg.func_75776_a(4, new EntityAITempt(this, 1.2D, false, field_184764_bw));
    }
}
