// Stand-in for Minecraft's net.minecraft.entity.EntityLiving: a mob, with AI tasks run each tick on the server, a
// navigator, a look helper, loot pickup and a leash.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    public final EntityAITasks field_70714_bg = new EntityAITasks(); // tasks
    private final EntityLookHelper lookHelper = new EntityLookHelper(this);
    private final PathNavigate navigator;
    protected boolean canPickUpLoot;
    private boolean noAI;
    private Entity leashHolder;

    public EntityLiving(World world) {
        super(world);
        navigator = func_175447_b(world);
    }

    /** createNavigator */
    protected PathNavigate func_175447_b(World world) {
        return new PathNavigateGround(this, world);
    }

    /** getNavigator */
    public PathNavigate func_70661_as() {
        return navigator;
    }

    /** getLookHelper */
    public EntityLookHelper func_70671_ap() {
        return lookHelper;
    }

    /** canPickUpLoot */
    public boolean func_98052_bS() {
        return canPickUpLoot;
    }

    /** isAIDisabled */
    public boolean func_175446_cd() {
        return noAI;
    }

    /** setNoAI */
    public void func_94061_f(boolean disable) {
        noAI = disable;
    }

    /** getLeashed */
    public boolean func_110167_bD() {
        return leashHolder != null;
    }

    /** getLeashHolder */
    public Entity func_110166_bE() {
        return leashHolder;
    }

    /** setLeashHolder */
    public void func_110162_b(Entity holder, boolean sendAttachNotification) {
        // The attach notification flag is ignored here; vanilla also sends the leash attach packet
        // to clients when the flag is set on the server.
        leashHolder = holder;
    }

    /** onLivingUpdate: on the server, unless its AI is off, the mob runs its tasks, then steps along its path and turns its head */
    @Override
    protected void func_70636_d() {
        super.func_70636_d();
        // Only the task list, navigator and look helper tick here; vanilla also runs target tasks,
        // the sensing cache and the move and jump helpers.
        if (!field_70170_p.field_72995_K && !noAI) {
            field_70714_bg.func_75774_a();
            navigator.func_75501_e();
            lookHelper.func_75649_a();
        }
    }
}
