/*
 * After a chunk populates with a village, scans the surrounding area for two vanilla crop blocks
 * and randomly swaps some of them for this mod's crops. The crop list depends on whether the biome
 * is cold or arid. Each position seeds its own Random from its coordinates, so the same position
 * always gets the same outcome.
 */
package com.rendario.farmersdelightlegacy.common.world;

import com.rendario.farmersdelightlegacy.common.registry.ModBlocks;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/** 根据村庄生物群系把原版作物换成本模组的作物种类。 */
@Mod.EventBusSubscriber(modid = "farmersdelight")
public final class VillageCropRules {
    private VillageCropRules() {}

    /**
     * A village built in a chunk sends the wheat and potatoes of its fields through replace. The
     * populated area is the chunk offset by 8 blocks.
     */
    @SubscribeEvent
    public static void onPopulateChunk(PopulateChunkEvent.Post event) {
        if (!event.isHasVillageGenerated()) return;
        World world = event.getWorld();
        List<BlockPos> crops = new ArrayList<>();
        // Covers 16 by 16 columns starting 8 blocks into the chunk, at every height from 0 to 255.
        for (int x = event.getChunkX() * 16 + 8; x < event.getChunkX() * 16 + 24; x++)
            for (int z = event.getChunkZ() * 16 + 8; z < event.getChunkZ() * 16 + 24; z++)
                for (int y = 0; y < 256; y++) {
                    Block block = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
                    if (block == Blocks.field_150464_aj || block == Blocks.field_150469_bN) crops.add(new BlockPos(x, y, z));
                }
        replace(world, crops);
    }

    public static void replace(World world, List<BlockPos> crops) {
        // 以坐标生成随机种子，使同一位置的替换结果可复现。
        for (BlockPos pos : crops) {
            IBlockState original = world.func_180495_p(pos);
            long siteSeed = MathHelper.func_180187_c(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            IBlockState state = replacement(original, world.func_180494_b(pos), new Random(siteSeed));
            // A replacement is written only if it differs from the original and its block accepts
            // the position through func_180671_f; flag 2 is passed to func_180501_a.
            if (original != state && ((BlockBush) state.func_177230_c()).func_180671_f(world, pos, state))
                world.func_180501_a(pos, state, 2);
        }
    }

    public static IBlockState replacement(IBlockState original, Biome biome, Random random) {
        boolean cold = biome.func_150559_j();
        boolean arid = !cold && biome.func_185353_n() >= 1F && biome.func_76727_i() < 0.4F;
        float replaceChance;
        // Blocks.field_150464_aj is replaced in any biome at 0.3, Blocks.field_150469_bN only in
        // cold biomes at 0.2, and any other block is returned as is.
        if (original.func_177230_c() == Blocks.field_150464_aj) replaceChance = 0.3F;
        else if (cold && original.func_177230_c() == Blocks.field_150469_bN) replaceChance = 0.2F;
        else return original;

        Block[] priority = cold ? new Block[] {ModBlocks.CABBAGES, ModBlocks.ONIONS}
            : (arid ? new Block[] {ModBlocks.CABBAGES, ModBlocks.BUDDING_TOMATOES}
            : new Block[] {ModBlocks.CABBAGES, ModBlocks.BUDDING_TOMATOES, ModBlocks.ONIONS});
        // Each crop gets its own roll in order, and the first success wins. Example for a biome
        // that is neither cold nor arid, at 0.3: cabbages 0.3, tomatoes 0.7×0.3=0.21, onions
        // 0.49×0.3=0.147, unchanged 0.343.
        for (Block crop : priority) if (random.nextFloat() < replaceChance)
            return crop.func_176223_P();
        return original;
    }
}
