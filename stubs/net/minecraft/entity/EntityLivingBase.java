// Stand-in for Minecraft's net.minecraft.entity.EntityLivingBase with Forge's events: health, damage and knockback,
// held items and the item in use, and potion effects.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.AttributeMap;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

public abstract class EntityLivingBase extends Entity {
    public boolean field_70703_bu; // isJumping
    public float field_70759_as; // rotationYawHead
    public int field_70771_an = 20; // maxHurtResistantTime
    private float health;
    private final Map<EntityEquipmentSlot, ItemStack> equipment = new HashMap<>();
    private final Map<Potion, PotionEffect> activePotions = new HashMap<>();
    private final AttributeMap attributes = new AttributeMap();
    private EnumHand activeHand;
    private ItemStack activeItemStack = ItemStack.field_190927_a;
    private int activeItemStackUseCount;

    public EntityLivingBase(World world) {
        super(world);
        func_110147_ax();
        health = func_110138_aP();
    }

    /** applyEntityAttributes */
    protected void func_110147_ax() {
        attributes.func_111150_b(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
        attributes.func_111150_b(SharedMonsterAttributes.field_111266_c);
        attributes.func_111150_b(SharedMonsterAttributes.field_111263_d).func_111128_a(0.7D);
    }

    /** getAttributeMap */
    public AttributeMap func_110140_aT() {
        return attributes;
    }

    /** getEntityAttribute */
    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return attributes.func_111151_a(attribute);
    }

    /** getHealth */
    public float func_110143_aJ() {
        return health;
    }

    /** setHealth */
    public void func_70606_j(float value) {
        health = Math.max(0.0F, Math.min(value, func_110138_aP()));
    }

