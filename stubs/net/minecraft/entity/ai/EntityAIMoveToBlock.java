// Stand-in for Minecraft's net.minecraft.entity.ai.EntityAIMoveToBlock: searches the blocks around a mob, nearest
// layers first, for one it should move to, and walks to stand on it.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class EntityAIMoveToBlock extends EntityAIBase {
    private final EntityCreature creature;
    private final double movementSpeed;
    private final int searchLength;
    protected int field_179496_a; // runDelay
    protected BlockPos field_179494_b = BlockPos.field_177992_a; // destinationBlock
    private int timeoutCounter;
    private int maxStayTicks;
    private boolean isAboveDestination;

    public EntityAIMoveToBlock(EntityCreature creature, double speed, int length) {
        this.creature = creature;
        this.movementSpeed = speed;
        this.searchLength = length;
    }

    /** shouldExecute: counts the run delay down, then searches and waits 200 to 399 calls before the next search */
    @Override
    public boolean func_75250_a() {
        if (field_179496_a > 0) {
            --field_179496_a;
            return false;
        }
        field_179496_a = 200 + creature.func_70681_au().nextInt(200);
        return searchForDestination();
    }

    @Override
    public boolean func_75253_b() {
        return timeoutCounter >= -maxStayTicks && timeoutCounter <= 1200 && func_179488_a(creature.field_70170_p, field_179494_b);
    }

    @Override
    public void func_75249_e() {
        moveToDestination();
        timeoutCounter = 0;
        maxStayTicks = creature.func_70681_au().nextInt(creature.func_70681_au().nextInt(1200) + 1200) + 1200;
    }

    @Override
    public void func_75246_d() {
        BlockPos above = field_179494_b.func_177984_a();
        if (creature.func_70092_e(above.func_177958_n() + 0.5D, above.func_177956_o() + 0.5D, above.func_177952_p() + 0.5D) > 1.0D) {
            isAboveDestination = false;
            if (++timeoutCounter % 40 == 0) {
                moveToDestination();
            }
        } else {
            isAboveDestination = true;
            --timeoutCounter;
        }
    }

    /** getIsAboveDestination */
    protected boolean func_179487_f() {
        return isAboveDestination;
    }

    /** shouldMoveTo */
    protected abstract boolean func_179488_a(World world, BlockPos pos);

    private void moveToDestination() {
        creature.func_70661_as().func_75492_a(field_179494_b.func_177958_n() + 0.5D, field_179494_b.func_177956_o() + 1, field_179494_b.func_177952_p() + 0.5D, movementSpeed);
    }

    /** searchForDestination: the layer below the feet first, then the feet's and the one under it, each in rings outward */
    private boolean searchForDestination() {
        BlockPos origin = new BlockPos(creature);
        for (int dy = 0; dy <= 1; dy = dy > 0 ? -dy : 1 - dy) {
            for (int ring = 0; ring < searchLength; ++ring) {
                for (int dx = 0; dx <= ring; dx = dx > 0 ? -dx : 1 - dx) {
                    for (int dz = dx < ring && dx > -ring ? ring : 0; dz <= ring; dz = dz > 0 ? -dz : 1 - dz) {
                        BlockPos pos = origin.func_177982_a(dx, dy - 1, dz);
                        // Vanilla also skips blocks outside the creature's home distance; every
                        // block in range qualifies here.
                        if (func_179488_a(creature.field_70170_p, pos)) {
                            field_179494_b = pos;
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
