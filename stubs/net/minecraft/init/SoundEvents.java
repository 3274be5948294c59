// Stand-in for Minecraft's net.minecraft.init.SoundEvents: the game's sounds the mod plays.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187537_bA = sound("entity.generic.eat");
    public static final SoundEvent field_187616_bj = sound("item.firecharge.use");
    public static final SoundEvent field_187646_bt = sound("block.fire.extinguish");
    public static final SoundEvent field_187649_bu = sound("item.flintandsteel.use");
    public static final SoundEvent field_187711_cp = sound("entity.horse.eat");
    public static final SoundEvent field_187763_eJ = sound("entity.sheep.shear");
    public static final SoundEvent field_187881_gQ = sound("block.wood.break");
    public static final SoundEvent field_187884_fr = sound("block.slime.place");
    public static final SoundEvent field_187889_gU = sound("block.wood.hit");
    public static final SoundEvent field_187900_fz = sound("entity.small_slime.squish");
    public static final SoundEvent field_187577_bU = sound("block.grass.break"); // BLOCK_GRASS_BREAK
    public static final SoundEvent field_187571_bR = sound("block.grass.place"); // BLOCK_GRASS_PLACE
    public static final SoundEvent field_187838_fj = sound("block.stone.break"); // BLOCK_STONE_BREAK
    public static final SoundEvent field_187845_fY = sound("block.stone.place"); // BLOCK_STONE_PLACE
    public static final SoundEvent field_187893_gm = sound("block.wood.place"); // BLOCK_WOOD_PLACE
    public static final SoundEvent field_187544_ad = sound("block.gravel.break"); // BLOCK_GRAVEL_BREAK
    public static final SoundEvent field_187550_ag = sound("block.gravel.place"); // BLOCK_GRAVEL_PLACE
    public static final SoundEvent field_187554_ai = sound("block.cloth.break"); // BLOCK_CLOTH_BREAK
    public static final SoundEvent field_187560_al = sound("block.cloth.place"); // BLOCK_CLOTH_PLACE
    public static final SoundEvent field_187693_cj = sound("item.hoe.till"); // ITEM_HOE_TILL

    /**
     * Builds a fresh, unregistered event on each call, unlike the game, which takes each sound
     * from the sound registry by name.
     */
    private static SoundEvent sound(String name) {
        return new SoundEvent(new ResourceLocation(name));
    }
}
