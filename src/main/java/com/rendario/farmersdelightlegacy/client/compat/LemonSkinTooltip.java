/*
 * Draws hunger and saturation icons into food item tooltips in two passes. reserveFoodTooltipSpace
 * runs while tooltip lines are built and appends an invisible marker line for each icon row.
 * renderModern runs after the text is drawn, finds those markers in the final lines and paints
 * icons at their positions. A marker missing at render time skips its icons and logs one warning.
 */
package com.rendario.farmersdelightlegacy.client.compat;

import com.rendario.farmersdelightlegacy.FarmersDelightLegacy;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.RenderTooltipEvent;

import ua.myxazaur.lemonskin.LemonSkin;
import ua.myxazaur.lemonskin.ModConfig;
import ua.myxazaur.lemonskin.helpers.AppleCoreHelper;
import ua.myxazaur.lemonskin.helpers.BetterWithModsHelper;
import ua.myxazaur.lemonskin.helpers.FoodHelper;
import ua.myxazaur.lemonskin.helpers.TooltipHelper;

public final class LemonSkinTooltip {

    // Invisible marker lines reserving tooltip rows for the hunger and saturation icons
    private static final String HUNGER_ROW = "\u00a0\u00a7r\u00a70\u00a7r\u00a71\u00a7r";
    private static final String SATURATION_ROW = "\u00a0\u00a7r\u00a70\u00a7r\u00a72\u00a7r";
    /**
     * Set after the first missing-marker warning, so findRow logs it at most once while the class
     * is loaded.
     */
    private static boolean missingRowReported;

    private LemonSkinTooltip() {
    }

    /**
     * Adds a row only for a positive displayed value, so food giving no hunger and no saturation
     * gains no lines.
     */
    public static void reserveFoodTooltipSpace(List<String> tooltip, ItemStack stack) {
        if (!TooltipHelper.shouldShowFoodTooltip(stack)) {
            return;
        }

        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        FoodHelper.BasicFoodValues base = FoodHelper.getDefaultFoodValues(stack);
        // Without a player, as outside a world, the default values are shown and the AppleCore
        // step is skipped.
        FoodHelper.BasicFoodValues actual = player == null ? base : FoodHelper.getModifiedFoodValues(stack, player);
        if (LemonSkin.hasAppleCore && player != null) actual = AppleCoreHelper.getFoodValuesForDisplay(actual, player);
        actual = BetterWithModsHelper.getFoodValuesForDisplay(actual);
        if (actual.hunger > 0) tooltip.add(HUNGER_ROW);
        if (actual.getSaturationIncrement() > 0) tooltip.add(SATURATION_ROW);
    }

    /**
     * True when modifiers change nothing and no modern saturation row is needed, so the caller can
     * leave the tooltip alone.
     */
    public static boolean canSkipTooltip(FoodHelper.BasicFoodValues base, FoodHelper.BasicFoodValues actual) {
        return base.equals(actual) && (!ModConfig.CLIENT.USE_MODERN_TOOLTIP || actual.getSaturationIncrement() <= 0);
    }

    public static void renderModern(RenderTooltipEvent.PostText event, ItemStack stack,
                                    FoodHelper.BasicFoodValues base, FoodHelper.BasicFoodValues actual) {
        Minecraft minecraft = Minecraft.func_71410_x();
        GuiScreen screen = minecraft.field_71462_r;
        if (screen == null) return;

        if (actual.hunger > 0) {
            int row = findRow(event.getLines(), HUNGER_ROW);
            if (row >= 0) {
                // Assumes 10-pixel tooltip lines plus a 2-pixel inset, so a marker at index 3 puts
                // its icons at getY() + 32.
                renderHunger(minecraft, screen, event, stack, base, actual, event.getY() + row * 10 + 2);
            }
        }

        if (actual.getSaturationIncrement() > 0) {
            int row = findRow(event.getLines(), SATURATION_ROW);
            if (row >= 0) {
                renderSaturation(minecraft, screen, event, base, actual, event.getY() + row * 10 + 2);
            }
        }

        // Leaves colour opaque white and resets the GL state used here, so drawing after the
        // tooltip is not tinted by the last icon.
        GlStateManager.func_179084_k();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        RenderHelper.func_74518_a();
        GlStateManager.func_179140_f();
        GlStateManager.func_179097_i();
    }

    private static int findRow(List<String> lines, String marker) {
        for (int index = 0; index < lines.size(); index++) {
            // The check uses endsWith rather than equals, so a marker still matches if text was
            // prepended to its line.
            if (lines.get(index).endsWith(marker)) return index;
        }

        if (!missingRowReported) {
            FarmersDelightLegacy.LOGGER.warn("LemonSkin 食物提示行标记丢失，已跳过对应图标绘制：{}", lines);
            missingRowReported = true;
        }
        return -1;
    }

