/*
 * Keeps a skillet's flip state in the held stack's NBT: a start timestamp that exists only while a
 * flip runs, and a boolean that toggles each time a flip completes. start stamps the world time on
 * the server, progress and isLandingSoundTick measure elapsed ticks from that stamp, and tick must
 * be called regularly to end the flip. sameCookingState compares stacks with both keys removed, so
 * the animation alone never makes two stacks differ.
 */
package com.rendario.farmersdelightlegacy.common.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.MathHelper;

/**
 * Pure state rules for the skillet flip animation and mirrored rendering state.
 */
public final class SkilletFlip {
	private static final String TIMESTAMP = "SkilletFlipTimestamp";
	private static final String FLIPPED = "SkilletFlipped";
	private static final int DURATION = 12;

	private SkilletFlip() {
	}

	public static boolean start(EntityLivingBase player) {
		ItemStack stack = player.func_184607_cu();
		// Refuses on the client, when no hand is in use, when the active item is not a skillet,
		// when nothing is cooking in it, or while a flip is already running, so a repeated request
		// cannot restart the timer.
		if (player.field_70170_p.field_72995_K || !player.func_184587_cr() || !(stack.func_77973_b() instanceof ItemSkillet)
				|| ItemSkillet.getCookingStack(stack).func_190926_b() || isFlipping(stack)) {
			return false;
		}
		stack.func_77978_p().func_74772_a(TIMESTAMP, player.field_70170_p.func_82737_E());
		return true;
	}

	public static boolean isFlipping(ItemStack stack) {
		return stack.func_77942_o() && stack.func_77978_p().func_150297_b(TIMESTAMP, 4);
	}

	public static boolean isFlipped(ItemStack stack) {
		return stack.func_77942_o() && stack.func_77978_p().func_74767_n(FLIPPED);
	}

	public static float progress(ItemStack stack, long gameTime, float partialTicks) {
		// Elapsed ticks plus partial tick over the 12-tick duration, clamped to 0..1: stamp 100,
		// gameTime 106, partialTicks 0.5 gives 6.5 / 12, about 0.54.
		return isFlipping(stack) ? MathHelper.func_76131_a((gameTime - stack.func_77978_p().func_74763_f(TIMESTAMP) + partialTicks) / DURATION, 0F, 1F) : 0F;
	}

	public static boolean isLandingSoundTick(ItemStack stack, long gameTime) {
		// DURATION / 3L is 4, so this is true on exactly one tick, four ticks after the stamp.
		return isFlipping(stack) && gameTime - stack.func_77978_p().func_74763_f(TIMESTAMP) == DURATION / 3L;
	}

	public static void tick(ItemStack stack, long gameTime) {
		// The test is strictly greater, so a flip stamped at 100 ends on tick 113. Removing the
		// timestamp stops isFlipping and lets start accept a new flip.
		if (isFlipping(stack) && gameTime - stack.func_77978_p().func_74763_f(TIMESTAMP) > DURATION) {
			stack.func_77978_p().func_74757_a(FLIPPED, !isFlipped(stack));
			stack.func_77978_p().func_82580_o(TIMESTAMP);
		}
	}

	public static boolean sameCookingState(ItemStack first, ItemStack second) {
		if (first == second) {
			return true;
		}
		if (!ItemStack.func_179545_c(first, second) || first.func_190916_E() != second.func_190916_E()) {
			return false;
		}
		NBTTagCompound firstTag = first.func_77942_o() ? first.func_77978_p().func_74737_b() : new NBTTagCompound();
		NBTTagCompound secondTag = second.func_77942_o() ? second.func_77978_p().func_74737_b() : new NBTTagCompound();
		clear(firstTag);
		clear(secondTag);
		return firstTag.equals(secondTag);
	}

	public static void clear(NBTTagCompound tag) {
		tag.func_82580_o(TIMESTAMP);
		tag.func_82580_o(FLIPPED);
	}
}
