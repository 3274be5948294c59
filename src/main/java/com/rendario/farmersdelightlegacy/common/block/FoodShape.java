/*
 * Builds collision and ray-trace geometry for plated food blocks out of several small boxes
 * measured in sixteenths of a block: a fixed tray base plus extra boxes per food index. plated
 * joins the tray with each food box set, and rotated turns every result into four copies, one per
 * horizontal facing, so callers look a shape up as [index][facing index]. Each shape keeps its
 * boxes and their union as overall bounds, and addCollisionBoxes and rayTrace test the boxes one
 * by one after shifting them to the block position.
 */
package com.rendario.farmersdelightlegacy.common.block;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

final class FoodShape {
	/**
	 * Flat base one pixel thick, inset one pixel from each edge, with a one-pixel rim on all four
	 * sides.
	 */
	private static final AxisAlignedBB[] TRAY = new AxisAlignedBB[]{box(1,0,1,15,1,15),box(1,1,1,2,2,15),box(14,1,1,15,2,15),box(2,1,1,14,2,2),box(2,1,14,14,2,15)};
	private final AxisAlignedBB[] boxes;
	private final AxisAlignedBB bounds;

	FoodShape(AxisAlignedBB... boxes) {
		// Copies the array so later changes to the caller's array do not alter this shape; at
		// least one box is required, since boxes[0] seeds the union.
		this.boxes = boxes.clone();
		AxisAlignedBB result = boxes[0];
		for (int i = 1; i < boxes.length; i++) result = result.func_111270_a(boxes[i]);
		bounds = result;
	}

	/**
	 * Takes pixel coordinates from 0 to 16 and scales them to block units, so box(1,0,1,15,1,15)
	 * spans 0.0625 to 0.9375 across.
	 */
	static AxisAlignedBB box(double x1, double y1, double z1, double x2, double y2, double z2) {
		return new AxisAlignedBB(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
	}

	// Index 0 is the empty tray; each further index is the tray plus the matching food boxes.
	static FoodShape[][] plated(AxisAlignedBB[][] foods) {
		FoodShape[][] result = new FoodShape[foods.length + 1][4];
		result[0] = new FoodShape(TRAY).rotated();
		for (int i = 0; i < foods.length; i++) {
			// Tray boxes come first, then this index's food boxes appended after them.
			AxisAlignedBB[] food = Arrays.copyOf(TRAY, TRAY.length + foods[i].length);
			System.arraycopy(foods[i], 0, food, TRAY.length, foods[i].length);
			result[i + 1] = new FoodShape(food).rotated();
		}
		return result;
	}

	// Builds the shape for each horizontal facing by turning the boxes a quarter turn at a time.
	FoodShape[] rotated() {
		FoodShape[] result = new FoodShape[4];
		FoodShape shape = this;
		EnumFacing facing = EnumFacing.NORTH;
		for (int i = 0; i < 4; i++) {
			// Stored at the facing's horizontal index, so the shape for any horizontal facing is
			// found by that index alone.
			result[facing.func_176736_b()] = shape;
			AxisAlignedBB[] rotatedBoxes = new AxisAlignedBB[boxes.length];
			for (int j = 0; j < rotatedBoxes.length; j++) {
				AxisAlignedBB box = shape.boxes[j];
				// Maps (x, z) to (1 - z, x), a quarter turn about the block centre; the rim box x
				// 1/16..2/16, z 1/16..15/16 becomes x 1/16..15/16, z 1/16..2/16.
				rotatedBoxes[j] = new AxisAlignedBB(1 - box.field_72334_f, box.field_72338_b, box.field_72340_a, 1 - box.field_72339_c, box.field_72337_e, box.field_72336_d);
			}
			shape = new FoodShape(rotatedBoxes);
			facing = facing.func_176746_e();
		}
		return result;
	}

	AxisAlignedBB getBounds() {
		return bounds;
	}

	void addCollisionBoxes(BlockPos pos, AxisAlignedBB entity, List<AxisAlignedBB> list) {
		for (AxisAlignedBB box : boxes) {
			AxisAlignedBB transformed = box.func_186670_a(pos);
			// Boxes are moved to world coordinates first, and only those touching the entity's box
			// are added.
			if (entity.func_72326_a(transformed)) list.add(transformed);
		}
	}

	@Nullable
	RayTraceResult rayTrace(BlockPos pos, Vec3d start, Vec3d end) {
		// Moves the ray into block-local coordinates so the unshifted boxes can be tested
		// directly.
		Vec3d localStart = start.func_178786_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		Vec3d localEnd = end.func_178786_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		RayTraceResult closest = null;
		for (AxisAlignedBB box : boxes) {
			RayTraceResult result = box.func_72327_a(localStart, localEnd);
			// Keeps the hit nearest the ray start by squared distance, so the front box wins where
			// boxes overlap along the ray.
			if (result != null && (closest == null || localStart.func_72436_e(result.field_72307_f) < localStart.func_72436_e(closest.field_72307_f))) closest = result;
		}
		// Shifts the hit point back to world coordinates and reports this block position with the
		// hit side; null when no box is hit.
		return closest == null ? null : new RayTraceResult(closest.field_72307_f.func_72441_c(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()), closest.field_178784_b, pos);
	}
}
