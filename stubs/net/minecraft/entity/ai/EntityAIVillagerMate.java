// Stand-in for Minecraft's net.minecraft.entity.ai.EntityAIVillagerMate: now and then, an adult villager of a village with
// room for more finds a willing adult mate; they meet and, after 300 ticks, a child villager is born.
package net.minecraft.entity.ai;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.village.Village;
import net.minecraft.world.World;

public class EntityAIVillagerMate extends EntityAIBase {
    private final EntityVillager villager;
    private final World world;
    protected EntityVillager field_75451_c; // mate
    protected Village field_75452_a; // village
    private int matingTimeout;

    public EntityAIVillagerMate(EntityVillager villager) {
        this.villager = villager;
        this.world = villager.field_70170_p;
    }

    @Override
    public boolean func_75250_a() {
        if (villager.func_70874_b() != 0 || villager.func_70681_au().nextInt(500) != 0) {
            return false;
        }
        field_75452_a = world.func_175714_ae().func_176056_a(new BlockPos(villager), 0);
        if (field_75452_a == null || !roomForVillager() || !villager.func_175550_n(true)) {
            return false;
        }
        field_75451_c = (EntityVillager) world.func_72857_a(EntityVillager.class, villager.func_174813_aQ().func_72314_b(8.0D, 3.0D, 8.0D), villager);
        return field_75451_c != null && field_75451_c.func_70874_b() == 0 && field_75451_c.func_175550_n(true);
    }

    @Override
    public void func_75249_e() {
        matingTimeout = 300;
        villager.func_70947_f(true);
    }

    @Override
    public void func_75251_c() {
        field_75452_a = null;
        field_75451_c = null;
        villager.func_70947_f(false);
    }

    @Override
    public boolean func_75253_b() {
        return matingTimeout >= 0 && roomForVillager() && villager.func_70874_b() == 0 && villager.func_175550_n(false);
    }

    @Override
    public void func_75246_d() {
        --matingTimeout;
        villager.func_70671_ap().func_75650_a(field_75451_c.field_70165_t, field_75451_c.field_70163_u + field_75451_c.func_70047_e(), field_75451_c.field_70161_v, 10.0F, 30.0F);
        // Vanilla also shows heart particles on a 1 in 35 chance each tick; none are sent here.
        if (villager.func_70068_e(field_75451_c) > 2.25D) {
            villager.func_70661_as().func_75497_a(field_75451_c, 0.25D);
        } else if (matingTimeout == 0 && field_75451_c.func_70941_o()) {
            giveBirth();
        }
    }

    /** checkSufficientDoorsPresentForNewVillager: mating season, and fewer villagers than 35% of the doors */
    private boolean roomForVillager() {
        return field_75452_a.func_82686_i() && field_75452_a.func_75562_e() < (int) (field_75452_a.func_75567_c() * 0.35D);
    }

    private void giveBirth() {
        // Vanilla makes the child through createChild with initial spawn setup and shows hearts;
        // here it gets one of six professions directly and no particles.
        EntityVillager child = new EntityVillager(world, villager.func_70681_au().nextInt(6));
        field_75451_c.func_70873_a(6000);
        villager.func_70873_a(6000);
        field_75451_c.func_175549_o(false);
        villager.func_175549_o(false);
        child.func_70873_a(-24000);
        child.func_70012_b(villager.field_70165_t, villager.field_70163_u, villager.field_70161_v, 0.0F, 0.0F);
        world.func_72838_d(child);
    }
}
