/*
 * Defines a soil block that takes random ticks and, on the server, sometimes advances a growable
 * plant directly above or below it, while accepting plants exactly as plain dirt does. A static
 * Forge event handler turns rich soil into rich soil farmland when a hoe is used on it with air
 * above. matchesBlockList is a static helper that matches a block state against plain id or
 * id@meta strings.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.common.registry.BlockCategories;
import com.rendario.farmersdelightlegacy.common.registry.ModBlocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.IGrowable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.event.entity.player.UseHoeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Soil that now and then grows the plant above or below it. A hoe turns it into rich soil
 * farmland.
 */
@Mod.EventBusSubscriber(modid = "farmersdelight")
public class BlockRichSoil extends Block {
    /**
     * The share of random ticks that give a neighbouring plant one growth step.
     */
    private static final float BOOST_CHANCE = 0.2F;

    public BlockRichSoil() {
        super(Material.field_151578_c);
        func_149711_c(0.6F);
        func_149672_a(SoundType.field_185849_b);
        // Random ticks are what drive the plant boosting.
        func_149675_a(true);
    }

    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
        // Growth changes the world, so it runs on the server only.
        if (!worldIn.field_72995_K) {
            tryBoostingPlantsAboveAndBelow(worldIn, pos, rand);
        }
    }

    /**
     * Rich soil holds whatever plain dirt holds, saplings and flowers among them.
     */
    public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable) {
        // Delegates to dirt in its default state, so the answer never depends on this block's own
        // state.
        return Blocks.field_150346_d.canSustainPlant(Blocks.field_150346_d.func_176223_P(), world, pos, direction, plantable);
    }

    /**
     * Grows a growable plant directly above or below by one bone meal step, unless its block is in
     * fdUnaffectedByRichSoil.
     */
    public static void tryBoostingPlantsAboveAndBelow(World world, BlockPos pos, Random rand) {
        // Above is checked before below, and each position rolls on its own, so both can grow in
        // the same tick.
        for (BlockPos plantPos : new BlockPos[]{pos.func_177984_a(), pos.func_177977_b()}) {
            IBlockState plant = world.func_180495_p(plantPos);
            // The random roll comes last and is drawn only for plants that pass the other checks;
            // such a plant grows one step with probability 0.2 per tick.
            if (plant.func_177230_c() instanceof IGrowable && !BlockCategories.contains("fdUnaffectedByRichSoil", plant)
                    && ((IGrowable) plant.func_177230_c()).func_176473_a(world, plantPos, plant, false) && rand.nextFloat() < BOOST_CHANCE) {
                ((IGrowable) plant.func_177230_c()).func_176474_b(world, rand, plantPos, plant);
            }
        }
    }

    /**
     * Each entry is a block id, optionally with "@meta" to match one metadata value, for example
     * "minecraft:dirt@2" for podzol. Ids are resolved against the block's registry name when
     * checked.
     */
    public static boolean matchesBlockList(IBlockState state, String[] blockIds) {
        Block block = state.func_177230_c();
        // A block with no registry name never matches.
        if (block.getRegistryName() == null) {
            return false;
        }
        for (String entry : blockIds) {
            // Splits at the first @ only: " minecraft:dirt@2 " becomes "minecraft:dirt" and "2". A
            // non-numeric part after @ makes parseInt throw, and an id without its namespace never
            // matches.
            String[] parts = entry.trim().split("@", 2);
            if (block.getRegistryName().toString().equals(parts[0])
                    && (parts.length == 1 || block.func_176201_c(state) == Integer.parseInt(parts[1]))) {
                return true;
            }
        }
        return false;
    }

    @SubscribeEvent
    public static void onUseHoe(UseHoeEvent event) {
        World world = event.getWorld();
        BlockPos pos = event.getPos();
        // Only rich soil with air directly above is converted.
        if (world.func_180495_p(pos).func_177230_c() == ModBlocks.RICH_SOIL && world.func_175623_d(pos.func_177984_a())) {
            // Played on both sides, so the hoeing player hears it at once and others hear it from
            // the server.
            world.func_184133_a(event.getEntityPlayer(), pos, SoundEvents.field_187693_cj, SoundCategory.BLOCKS, 1.0F, 1.0F);
            if (!world.field_72995_K) {
                // Flag 11 includes the neighbour-notify and client-sync bits, so the new farmland
                // reaches players.
                world.func_180501_a(pos, ModBlocks.RICH_SOIL_FARMLAND.func_176223_P(), 11);
            }
            // ALLOW reports the hoe use as successful.
            event.setResult(Event.Result.ALLOW);
        }
    }
}
