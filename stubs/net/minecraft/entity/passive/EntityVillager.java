// Stand-in for Minecraft's net.minecraft.entity.passive.EntityVillager: a villager with an eight-slot inventory, a
// profession (0 is the farmer), willingness to mate and vanilla's food rules, and its mating, watching, sharing and
// (for an adult farmer) harvesting tasks.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.ai.EntityAIHarvestFarmland;
import net.minecraft.entity.ai.EntityAIVillagerInteract;
import net.minecraft.entity.ai.EntityAIVillagerMate;
import net.minecraft.entity.ai.EntityAIWatchClosest2;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityVillager extends EntityAgeable {
    private final InventoryBasic inventory = new InventoryBasic("Items", false, 8);
    private final int profession;
    private boolean isWillingToMate;
    private boolean isMating;

    /** The tasks a spawned villager gets (vanilla's finalizeMobSpawn adds the farmer's harvesting). */
    public EntityVillager(World world, int profession) {
        super(world);
        this.profession = profession;
        func_70105_a(0.6F, 1.95F);
        canPickUpLoot = true;
        // Minecraft also gives a villager swimming, fleeing, trading, door, wandering and looking
        // tasks, none of which are added here.
        field_70714_bg.func_75776_a(6, new EntityAIVillagerMate(this));
        field_70714_bg.func_75776_a(9, new EntityAIWatchClosest2(this, EntityPlayer.class, 3.0F, 1.0F));
        field_70714_bg.func_75776_a(9, new EntityAIVillagerInteract(this));
        // Added even for a child here; Minecraft gives a child a play task instead and the
        // harvesting only to an adult farmer.
        if (profession == 0) {
            field_70714_bg.func_75776_a(6, new EntityAIHarvestFarmland(this, 0.6D));
        }
    }

    @Override
    protected void func_175500_n() {
        if (profession == 0) {
            field_70714_bg.func_75776_a(8, new EntityAIHarvestFarmland(this, 0.6D));
        }
        super.func_175500_n();
    }

    /** getVillagerInventory */
    public InventoryBasic func_175551_co() {
        return inventory;
    }

    /** getProfession */
    public int func_70946_n() {
        return profession;
    }

    /** isMating */
    public boolean func_70941_o() {
        return isMating;
    }

    /** setMating */
    public void func_70947_f(boolean mating) {
        isMating = mating;
    }

    /** setIsWillingToMate */
    public void func_175549_o(boolean willing) {
        isWillingToMate = willing;
    }

    /** getIsWillingToMate: with updateFirst, an unwilling villager holding 3 bread or 12 carrots or potatoes eats them and becomes willing */
    public boolean func_175550_n(boolean updateFirst) {
        for (int slot = 0; slot < inventory.func_70302_i_() && !isWillingToMate && updateFirst; slot++) {
            ItemStack stack = inventory.func_70301_a(slot);
            int cost = stack.func_77973_b() == Items.field_151025_P ? 3
                    : stack.func_77973_b() == Items.field_151174_bG || stack.func_77973_b() == Items.field_151172_bF ? 12 : 0;
            if (cost > 0 && stack.func_190916_E() >= cost) {
                inventory.func_70298_a(slot, cost);
                field_70170_p.func_72960_a(this, (byte) 18);
                isWillingToMate = true;
            }
        }
        return isWillingToMate;
    }

    /** wantsMoreFood: a farmer until it holds five times the least, anyone else until it holds the least */
    public boolean func_175557_cr() {
        return !hasEnoughItems(profession == 0 ? 5 : 1);
    }

    /** canAbondonItems: holds twice the least food */
    public boolean func_175555_cq() {
        return hasEnoughItems(2);
    }

    /** hasEnoughItems: a stack of 3 bread or 12 potatoes, carrots or beetroots (a farmer: or 9 wheat) per multiplier */
    private boolean hasEnoughItems(int multiplier) {
        for (int slot = 0; slot < inventory.func_70302_i_(); slot++) {
            ItemStack stack = inventory.func_70301_a(slot);
            Item item = stack.func_77973_b();
            if (!stack.func_190926_b() && (item == Items.field_151025_P && stack.func_190916_E() >= 3 * multiplier
                    || (item == Items.field_151174_bG || item == Items.field_151172_bF || item == Items.field_185164_cV) && stack.func_190916_E() >= 12 * multiplier
                    || profession == 0 && item == Items.field_151015_O && stack.func_190916_E() >= 9 * multiplier)) {
                return true;
            }
        }
        return false;
    }
}