    /** getMaxHealth */
    public float func_110138_aP() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    @Override
    public boolean func_70089_S() {
        return !field_70128_L && health > 0.0F;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Unlike vanilla, there is no invulnerability window after a hit (maxHurtResistantTime
        // goes unused), no armor or potion reduction, and health reaching zero starts no death.
        if (func_180431_b(source) || field_70170_p.field_72995_K || health <= 0.0F || source.func_76347_k() && func_70045_F()
                || MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) {
            return false;
        }
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (!MinecraftForge.EVENT_BUS.post(hurt) && hurt.getAmount() > 0.0F) {
            func_70606_j(health - hurt.getAmount());
        }
        // An entity behind the damage pushes the target away from itself.
        Entity attacker = source.func_76346_g();
        if (attacker != null) {
            func_70653_a(attacker, 0.4F, attacker.field_70165_t - field_70165_t, attacker.field_70161_v - field_70161_v);
        }
        return true;
    }

    /** fall: the blocks beyond the third, times the multiplier, rounded up, as damage */
    @Override
    public void func_180430_e(float distance, float damageMultiplier) {
        // Vanilla posts Forge's LivingFallEvent first and subtracts the jump boost level from the
        // distance; neither happens here.
        int damage = (int) Math.ceil((distance - 3.0F) * damageMultiplier);
        if (damage > 0) {
            func_70097_a(DamageSource.field_76379_h, damage);
        }
    }

    /** getRNG */
    public Random func_70681_au() {
        return field_70146_Z;
    }

    /** getItemStackFromSlot */
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.field_190927_a);
    }

    /** setItemStackToSlot */
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    /** getHeldItem */
    public ItemStack func_184586_b(EnumHand hand) {
        return func_184582_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND);
    }

    /** setHeldItem */
    public void func_184611_a(EnumHand hand, ItemStack stack) {
        func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
    }

    /** getHeldItemMainhand */
    public ItemStack func_184614_ca() {
        return func_184586_b(EnumHand.MAIN_HAND);
    }

    /** getPrimaryHand */
    public EnumHandSide func_184591_cq() {
        // Always the right hand here; vanilla reads the mob's stored main hand, so left-handed
        // mobs exist.
        return EnumHandSide.RIGHT;
    }

    /** setActiveHand: starts using the held item for its use duration */
    public void func_184598_c(EnumHand hand) {
        activeHand = hand;
        activeItemStack = func_184586_b(hand);
        // Vanilla ignores the call for an empty or already active hand and posts Forge's use-start
        // event; here every call restarts the use.
        activeItemStackUseCount = activeItemStack.func_190926_b() ? 0 : activeItemStack.func_77973_b().func_77626_a(activeItemStack);
    }

    /** isHandActive */
    public boolean func_184587_cr() {
        return activeHand != null;
    }

    /** getActiveHand */
    public EnumHand func_184600_cs() {
        return activeHand == null ? EnumHand.MAIN_HAND : activeHand;
    }

    /** getActiveItemStack */
    public ItemStack func_184607_cu() {
        return activeItemStack;
    }

    /** resetActiveHand */
    public void func_184602_cy() {
        activeHand = null;
        activeItemStack = ItemStack.field_190927_a;
        activeItemStackUseCount = 0;
    }

    /** onUpdate: Forge's LivingUpdateEvent first; cancelling it skips the tick */
    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent(this))) {
            return;
        }
        super.func_70071_h_();
        updateActiveHand();
        func_70636_d();
    }

    /** onLivingUpdate */
    protected void func_70636_d() {
    }

    /** Ticks the item in use and, on the server, finishes it when its time is up (updateActiveHand). */
    private void updateActiveHand() {
        if (activeHand == null) {
            return;
        }
        ItemStack held = func_184586_b(activeHand);
        if (held != activeItemStack) {
            if (held.func_190926_b() || held.func_77973_b() != activeItemStack.func_77973_b() || !held.func_77973_b().canContinueUsing(activeItemStack, held)) {
                func_184602_cy();
                return;
            }
            activeItemStack = held;
        }
        // Vanilla posts Forge's use-tick and use-finish events around these calls and shows eating
        // effects; none are posted here.
        held.func_77973_b().onUsingTick(held, this, activeItemStackUseCount);
        if (--activeItemStackUseCount <= 0 && !field_70170_p.field_72995_K) {
            EnumHand hand = activeHand;
            ItemStack result = held.func_77973_b().func_77654_b(held, field_70170_p, this);
            func_184602_cy();
            func_184611_a(hand, result);
        }
    }

    /** swingArm */
    public void func_184609_a(EnumHand hand) {
    }

    /** addPotionEffect */
    public void func_70690_d(PotionEffect effect) {
        PotionEffect current = activePotions.get(effect.func_188419_a());
        // Vanilla first checks that the effect can apply to this entity, and applies attribute
        // changes; here effects are only stored.
        if (current == null || effect.func_76458_c() > current.func_76458_c()
                || effect.func_76458_c() == current.func_76458_c() && effect.func_76459_b() > current.func_76459_b()) {
            activePotions.put(effect.func_188419_a(), effect);
        }
    }

    /** knockBack */
    public void func_70653_a(Entity attacker, float strength, double xRatio, double zRatio) {
        LivingKnockBackEvent event = new LivingKnockBackEvent(this, attacker, strength, xRatio, zRatio);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        strength = event.getStrength();
        xRatio = event.getRatioX();
        zRatio = event.getRatioZ();
        // Vanilla rolls against knockback resistance and adds upward motion on the ground; neither
        // happens here.
        double length = Math.sqrt(xRatio * xRatio + zRatio * zRatio);
        if (length > 0) {
            field_70159_w = field_70159_w / 2.0D - xRatio / length * strength;
            field_70179_y = field_70179_y / 2.0D - zRatio / length * strength;
            field_70160_al = true;
        }
    }

    /** getVerticalFaceSpeed */
    public int func_70646_bf() {
        return 40;
    }

    /** isChild */
    public boolean func_70631_g_() {
        return false;
    }
}
