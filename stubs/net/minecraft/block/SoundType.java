// Stand-in for Minecraft's net.minecraft.block.SoundType: the sounds a block makes.
package net.minecraft.block;

import net.minecraft.init.SoundEvents;
import net.minecraft.util.SoundEvent;

/**
 * Keeps only break and place sounds, but Minecraft's SoundType also carries step, hit and fall
 * sounds.
 */
public class SoundType {
    public static final SoundType field_185848_a = new SoundType(1.0F, 1.0F, SoundEvents.field_187881_gQ, SoundEvents.field_187893_gm); // WOOD
    public static final SoundType field_185849_b = new SoundType(1.0F, 1.0F, SoundEvents.field_187544_ad, SoundEvents.field_187550_ag); // GROUND
    public static final SoundType field_185850_c = new SoundType(1.0F, 1.0F, SoundEvents.field_187577_bU, SoundEvents.field_187571_bR); // PLANT
    public static final SoundType field_185851_d = new SoundType(1.0F, 1.0F, SoundEvents.field_187838_fj, SoundEvents.field_187845_fY); // STONE
    public static final SoundType field_185852_e = new SoundType(1.0F, 1.5F, new SoundEvent(new net.minecraft.util.ResourceLocation("block.metal.break")),
            new SoundEvent(new net.minecraft.util.ResourceLocation("block.metal.place"))); // METAL
    public static final SoundType field_185854_g = new SoundType(1.0F, 1.0F, SoundEvents.field_187554_ai, SoundEvents.field_187560_al); // CLOTH

    public final float field_185860_m;
    public final float field_185861_n;
    private final SoundEvent breakSound;
    private final SoundEvent placeSound;

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent placeSound) {
        this.field_185860_m = volume;
        this.field_185861_n = pitch;
        this.breakSound = breakSound;
        this.placeSound = placeSound;
    }

    /** getVolume */
    public float func_185843_a() {
        return field_185860_m;
    }

    /** getPitch */
    public float func_185847_b() {
        return field_185861_n;
    }

    /** getBreakSound */
    public SoundEvent func_185845_c() {
        return breakSound;
    }

    /** getPlaceSound */
    public SoundEvent func_185841_e() {
        return placeSound;
    }
}
