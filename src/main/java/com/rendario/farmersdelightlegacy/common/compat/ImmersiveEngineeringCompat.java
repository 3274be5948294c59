/*
 * Registers Immersive Engineering content for this mod's crops and wild plants in one call of
 * registerAll: two cloche plant handlers with different growth times, then crusher, fermenter,
 * metal press and squeezer recipes. Mod items are looked up by path through stack, and dye builds
 * dye stacks by colour. CropCloche hands its own seed set to the inherited plant handler and
 * divides the growth rate by a fixed time, so each instance grows at one speed.
 */
package com.rendario.farmersdelightlegacy.common.compat;

import blusunrize.immersiveengineering.api.ComparableItemStack;
import blusunrize.immersiveengineering.api.crafting.CrusherRecipe;
import blusunrize.immersiveengineering.api.crafting.FermenterRecipe;
import blusunrize.immersiveengineering.api.crafting.MetalPressRecipe;
import blusunrize.immersiveengineering.api.crafting.SqueezerRecipe;
import blusunrize.immersiveengineering.api.tool.BelljarHandler;

import com.rendario.farmersdelightlegacy.common.registry.ModBlocks;
import com.rendario.farmersdelightlegacy.common.registry.ModItems;

import java.util.HashSet;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public final class ImmersiveEngineeringCompat
{
    private ImmersiveEngineeringCompat() {}

    public static void registerAll()
    {
        // Vegetables use 800 and rice 1000: with a growth step of rate / growingTime, a rate of 1
        // accumulates 1.0 after 800 or 1000 steps.
        CropCloche vegetables = new CropCloche(800);
        // Each registration pairs one seed stack with its outputs, a soil stack from
        // Blocks.field_150346_d and the crop block's default state.
        vegetables.register(stack("cabbage_seeds", 1), new ItemStack[] {
            stack("cabbage", 2), stack("cabbage_seeds", 1)
        }, new ItemStack(Blocks.field_150346_d), new IBlockState[] {ModBlocks.CABBAGES.func_176223_P()});
        vegetables.register(stack("onion", 1), new ItemStack[] {stack("onion", 2)},
            new ItemStack(Blocks.field_150346_d), new IBlockState[] {ModBlocks.ONIONS.func_176223_P()});
        vegetables.register(stack("tomato_seeds", 1), new ItemStack[] {stack("tomato", 2)},
            new ItemStack(Blocks.field_150346_d), new IBlockState[] {ModBlocks.TOMATOES.func_176223_P()});
        CropCloche rice = new CropCloche(1000);
        rice.register(stack("rice", 1), new ItemStack[] {stack("rice_panicle", 2)},
            new ItemStack(Blocks.field_150346_d), new IBlockState[] {ModBlocks.RICE_PANICLES.func_176223_P()});
        BelljarHandler.registerHandler(vegetables);
        BelljarHandler.registerHandler(rice);

        // Each secondary output pairs a stack with a chance; wild onions, for example, give 3
        // magenta dye with chance 0.2 and 1 lime dye with 0.1, and wild plants use 3200 against
        // 1600 for panicles and beetroots.
        CrusherRecipe.addRecipe(stack("rice", 1), stack("rice_panicle", 1), 1600)
            .addToSecondaryOutput(stack("straw", 1), 1.0F);
        CrusherRecipe.addRecipe(new ItemStack(Items.field_185163_cU), new ItemStack(ModBlocks.WILD_BEETROOTS), 1600)
            .addToSecondaryOutput(dye(EnumDyeColor.RED, 1), 1.0F);
        CrusherRecipe.addRecipe(stack("cabbage_seeds", 1), new ItemStack(ModBlocks.WILD_CABBAGES), 3200)
            .addToSecondaryOutput(dye(EnumDyeColor.YELLOW, 1), 1.0F);
        CrusherRecipe.addRecipe(dye(EnumDyeColor.SILVER, 2), new ItemStack(ModBlocks.WILD_CARROTS), 3200)
            .addToSecondaryOutput(dye(EnumDyeColor.LIME, 1), 0.1F);
        CrusherRecipe.addRecipe(dye(EnumDyeColor.MAGENTA, 1), new ItemStack(ModBlocks.WILD_ONIONS), 3200)
            .addToSecondaryOutput(dye(EnumDyeColor.MAGENTA, 3), 0.2F, dye(EnumDyeColor.LIME, 1), 0.1F);
        CrusherRecipe.addRecipe(dye(EnumDyeColor.PURPLE, 2), new ItemStack(ModBlocks.WILD_POTATOES), 3200)
            .addToSecondaryOutput(dye(EnumDyeColor.LIME, 1), 0.1F);
        CrusherRecipe.addRecipe(stack("rice", 1), new ItemStack(ModBlocks.WILD_RICE), 3200)
            .addToSecondaryOutput(dye(EnumDyeColor.GREEN, 2), 1.0F);
        CrusherRecipe.addRecipe(stack("tomato_seeds", 1), new ItemStack(ModBlocks.WILD_TOMATOES), 3200)
            .addToSecondaryOutput(dye(EnumDyeColor.GREEN, 1), 1.0F);

        // Fermenter and squeezer recipes give no item output, and the tomato input is the ore
        // dictionary name cropTomato rather than a stack.
        FermenterRecipe.addRecipe(new FluidStack(FluidRegistry.getFluid("ethanol"), 80),
            ItemStack.field_190927_a, "cropTomato", 6400);
        // The press mold is looked up by registry name and used with metadata 7; one
        // Blocks.field_150423_aK becomes four pumpkin slices.
        Item mold = ForgeRegistries.ITEMS.getValue(new ResourceLocation("immersiveengineering", "mold"));
        MetalPressRecipe.addRecipe(stack("pumpkin_slice", 4), new ItemStack(Blocks.field_150423_aK),
            new ItemStack(mold, 1, 7), 3200);
        SqueezerRecipe.addRecipe(new FluidStack(FluidRegistry.getFluid("plantoil"), 80),
            ItemStack.field_190927_a, stack("cabbage_seeds", 1), 6400);
        SqueezerRecipe.addRecipe(new FluidStack(FluidRegistry.getFluid("plantoil"), 60),
            ItemStack.field_190927_a, stack("tomato_seeds", 1), 6400);
    }

    private static ItemStack stack(String path, int count)
    {
        // The path is passed unchanged to ModItems.get.
        return new ItemStack(ModItems.get(path), count);
    }

    private static ItemStack dye(EnumDyeColor color, int count)
    {
        // Uses Items.field_151100_aR with the colour's func_176767_b value as metadata.
        return new ItemStack(Items.field_151100_aR, count, color.func_176767_b());
    }

    private static final class CropCloche extends BelljarHandler.DefaultPlantHandler
    {
        /**
         * Each instance owns a separate seed set, so the vegetable and rice handlers never share
         * seeds.
         */
        private final HashSet<ComparableItemStack> seeds = new HashSet<>();
        private final int growingTime;

        private CropCloche(int growingTime)
        {
            this.growingTime = growingTime;
        }

        @Override
        protected HashSet<ComparableItemStack> getSeedSet()
        {
            return seeds;
        }

        /**
         * Seed, soil, current growth and tile entity are ignored; a rate of 2 on the rice handler
         * gives 2 / 1000 = 0.002 per step.
         */
        @Override
        public float getGrowthStep(ItemStack seed, ItemStack soil, float growth,
            TileEntity te, float rate, boolean voidWorld)
        {
            return rate / growingTime;
        }

        /**
         * Rendering is delegated to BelljarHandler.cropHandler, so only seed sets and growth
         * timing differ from it.
         */
        @Override
        @SideOnly(Side.CLIENT)
        public IBlockState[] getRenderedPlant(ItemStack seed, ItemStack soil, float growth, TileEntity te)
        {
            return BelljarHandler.cropHandler.getRenderedPlant(seed, soil, growth, te);
        }
    }
}
