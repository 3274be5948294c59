// Stand-in for Minecraft's net.minecraft.potion.PotionEffect: an effect with duration and amplifier.
package net.minecraft.potion;

public class PotionEffect {
    private final Potion potion;
    private final int duration;
    private final int amplifier;

    /**
     * Unlike Minecraft's effect, this one has no ambient or particle flags, and its duration never
     * ticks down.
     */
    public PotionEffect(Potion potion, int duration, int amplifier) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public PotionEffect(PotionEffect other) {
        this(other.potion, other.duration, other.amplifier);
    }

    /** getPotion */
    public Potion func_188419_a() {
        return potion;
    }

    /** getDuration */
    public int func_76459_b() {
        return duration;
    }

    /** getAmplifier */
    public int func_76458_c() {
        return amplifier;
    }

    /** getEffectName */
    public String func_76453_d() {
        return potion.func_76393_a();
    }
}
