/*
 * Functional interface registered with CraftTweaker under a script class name, so scripts can
 * supply a block-state test that Java code can also use as the plain callback type.
 */
package com.rendario.farmersdelightlegacy.common.compat.crafttweaker;

import crafttweaker.annotations.ZenRegister;
import crafttweaker.api.block.IBlockState;
import crafttweaker.api.world.IBlockPos;
import crafttweaker.api.world.IWorld;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenRegister
@ZenClass("mods.farmersdelight.function.HeatSourceOffsetPredicate")
@FunctionalInterface
public interface ZenHeatSourceOffsetPredicate extends ZenHeatSourcePredicateCallback {

    /**
     * Redeclared here only so that the ZenMethod annotation exposes test to scripts.
     */
    @Override
    @ZenMethod
    boolean test(IWorld world, IBlockPos pos, IBlockState state);
}
