// Stand-in for Minecraft's net.minecraft.entity.passive.EntityChicken: follows a player holding seeds.
package net.minecraft.entity.passive;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.ai.EntityAITempt;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.world.World;

public class EntityChicken extends EntityAnimal {
    /**
     * Two items only; Minecraft's set holds all four seed kinds.
     */
    public static final Set<Item> field_184761_bD = new HashSet<>(Arrays.asList(Items.field_151014_N, Items.field_185163_cU)); // TEMPTATION_ITEMS

    public EntityChicken(World world) {
        super(world);
        func_70105_a(0.4F, 0.7F);
        field_70714_bg.func_75776_a(3, new EntityAITempt(this, 1.0D, false, field_184761_bD));
    }
}
