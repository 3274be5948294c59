/*
 * Makes a wild plant block that stands only on ground in the fdTerrain category and drops an item
 * found by id in the Forge item registry. Harvesting with field_151097_aZ drops the block itself
 * as a stack. Any other tool goes through the parent harvest, which drops what func_180660_a
 * returns. The IGrowable methods always accept bone meal, and a 30% roll decides whether
 * func_176474_b drops another copy of the block while the plant stays in place.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.common.registry.BlockCategories;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.IGrowable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * A one-block wild plant on dirt or sand. Shears take the plant itself; any other tool, or losing
 * its ground, gives its produce. Bone meal sometimes drops one more plant.
 */
public class BlockWildCrop extends BlockBush implements IGrowable {
    /**
     * The registry id of the dropped item, parsed once in the constructor and looked up again on
     * every drop.
     */
    private final ResourceLocation produceId;

    public BlockWildCrop(String produceId) {
        super(Material.field_151585_k);
        this.produceId = new ResourceLocation(produceId);
        func_149711_c(0.0F);
        func_149672_a(SoundType.field_185850_c);
    }

    protected boolean func_185514_i(IBlockState state) {
        // The plant's position is valid only over a block state in the fdTerrain category.
        return BlockCategories.contains("fdTerrain", state);
    }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        // Looked up at drop time rather than in the constructor. An id with no registered item
        // drops Items.field_190931_a instead of returning null.
        Item produce = ForgeRegistries.ITEMS.getValue(produceId);
        return produce != null ? produce : Items.field_190931_a;
    }

    public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
        // The empty-stack check comes first, so an empty hand never counts as the tool and takes
        // the else branch.
        if (!stack.func_190926_b() && stack.func_77973_b() == Items.field_151097_aZ) {
            player.func_71029_a(StatList.func_188055_a(this));
            player.func_71020_j(0.005F);
            // The parent harvest is skipped on this branch, so only the block itself drops and
            // never the produce.
            Block.func_180635_a(worldIn, pos, new ItemStack(this));
        } else {
            super.func_180657_a(worldIn, player, pos, state, te, stack);
        }
    }

    public boolean func_176473_a(World worldIn, BlockPos pos, IBlockState state, boolean isClient) {
        // There are no growth stages, so bone meal is accepted in every state and only the roll
        // below limits the extra drops.
        return true;
    }

    public boolean func_180670_a(World worldIn, Random rand, BlockPos pos, IBlockState state) {
        // Same odds as wild rice: 30% of bone meal uses count.
        return rand.nextFloat() < 0.3F;
    }

    public void func_176474_b(World worldIn, Random rand, BlockPos pos, IBlockState state) {
        // Spawns one stack of this block at pos and leaves the plant as it is.
        Block.func_180635_a(worldIn, pos, new ItemStack(this));
    }
}
