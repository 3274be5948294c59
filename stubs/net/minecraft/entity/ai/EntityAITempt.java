// Stand-in for Minecraft's net.minecraft.entity.ai.EntityAITempt: a walking mob follows the nearest player within 10
// blocks holding one of its tempt items, stopping 2.5 blocks short; after losing interest it waits 100 ticks.
package net.minecraft.entity.ai;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.util.EnumHand;

public class EntityAITempt extends EntityAIBase {
    private final EntityCreature creature;
    private final double speed;
    public final Set<Item> field_151484_k; // temptItem
    private EntityPlayer player;
    private int delayTemptCounter;
    private boolean isRunning;

    public EntityAITempt(EntityCreature creature, double speed, Item temptItem, boolean scaredByPlayerMovement) {
        this(creature, speed, scaredByPlayerMovement, new HashSet<>(Collections.singleton(temptItem)));
    }

    /** Vanilla's halt when a close player moves fast (scaredByPlayerMovement) is left out. */
    public EntityAITempt(EntityCreature creature, double speed, boolean scaredByPlayerMovement, Set<Item> temptItems) {
        this.creature = creature;
        this.speed = speed;
        this.field_151484_k = temptItems;
        if (!(creature.func_70661_as() instanceof PathNavigateGround)) {
            throw new IllegalArgumentException("Unsupported mob type for TemptGoal");
        }
    }

    @Override
    public boolean func_75250_a() {
        if (delayTemptCounter > 0) {
            --delayTemptCounter;
            return false;
        }
        player = null;
        for (EntityPlayer candidate : creature.field_70170_p.field_73010_i) {
            if (!candidate.func_175149_v() && candidate.func_70068_e(creature) < 100.0D && (player == null || candidate.func_70068_e(creature) < player.func_70068_e(creature))) {
                player = candidate;
            }
        }
        return player != null && (isTempting(player.func_184586_b(EnumHand.MAIN_HAND)) || isTempting(player.func_184586_b(EnumHand.OFF_HAND)));
    }

    private boolean isTempting(ItemStack stack) {
        return field_151484_k.contains(stack.func_77973_b());
    }

    @Override
    public void func_75249_e() {
        isRunning = true;
    }

    @Override
    public void func_75251_c() {
        player = null;
        creature.func_70661_as().func_75499_g();
        delayTemptCounter = 100;
        isRunning = false;
    }

    @Override
    public void func_75246_d() {
        // The turn speed here is a fixed 30 degrees of yaw per tick. Minecraft instead uses the
        // mob's horizontal face speed plus 20, which is 30 only for the default face speed of 10.
        creature.func_70671_ap().func_75650_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v, 30.0F, creature.func_70646_bf());
        if (creature.func_70068_e(player) < 6.25D) {
            creature.func_70661_as().func_75499_g();
        } else {
            creature.func_70661_as().func_75497_a(player, speed);
        }
    }

    /** isRunning */
    public boolean func_75277_f() {
        return isRunning;
    }
}
