// Stand-in for Minecraft's net.minecraft.entity.ai.EntityAIBase: one AI task that a mob's task list starts, updates and resets.
package net.minecraft.entity.ai;

/**
 * Lacks vanilla's mutex bits and interruptible flag.
 */
public abstract class EntityAIBase {
    /** shouldExecute */
    public abstract boolean func_75250_a();

    /** shouldContinueExecuting */
    public boolean func_75253_b() {
        return func_75250_a();
    }

    /** startExecuting */
    public void func_75249_e() {
    }

    /** resetTask */
    public void func_75251_c() {
    }

    /** updateTask */
    public void func_75246_d() {
    }
}
