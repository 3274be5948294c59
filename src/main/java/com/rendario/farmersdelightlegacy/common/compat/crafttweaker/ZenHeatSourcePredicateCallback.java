/*
 * Plain Java functional interface that answers true or false for a world, block position and block
 * state, with no script registration.
 */
package com.rendario.farmersdelightlegacy.common.compat.crafttweaker;

import crafttweaker.api.block.IBlockState;
import crafttweaker.api.world.IBlockPos;
import crafttweaker.api.world.IWorld;

@FunctionalInterface
public interface ZenHeatSourcePredicateCallback {

    boolean test(IWorld world, IBlockPos pos, IBlockState state);
}
