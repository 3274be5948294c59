// Stand-in for Minecraft's net.minecraft.entity.passive.EntityParrot: a flying animal tamed with seeds.
package net.minecraft.entity.passive;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateFlying;
import net.minecraft.world.World;

public class EntityParrot extends EntityTameable {
    /**
     * Two items only; Minecraft's set holds all four seed kinds.
     */
    public static final Set<Item> field_192016_bJ = new HashSet<>(Arrays.asList(Items.field_151014_N, Items.field_185163_cU)); // TAME_ITEMS

    public EntityParrot(World world) {
        super(world);
        func_70105_a(0.5F, 0.9F);
    }

    @Override
    protected PathNavigate func_175447_b(World world) {
        return new PathNavigateFlying(this, world);
    }
}