    private static void renderHunger(Minecraft minecraft, GuiScreen screen, RenderTooltipEvent.PostText event,
                                     ItemStack stack, FoodHelper.BasicFoodValues base,
                                     FoodHelper.BasicFoodValues actual, int y) {
        // One icon stands for two points, sized by the larger of base and actual so a loss stays
        // visible. Hunger 7 gives 4 icons, while a maximum of 30 gives 15, which becomes one icon
        // plus the text x15.
        int bars = (int) Math.ceil(Math.max(base.hunger, actual.hunger) / 2F);
        String count = bars > 10 ? "x" + bars : null;
        if (count != null) bars = 1;

        minecraft.func_110434_K().func_110577_a(Gui.field_110324_m);
        boolean rotten = FoodHelper.isRotten(stack);
        int iconOffset = rotten ? 36 : 0;

        for (int value = 0; value < bars * 2; value += 2) {
            int textureX;
            // The background for each two-point slot depends on three cases: whether actual adds
            // beyond base here, fills the slot or equals base, or ends on an odd point in it.
            // Rotten food shifts the first two choices.
            if (actual.hunger > base.hunger && base.hunger <= value) {
                textureX = 133 + iconOffset;
            } else if (actual.hunger > value + 1 || base.hunger == actual.hunger) {
                textureX = 16 + (rotten ? 13 : 0) * 9;
            } else if (actual.hunger == value + 1) {
                textureX = 124;
            } else {
                textureX = 34;
            }

            int x = event.getX() + value / 2 * 9;
            screen.func_73729_b(x, y, textureX, 27, 9, 9);
            GlStateManager.func_179131_c(1F, 1F, 1F, 0.25F);
            // A quarter-alpha base icon is drawn under the value, with a separate sprite in the
            // slot where base ends on an odd point.
            screen.func_73729_b(x, y, base.hunger - 1 == value ? 115 : 106, 27, 9, 9);
            GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
            // Only slots reached by actual get the coloured icon, with a separate sprite where
            // actual ends on an odd point.
            if (actual.hunger > value) {
                screen.func_73729_b(x, y, actual.hunger - 1 == value ? 61 + iconOffset : 52 + iconOffset, 27, 9, 9);
            }
        }

        if (count != null) renderCount(event.getFontRenderer(), count, event.getX() + bars * 9 + 2, y, 2);
    }

    private static void renderSaturation(Minecraft minecraft, GuiScreen screen, RenderTooltipEvent.PostText event,
                                         FoodHelper.BasicFoodValues base, FoodHelper.BasicFoodValues actual, int y) {
        float saturation = actual.getSaturationIncrement();
        // Two saturation points make one icon, so 3.0 gives 2 icons. Fill is 1.5 at value 0, which
        // picks the sprite at 21, and 0.5 at value 2, which picks the sprite at 7.
        int bars = (int) Math.ceil(Math.max(base.getSaturationIncrement(), saturation) / 2F);
        String count = bars > 10 ? "x" + bars : null;
        if (count != null) bars = 1;

        ModConfig.RGB color = ModConfig.CLIENT.getColor();
        minecraft.func_110434_K().func_110577_a(ModConfig.CLIENT.getIcons());
        for (int value = 0; value < bars * 2; value += 2) {
            float fill = (saturation - value) / 2F;
            int textureX = fill >= 1 ? 21 : fill > 0.5F ? 14 : fill > 0.25F ? 7 : fill > 0 ? 0 : 28;

            // Slots beyond actual saturation, present when base is higher, are drawn half
            // transparent rather than in the configured colour.
            if (saturation <= value) {
                GlStateManager.func_179131_c(1F, 1F, 1F, 0.5F);
            } else {
                GlStateManager.func_179131_c(color.getRed(), color.getGreen(), color.getBlue(), 1F);
            }

            screen.func_73729_b(event.getX() + value / 2 * 7, y, textureX, 27, 7, 7);
            GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
        }

        if (count != null) renderCount(event.getFontRenderer(), count, event.getX() + bars * 7 + 2, y, 1);
    }

    private static void renderCount(FontRenderer font, String count, int x, int y, int yOffset) {
        GlStateManager.func_179094_E();
        GlStateManager.func_179152_a(0.75F, 0.75F, 0.75F);
        // Coordinates are multiplied by 4/3 to undo the 0.75 scale, so the text lands at the given
        // screen position.
        font.func_175063_a(count, x * 4F / 3F, y * 4F / 3F + yOffset, 0xFFDDDDDD);
        GlStateManager.func_179121_F();
    }
}
