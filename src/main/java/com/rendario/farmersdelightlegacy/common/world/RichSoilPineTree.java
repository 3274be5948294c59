/*
 * Reuses the parent mega pine generator for taiga trees but stops it from laying podzol over
 * blocks that are already rich soil. registerAll swaps the two static generators in BiomeTaiga for
 * instances of this class, so only trees generated after that call use the check.
 */
package com.rendario.farmersdelightlegacy.common.world;

import com.rendario.farmersdelightlegacy.common.registry.ModBlocks;

import net.minecraft.block.BlockDirt;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeTaiga;
import net.minecraft.world.gen.feature.WorldGenMegaPineTree;

/** 生成灰化土地表时不覆盖沃土的巨型松树。 */
public final class RichSoilPineTree extends WorldGenMegaPineTree {
    private RichSoilPineTree(boolean large) {
        super(false, large);
    }

    public static void registerAll() {
        // 替换针叶林使用的两种巨型松树生成器。
        BiomeTaiga.field_150641_aE = new RichSoilPineTree(false);
        BiomeTaiga.field_150642_aF = new RichSoilPineTree(true);
    }

    @Override
    protected void func_175903_a(World worldIn, BlockPos pos, IBlockState state) {
        // Only podzol aimed at a rich-soil position is dropped; any other state, or podzol over
        // any other block, still goes to the parent.
        if (state.func_177230_c() == Blocks.field_150346_d
                && state.func_177229_b(BlockDirt.field_176386_a) == BlockDirt.DirtType.PODZOL
                && worldIn.func_180495_p(pos).func_177230_c() == ModBlocks.RICH_SOIL)
            return;
        super.func_175903_a(worldIn, pos, state);
    }
}
