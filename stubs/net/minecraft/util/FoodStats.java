// Stand-in for Minecraft's net.minecraft.util.FoodStats: hunger, saturation and exhaustion.
package net.minecraft.util;

import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;

public class FoodStats {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustion;

    /** addStats */
    public void func_75122_a(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0F, foodLevel);
    }

    /** addStats */
    public void func_151686_a(ItemFood food, ItemStack stack) {
        func_75122_a(food.func_150905_g(stack), food.func_150906_h(stack));
    }

    /** needFood */
    public boolean func_75121_c() {
        return foodLevel < 20;
    }

    /** addExhaustion */
    public void func_75113_a(float amount) {
        // Exhaustion only accumulates here; Minecraft's tick update spends it from saturation and
        // hunger.
        exhaustion = Math.min(exhaustion + amount, 40.0F);
    }
}
