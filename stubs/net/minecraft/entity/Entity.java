// Stand-in for Minecraft's net.minecraft.entity.Entity: position, motion, box and saved data of an entity.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p; // world
    public double field_70165_t; // posX
    public double field_70163_u; // posY
    public double field_70161_v; // posZ
    public double field_70169_q; // prevPosX
    public double field_70167_r; // prevPosY
    public double field_70166_s; // prevPosZ
    public double field_70159_w; // motionX
    public double field_70181_x; // motionY
    public double field_70179_y; // motionZ
    public float field_70177_z; // rotationYaw
    public float field_70125_A; // rotationPitch
    public boolean field_70122_E; // onGround
    public boolean field_70133_I; // velocityChanged
    public boolean field_70128_L; // isDead
    public float field_70130_N = 0.6F; // width
    public float field_70131_O = 1.8F; // height
    public float field_70143_R; // fallDistance
    public int field_70173_aa; // ticksExisted
    public int field_70172_ad; // hurtResistantTime
    public boolean field_70160_al; // isAirBorne
    public boolean field_70178_ae; // isImmuneToFire
    protected Random field_70146_Z = new Random(); // rand
    private AxisAlignedBB boundingBox = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
    private UUID uuid = UUID.randomUUID();
    private boolean sneaking;
    private boolean sprinting;
    private int fire;

    public Entity(World world) {
        this.field_70170_p = world;
        func_70107_b(0, 0, 0);
    }

    /** getName */
    public String func_70005_c_() {
        // The simple class name; Minecraft gives the custom name or the translated entity name.
        return getClass().getSimpleName();
    }

    /** getDisplayName */
    public net.minecraft.util.text.ITextComponent func_145748_c_() {
        return new net.minecraft.util.text.TextComponentString(func_70005_c_());
    }

    /** setPosition */
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        float half = field_70130_N / 2.0F;
        boundingBox = new AxisAlignedBB(x - half, y, z - half, x + half, y + field_70131_O, z + half);
    }

    /** setPositionAndUpdate */
    public void func_70634_a(double x, double y, double z) {
        func_70107_b(x, y, z);
    }

    /** setLocationAndAngles */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70177_z = yaw;
        field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    /** setSize */
    protected void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
        // Recentres the box on the position; Minecraft keeps the box's lowest corner and grows
        // from it.
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    /** getEntityBoundingBox */
    public AxisAlignedBB func_174813_aQ() {
        return boundingBox;
    }

    /** getPosition */
    public BlockPos func_180425_c() {
        return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v);
    }

    /** getPositionVector */
    public Vec3d func_174791_d() {
        return new Vec3d(field_70165_t, field_70163_u, field_70161_v);
    }

    /** getEyeHeight */
    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }

    /** getPositionEyes */
    public Vec3d func_174824_e(float partialTicks) {
        // partialTicks is ignored; Minecraft interpolates from the previous position below 1.
        return new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
    }

    /** getLookVec */
    public Vec3d func_70040_Z() {
        float yaw = -field_70177_z * 0.017453292F - (float) Math.PI;
        float pitch = -field_70125_A * 0.017453292F;
        float cosPitch = -MathHelper.func_76134_b(pitch);
        return new Vec3d(MathHelper.func_76126_a(yaw) * cosPitch, MathHelper.func_76126_a(pitch), MathHelper.func_76134_b(yaw) * cosPitch);
    }

    /** getHorizontalFacing */
    public EnumFacing func_174811_aO() {
        return EnumFacing.func_176731_b(MathHelper.func_76128_c(field_70177_z * 4.0F / 360.0F + 0.5D) & 3);
    }

    /** getDistanceSq */
    public double func_70068_e(Entity entity) {
        return func_70092_e(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }

    /** getDistanceSq */
    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x;
        double dy = field_70163_u - y;
        double dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** getDistanceSq */
    public double func_174818_b(BlockPos pos) {
        return pos.func_177954_c(field_70165_t, field_70163_u, field_70161_v);
    }

    /** isSneaking */
    public boolean func_70093_af() {
        return sneaking;
    }

    /** setSneaking */
    public void func_70095_a(boolean value) {
        sneaking = value;
    }

    /** isSprinting */
    public boolean func_70051_ag() {
        return sprinting;
    }

    /** setSprinting */
    public void func_70031_b(boolean value) {
        sprinting = value;
    }

    /** isEntityAlive */
    public boolean func_70089_S() {
        return !field_70128_L;
    }

    /** setDead */
    public void func_70106_y() {
        field_70128_L = true;
    }

    /** attackEntityFrom */
    public boolean func_70097_a(DamageSource source, float amount) {
        // True for any damage not blocked here; Minecraft's base Entity always returns false.
        return !func_180431_b(source);
    }

    /** isEntityInvulnerable */
    public boolean func_180431_b(DamageSource source) {
        // Always false; Minecraft honours the invulnerable flag, save for out-of-world and
        // creative damage.
        return false;
    }

    /** isImmuneToFire */
    public final boolean func_70045_F() {
        return field_70178_ae;
    }

    /** extinguish */
    public void func_70066_B() {
        fire = 0;
    }

    /** fall */
    public void func_180430_e(float distance, float damageMultiplier) {
    }

    /** onUpdate: one tick of movement */
    public void func_70071_h_() {
        field_70173_aa++;
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        // Counts down one per tick without damage; Minecraft hurts every second, or takes four per
        // tick when fire-immune.
        if (fire > 0) {
            fire--;
        }
    }

    /** writeToNBT */
    public NBTTagCompound func_189511_e(NBTTagCompound compound) {
        // Keys differ from Minecraft's Pos, Motion and Rotation lists and UUIDMost and UUIDLeast,
        // so neither reads the other's saves.
        compound.func_74780_a("PosX", field_70165_t);
        compound.func_74780_a("PosY", field_70163_u);
        compound.func_74780_a("PosZ", field_70161_v);
        compound.func_74780_a("MotionX", field_70159_w);
        compound.func_74780_a("MotionY", field_70181_x);
        compound.func_74780_a("MotionZ", field_70179_y);
        compound.func_74776_a("Yaw", field_70177_z);
        compound.func_74776_a("Pitch", field_70125_A);
        compound.func_74776_a("FallDistance", field_70143_R);
        compound.func_74757_a("OnGround", field_70122_E);
        compound.func_74778_a("UUID", uuid.toString());
        func_70014_b(compound);
        return compound;
    }

    /** readFromNBT */
    public void func_70020_e(NBTTagCompound compound) {
        field_70159_w = compound.func_74769_h("MotionX");
        field_70181_x = compound.func_74769_h("MotionY");
        field_70179_y = compound.func_74769_h("MotionZ");
        field_70143_R = compound.func_74760_g("FallDistance");
        field_70122_E = compound.func_74767_n("OnGround");
        if (compound.func_74764_b("UUID")) {
            uuid = UUID.fromString(compound.func_74779_i("UUID"));
        }
        func_70012_b(compound.func_74769_h("PosX"), compound.func_74769_h("PosY"), compound.func_74769_h("PosZ"),
                compound.func_74760_g("Yaw"), compound.func_74760_g("Pitch"));
        func_70037_a(compound);
    }

    /** readEntityFromNBT */
    protected void func_70037_a(NBTTagCompound compound) {
    }

    /** writeEntityToNBT */
    protected void func_70014_b(NBTTagCompound compound) {
    }
}
