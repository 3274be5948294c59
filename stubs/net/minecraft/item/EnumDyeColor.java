// Stand-in for Minecraft's net.minecraft.item.EnumDyeColor: the sixteen colours with wool metadata and dye damage.
package net.minecraft.item;

import net.minecraft.util.IStringSerializable;

/**
 * toString is not overridden, so it gives the constant's name, such as LIGHT_BLUE. Minecraft's
 * enum gives the translation key instead, such as lightBlue.
 */
public enum EnumDyeColor implements IStringSerializable {
    WHITE("white", "white"), ORANGE("orange", "orange"), MAGENTA("magenta", "magenta"), LIGHT_BLUE("light_blue", "lightBlue"),
    YELLOW("yellow", "yellow"), LIME("lime", "lime"), PINK("pink", "pink"), GRAY("gray", "gray"), SILVER("silver", "silver"),
    CYAN("cyan", "cyan"), PURPLE("purple", "purple"), BLUE("blue", "blue"), BROWN("brown", "brown"), GREEN("green", "green"),
    RED("red", "red"), BLACK("black", "black");

    private static final int[] COLOR_VALUES = {0xF9FFFE, 0xF9801D, 0xC74EBD, 0x3AB3DA, 0xFED83D, 0x80C71F, 0xF38BAA, 0x474F52, 0x9D9D97,
            0x169C9C, 0x8932B8, 0x3C44AA, 0x835432, 0x5E7C16, 0xB02E26, 0x1D1D21};
    private final String name;
    private final String translationKey;

    EnumDyeColor(String name, String translationKey) {
        this.name = name;
        this.translationKey = translationKey;
    }

    /** getDyeDamage */
    public int func_176767_b() {
        return 15 - ordinal();
    }

    /** getColorValue: the colour as 0xRRGGBB */
    public int func_193350_e() {
        return COLOR_VALUES[ordinal()];
    }

    /** getTranslationKey */
    public String func_176762_d() {
        return translationKey;
    }

    /** byMetadata */
    public static EnumDyeColor func_176764_b(int meta) {
        return values()[meta < 0 || meta >= 16 ? 0 : meta];
    }

    /** byDyeDamage */
    public static EnumDyeColor func_176766_a(int damage) {
        return func_176764_b(15 - (damage < 0 || damage >= 16 ? 0 : damage));
    }

    @Override
    public String func_176610_l() {
        return name;
    }
}
