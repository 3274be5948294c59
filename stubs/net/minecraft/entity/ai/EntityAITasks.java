// Stand-in for Minecraft's net.minecraft.entity.ai.EntityAITasks: a mob's AI tasks with their priorities, run once a
// tick in priority order (the mutex bits that keep some tasks apart are left out).
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EntityAITasks {
    public final Set<EntityAITaskEntry> field_75782_a = new LinkedHashSet<>(); // taskEntries

    /** addTask */
    public void func_75776_a(int priority, EntityAIBase task) {
        field_75782_a.add(new EntityAITaskEntry(priority, task));
    }

    /** removeTask: a running task is reset first */
    public void func_85156_a(EntityAIBase task) {
        field_75782_a.removeIf(entry -> {
            if (entry.field_75733_a != task) {
                return false;
            }
            if (entry.field_188524_c) {
                entry.field_188524_c = false;
                task.func_75251_c();
            }
            return true;
        });
    }

    /** onUpdateTasks: stops the running tasks that should not continue, starts those that should execute, then updates every running one */
    public void func_75774_a() {
        List<EntityAITaskEntry> entries = new ArrayList<>(field_75782_a);
        // Vanilla keeps insertion order and weighs priority only against mutex bits; here priority
        // sets the order.
        entries.sort(Comparator.comparingInt(entry -> entry.field_75731_b));
        // Vanilla runs this start-and-stop pass only every third tick; here it runs every tick.
        for (EntityAITaskEntry entry : entries) {
            if (entry.field_188524_c) {
                if (!entry.field_75733_a.func_75253_b()) {
                    entry.field_188524_c = false;
                    entry.field_75733_a.func_75251_c();
                }
            } else if (entry.field_75733_a.func_75250_a()) {
                entry.field_188524_c = true;
                entry.field_75733_a.func_75249_e();
            }
        }
        for (EntityAITaskEntry entry : entries) {
            if (entry.field_188524_c && field_75782_a.contains(entry)) {
                entry.field_75733_a.func_75246_d();
            }
        }
    }

    public class EntityAITaskEntry {
        public final EntityAIBase field_75733_a; // action
        public final int field_75731_b; // priority
        public boolean field_188524_c; // using

        public EntityAITaskEntry(int priority, EntityAIBase task) {
            this.field_75731_b = priority;
            this.field_75733_a = task;
        }
    }
}
