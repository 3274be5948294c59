// Stand-in for Minecraft's net.minecraft.entity.player.EntityPlayer with Forge's openGui: inventory, abilities,
// hunger, cooldowns, stats and the messages shown to the player.
package net.minecraft.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatBase;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.FoodStats;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this); // inventory
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities(); // capabilities
    public Container field_71070_bA; // openContainer
    protected FoodStats field_71100_bB = new FoodStats(); // foodStats
    private final CooldownTracker cooldownTracker = new CooldownTracker();
    protected int field_184617_aD; // ticksSinceLastSwing
    private final String name;
    /** Stats added, by stat id. */
    public final Map<String, Integer> stats = new HashMap<>();
    /** Whether the player is in spectator mode. */
    public boolean spectator;

    /** Forge's reach attribute: how far the player reaches blocks. */
    public static final net.minecraft.entity.ai.attributes.IAttribute REACH_DISTANCE = new net.minecraft.entity.ai.attributes.RangedAttribute(null, "generic.reachDistance", 5.0D, 0.0D, 1024.0D);

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(REACH_DISTANCE);
    }

    /** onLivingUpdate: the inventory's items are ticked, and the swing recovers */
    @Override
    protected void func_70636_d() {
        field_184617_aD++;
        super.func_70636_d();
        field_71071_by.func_70429_k();
    }

    /**
     * attackTargetEntityWithCurrentItem: Forge's AttackEntityEvent first; a hit deals the player's base attack damage (item
     * attribute modifiers are not kept here) as player damage, knockback enchantment and a sprint push further, and the held
     * item's hitEntity follows. The swing starts recovering once the event has been posted.
     */
    public void func_71059_n(net.minecraft.entity.Entity target) {
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.AttackEntityEvent(this, target))) {
            return;
        }
        field_184617_aD = 0;
        // Always deals 1 damage whatever the swing strength; Minecraft scales damage by the cooled
        // strength and adds criticals and sweeps.
        if (!target.func_70097_a(new net.minecraft.util.EntityDamageSource("player", this), 1.0F) || !(target instanceof EntityLivingBase)) {
            return;
        }
        // Sprinting adds 1 at any strength; Minecraft requires a swing strength above 0.9.
        int knockback = net.minecraft.enchantment.EnchantmentHelper.func_77501_a(this) + (func_70051_ag() ? 1 : 0);
        if (knockback > 0) {
            ((EntityLivingBase) target).func_70653_a(this, knockback * 0.5F, net.minecraft.util.math.MathHelper.func_76126_a(field_70177_z * 0.017453292F),
                    -net.minecraft.util.math.MathHelper.func_76134_b(field_70177_z * 0.017453292F));
            field_70159_w *= 0.6D;
            field_70179_y *= 0.6D;
            func_70031_b(false);
        }
        ItemStack held = func_184614_ca();
        if (!held.func_190926_b()) {
            held.func_77973_b().func_77644_a(held, (EntityLivingBase) target, this);
        }
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        if (slot == EntityEquipmentSlot.MAINHAND) {
            return field_71071_by.func_70448_g();
        }
        return slot == EntityEquipmentSlot.OFFHAND ? field_71071_by.field_184439_c.get(0) : super.func_184582_a(slot);
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        if (slot == EntityEquipmentSlot.MAINHAND) {
            field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        } else if (slot == EntityEquipmentSlot.OFFHAND) {
            field_71071_by.field_184439_c.set(0, stack);
        } else {
            super.func_184201_a(slot, stack);
        }
    }

    /** isSpectator */
    public boolean func_175149_v() {
        return spectator;
    }

    /** getFoodStats */
    public FoodStats func_71024_bL() {
        return field_71100_bB;
    }

    /** canEat */
    public boolean func_71043_e(boolean ignoreHunger) {
        return (ignoreHunger || field_71100_bB.func_75121_c()) && !field_71075_bZ.field_75102_a;
    }

    /** addExhaustion */
    public void func_71020_j(float exhaustion) {
        field_71100_bB.func_75113_a(exhaustion);
    }

    /** getCooldownTracker */
    public CooldownTracker func_184811_cZ() {
        return cooldownTracker;
    }

    /** getCooledAttackStrength: an empty hand's 5 ticks to recover, as no attack speed is kept here */
    public float func_184825_o(float adjustTicks) {
        return Math.min(1.0F, (field_184617_aD + adjustTicks) / 5.0F);
    }

    /** addStat */
    public void func_71029_a(StatBase stat) {
        stats.merge(stat.field_75975_e, 1, Integer::sum);
    }

    /** sendStatusMessage */
    public void func_146105_b(ITextComponent message, boolean actionBar) {
        // Chat messages are dropped; Minecraft's client player prints them to chat.
        if (actionBar) {
            net.minecraft.client.Minecraft.func_71410_x().field_71456_v.func_175188_a(message, false);
        }
    }

    /** canPlayerEdit */
    public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack) {
        // Only the edit capability counts; Minecraft also allows it when the held stack's
        // CanPlaceOn tag lists the block.
        return field_71075_bZ.field_75099_e;
    }

    /** addItemStackToInventory */
    public boolean func_191521_c(ItemStack stack) {
        return field_71071_by.func_70441_a(stack);
    }

    /** dropItem: the stack as an item entity at the player's feet */
    public EntityItem func_71019_a(ItemStack stack, boolean unused) {
        if (stack.func_190926_b()) {
            return null;
        }
        // Dropped at the feet without motion and with a 10-tick delay; Minecraft drops from near
        // eye height, tosses it forward and waits 40 ticks.
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + 0.3D, field_70161_v, stack);
        item.func_174869_p();
        field_70170_p.func_72838_d(item);
        return item;
    }

    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        field_71070_bA = NetworkRegistry.INSTANCE.getServerGuiElement(modGuiId, this, world, x, y, z);
        if (field_71070_bA != null) {
            // Single player: the client opens its screen for the same id, then the server container starts sending.
            Object screen = NetworkRegistry.INSTANCE.getClientGuiElement(modGuiId, this, world, x, y, z);
            net.minecraft.client.Minecraft.func_71410_x().func_147108_a(screen instanceof net.minecraft.client.gui.GuiScreen ? (net.minecraft.client.gui.GuiScreen) screen : null);
            if (this instanceof net.minecraft.inventory.IContainerListener) {
                field_71070_bA.func_75132_a((net.minecraft.inventory.IContainerListener) this);
            }
        }
    }

    /** displayGUIChest: opens the container an inventory offers */
    public void func_71007_a(net.minecraft.inventory.IInventory inventory) {
        // Any other inventory opens nothing and no listener is added; Minecraft's server player
        // opens a chest container and listens to it.
        if (inventory instanceof net.minecraft.world.IInteractionObject) {
            field_71070_bA = ((net.minecraft.world.IInteractionObject) inventory).func_174876_a(field_71071_by, this);
        }
    }
}
