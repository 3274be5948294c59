// Stand-in for Minecraft's net.minecraft.client.particle.Particle: a client-side effect with position, motion, age and size that
// moves (colliding with block collision boxes when it can collide) and expires; nothing is drawn.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class Particle {
    protected World field_187122_b; // world
    protected double field_187123_c; // prevPosX
    protected double field_187124_d; // prevPosY
    protected double field_187125_e; // prevPosZ
    protected double field_187126_f; // posX
    protected double field_187127_g; // posY
    protected double field_187128_h; // posZ
    protected double field_187129_i; // motionX
    protected double field_187130_j; // motionY
    protected double field_187131_k; // motionZ
    protected boolean field_187132_l; // onGround
    protected boolean field_190017_n; // canCollide
    public int field_70546_d; // particleAge
    public int field_70547_e; // particleMaxAge
    protected float field_70544_f; // particleScale
    private final Random rand = new Random();
    private AxisAlignedBB boundingBox;
    private boolean expired;

    protected Particle(World world, double x, double y, double z) {
        this.field_187122_b = world;
        double half = 0.1D;
        this.boundingBox = new AxisAlignedBB(x - half, y, z - half, x + half, y + 0.2D, z + half);
        resetPositionToBB();
        this.field_187123_c = x;
        this.field_187124_d = y;
        this.field_187125_e = z;
        this.field_70544_f = (rand.nextFloat() * 0.5F + 0.5F) * 2.0F;
        this.field_70547_e = (int) (4.0F / (rand.nextFloat() * 0.9F + 0.1F));
        this.field_190017_n = true;
    }

    /** The given speed plus a random spread, rescaled to a random length, with 0.1 added upward. */
    public Particle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this(world, x, y, z);
        field_187129_i = xSpeed + (Math.random() * 2.0D - 1.0D) * 0.4D;
        field_187130_j = ySpeed + (Math.random() * 2.0D - 1.0D) * 0.4D;
        field_187131_k = zSpeed + (Math.random() * 2.0D - 1.0D) * 0.4D;
        float speed = (float) (Math.random() + Math.random() + 1.0D) * 0.15F;
        float length = MathHelper.func_76133_a(field_187129_i * field_187129_i + field_187130_j * field_187130_j + field_187131_k * field_187131_k);
        field_187129_i = field_187129_i / length * speed * 0.4D;
        field_187130_j = field_187130_j / length * speed * 0.4D + 0.1D;
        field_187131_k = field_187131_k / length * speed * 0.4D;
    }

    /** onUpdate: ages, moves and slows down */
    public void func_189213_a() {
        field_187123_c = field_187126_f;
        field_187124_d = field_187127_g;
        field_187125_e = field_187128_h;
        if (field_70546_d++ >= field_70547_e) {
            func_187112_i();
        }
        func_187110_a(field_187129_i, field_187130_j, field_187131_k);
        field_187129_i *= 0.98D;
        field_187130_j *= 0.98D;
        field_187131_k *= 0.98D;
        if (field_187132_l) {
            field_187129_i *= 0.7D;
            field_187131_k *= 0.7D;
        }
    }

    /** renderParticle: drawing is a no-op */
    public void func_180434_a(BufferBuilder buffer, Entity viewer, float partialTicks, float rotationX, float rotationZ, float rotationYZ,
                              float rotationXY, float rotationXZ) {
    }

    /** getFXLayer: 0 particle sheet, 1 block atlas, 3 custom */
    public int func_70537_b() {
        return 0;
    }

    /** setParticleTexture */
    public void func_187117_a(TextureAtlasSprite texture) {
        // The sprite is never kept here, while Minecraft stores it as the particle's texture.
        if (func_70537_b() != 1) {
            throw new RuntimeException("Invalid call to Particle.setTex, use coordinate methods");
        }
    }

    /** setAlphaF */
    public void func_82338_g(float alpha) {
    }

    /** getBrightnessForRender */
    public int func_189214_a(float partialTick) {
        BlockPos pos = new BlockPos(field_187126_f, field_187127_g, field_187128_h);
        int light = field_187122_b.func_175667_e(pos) ? field_187122_b.func_175699_k(pos) : 0;
        return light << 20 | light << 4;
    }

    /** setExpired */
    public void func_187112_i() {
        expired = true;
    }

    /** isAlive */
    public boolean func_187113_k() {
        return !expired;
    }

    /** getBoundingBox */
    public AxisAlignedBB func_187116_l() {
        return boundingBox;
    }

    /** move: by the offset, stopped along each axis (y, then x, then z) by the block collision boxes in the way */
    public void func_187110_a(double x, double y, double z) {
        double wantedX = x, wantedY = y, wantedZ = z;
        if (field_190017_n) {
            List<AxisAlignedBB> boxes = collisionBoxes(boundingBox.func_111270_a(boundingBox.func_72317_d(x, y, z)));
            for (AxisAlignedBB box : boxes) y = clip(box, boundingBox, y, 1);
            boundingBox = boundingBox.func_72317_d(0.0D, y, 0.0D);
            for (AxisAlignedBB box : boxes) x = clip(box, boundingBox, x, 0);
            boundingBox = boundingBox.func_72317_d(x, 0.0D, 0.0D);
            for (AxisAlignedBB box : boxes) z = clip(box, boundingBox, z, 2);
            boundingBox = boundingBox.func_72317_d(0.0D, 0.0D, z);
        } else {
            boundingBox = boundingBox.func_72317_d(x, y, z);
        }
        resetPositionToBB();
        field_187132_l = wantedY != y && wantedY < 0.0D;
        if (wantedX != x) {
            field_187129_i = 0.0D;
        }
        if (wantedZ != z) {
            field_187131_k = 0.0D;
        }
    }

    /**
     * Only blocks whose cell the area overlaps are read here, with one collision box each.
     * Minecraft's search reaches one block further on each side, so a box that sticks out of its
     * block, such as a fence's, is found. It also lets a block add several boxes, as stairs do.
     */
    private List<AxisAlignedBB> collisionBoxes(AxisAlignedBB area) {
        List<AxisAlignedBB> boxes = new ArrayList<>();
        for (int x = MathHelper.func_76128_c(area.field_72340_a); x <= MathHelper.func_76128_c(area.field_72336_d); x++) {
            for (int y = MathHelper.func_76128_c(area.field_72338_b); y <= MathHelper.func_76128_c(area.field_72337_e); y++) {
                for (int z = MathHelper.func_76128_c(area.field_72339_c); z <= MathHelper.func_76128_c(area.field_72334_f); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    IBlockState state = field_187122_b.func_180495_p(pos);
                    AxisAlignedBB box = state.func_185890_d(field_187122_b, pos);
                    if (box != null && box.func_186670_a(pos).func_72326_a(area)) {
                        boxes.add(box.func_186670_a(pos));
                    }
                }
            }
        }
        return boxes;
    }

    // How far moving along the axis (0 x, 1 y, 2 z) may go before running into the block box.
    private static double clip(AxisAlignedBB block, AxisAlignedBB moving, double offset, int axis) {
        double[] min = {block.field_72340_a, block.field_72338_b, block.field_72339_c}, max = {block.field_72336_d, block.field_72337_e, block.field_72334_f};
        double[] ownMin = {moving.field_72340_a, moving.field_72338_b, moving.field_72339_c}, ownMax = {moving.field_72336_d, moving.field_72337_e, moving.field_72334_f};
        for (int other = 0; other < 3; other++) {
            if (other != axis && (max[other] <= ownMin[other] || min[other] >= ownMax[other])) {
                return offset;
            }
        }
        if (offset > 0.0D && ownMax[axis] <= min[axis]) {
            offset = Math.min(offset, min[axis] - ownMax[axis]);
        } else if (offset < 0.0D && ownMin[axis] >= max[axis]) {
            offset = Math.max(offset, max[axis] - ownMin[axis]);
        }
        return offset;
    }

    private void resetPositionToBB() {
        field_187126_f = (boundingBox.field_72340_a + boundingBox.field_72336_d) / 2.0D;
        field_187127_g = boundingBox.field_72338_b;
        field_187128_h = (boundingBox.field_72339_c + boundingBox.field_72334_f) / 2.0D;
    }
}
