/*
 * Defines a placeable cookware block whose stored food, cooking progress and the placed skillet
 * item all live in a TileEntitySkillet. Placement records the item stack and sets SUPPORT from
 * HeatSourceHelper; clicks either take the stored stack out or offer the held stack through
 * addItemToCook. Breaking drops the stored food, and the harvest path keeps the block until
 * harvestBlock has run so getDrops and pick-block can still read the stored skillet item.
 * getSkilletCookingTime is a static helper that turns a base cooking time into a skillet time.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.common.tile.TileEntitySkillet;
import com.rendario.farmersdelightlegacy.common.util.HeatSourceHelper;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.Mirror;
import net.minecraft.util.NonNullList;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A skillet set down as a block. It cooks one stack on the heat source below it, and SUPPORT shows
 * the stand it rests on over fire, lava or a campfire. The placed skillet item, with its
 * enchantments and damage, is kept by the tile entity and dropped again.
 */
public class BlockSkillet extends BlockHorizontal implements ITileEntityProvider {
    /**
     * When true, the taller full-width shape is used.
     */
    public static final PropertyBool SUPPORT = PropertyBool.func_177716_a("support");
    /**
     * Cooking in a skillet never takes less than three seconds.
     */
    public static final int MINIMUM_COOKING_TIME = 60;
    /**
     * A shallow pan inset one pixel on each side and four pixels tall.
     */
    private static final AxisAlignedBB SHAPE = new AxisAlignedBB(1 / 16D, 0, 1 / 16D, 15 / 16D, 4 / 16D, 15 / 16D);
    /**
     * With the stand the shape fills the whole width and rises to six pixels.
     */
    private static final AxisAlignedBB SHAPE_WITH_SUPPORT = new AxisAlignedBB(0, 0, 0, 1, 6 / 16D, 1);

    public BlockSkillet() {
        super(Material.field_151573_f);
        func_149711_c(0.5F);
        // Resistance is set apart from the low hardness.
        func_149752_b(6.0F);
        func_149672_a(SoundType.field_185852_e);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_185512_D, EnumFacing.NORTH).func_177226_a(SUPPORT, false));
    }

    /**
     * A skillet cooks in 40% of the campfire time, 5% less per Fire Aspect level, but never below
     * MINIMUM_COOKING_TIME nor above the campfire time. For example, 600 ticks become 240, or 180
     * with Fire Aspect II.
     */
    public static int getSkilletCookingTime(int originalCookingTime, int fireAspectLevel) {
        // Negative levels count as 0, and the factor stops at 0.1 from Fire Aspect VI upward: 0.4
        // - 0.05 * 6 = 0.1.
        float factor = Math.max(0.1F, 0.4F - 0.05F * Math.max(0, fireAspectLevel));
        // The outer min wins over the minimum: 100 ticks at factor 0.4 gives 40, raised to 60,
        // while a 50-tick time stays at 50.
        return Math.min(originalCookingTime, Math.max(MINIMUM_COOKING_TIME, (int) (originalCookingTime * factor)));
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntitySkillet();
    }

    @Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        // Faces the way the placer looks rather than back toward them; SUPPORT is read only at
        // placement.
        return func_176223_P().func_177226_a(field_185512_D, placer.func_174811_aO())
                .func_177226_a(SUPPORT, HeatSourceHelper.hasVisualSupportForCookware(worldIn, pos));
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        TileEntity tileEntity = worldIn.func_175625_s(pos);
        // Runs after the tile entity exists; the stack is the item used to place the block.
        if (tileEntity instanceof TileEntitySkillet) {
            ((TileEntitySkillet) tileEntity).setSkilletItem(stack);
        }
    }

    /**
     * An empty hand takes the stack out of the pan; any other item is offered to the pan. The
     * click is handled only when something moved, so other items keep their own use.
     */
    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        TileEntity tileEntity = worldIn.func_175625_s(pos);
        // Returning false without a tile entity lets the held item's own use proceed.
        if (!(tileEntity instanceof TileEntitySkillet)) {
            return false;
        }
        TileEntitySkillet skillet = (TileEntitySkillet) tileEntity;
        ItemStack heldStack = playerIn.func_184586_b(hand);
        if (heldStack.func_190926_b()) {
            // Only the main hand takes the food out, so the off-hand repeat of a refused click
            // leaves it in the pan.
            if (hand != EnumHand.MAIN_HAND || skillet.getStoredStack().func_190926_b()) {
                return false;
            }
            if (!worldIn.field_72995_K) {
                // The stored stack goes to the player's inventory, or is dropped at them when it
                // does not fit.
                ItemStack removed = skillet.removeItem();
                if (!playerIn.func_191521_c(removed)) {
                    playerIn.func_71019_a(removed, false);
                }
            }
            return true;
        }
        if (worldIn.field_72995_K) {
            // The client does not run the cooking logic, so it predicts the outcome with the tile
            // entity's slot 0 check; false lets the held item act instead.
            return skillet.func_94041_b(0, heldStack);
        }
        // addItemToCook returns what is left of the held stack; an unchanged count means the pan
        // took nothing.
        ItemStack remaining = skillet.addItemToCook(heldStack, playerIn);
        if (remaining.func_190916_E() == heldStack.func_190916_E()) {
            return false;
        }
        // Creative players keep what they hold.
        if (!playerIn.field_71075_bZ.field_75098_d) {
            // The hand holds only the remainder afterwards.
            playerIn.func_184611_a(hand, remaining);
        }
        return true;
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        TileEntity tileEntity = worldIn.func_175625_s(pos);
        if (tileEntity instanceof TileEntitySkillet) {
            // Only the food is spilled here; the skillet item itself comes from getDrops.
            Block.func_180635_a(worldIn, pos, ((TileEntitySkillet) tileEntity).removeItem());
        }
        super.func_180663_b(worldIn, pos, state);
    }

    /**
     * Iron would need a pickaxe; a skillet comes off by hand.
     */
    @Override
    public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player) {
        return true;
    }

    /**
     * The block stays until harvestBlock has made its drops, so they can read the stored skillet.
     */
    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        // During a harvest, true is returned without removing anything, so the tile entity is
        // still present for the drops; otherwise the normal removal runs.
        return willHarvest || super.removedByPlayer(state, world, pos, player, false);
    }

    @Override
    public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack stack) {
        // Drops are made from the still-present tile entity first, then the block is cleared,
        // finishing the removal removedByPlayer put off.
        super.func_180657_a(worldIn, player, pos, state, te, stack);
        worldIn.func_175698_g(pos);
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // Exactly one drop: the placed skillet or a plain one.
        drops.add(getSkilletStack(world, pos));
    }

    @Override
    public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state) {
        // Pick-block gives the same stack as the drop, so enchantments and damage carry over.
        return getSkilletStack(worldIn, pos);
    }

    /**
     * The skillet that was placed here, or a plain one when none is known.
     */
    private ItemStack getSkilletStack(IBlockAccess world, BlockPos pos) {
        TileEntity tileEntity = world.func_175625_s(pos);
        ItemStack skillet = tileEntity instanceof TileEntitySkillet ? ((TileEntitySkillet) tileEntity).getSkilletItem() : ItemStack.field_190927_a;
        // Falls back to a new default item when the tile entity is missing or holds no skillet.
        return skillet.func_190926_b() ? new ItemStack(this) : skillet;
    }

    @Override
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) {
        TileEntity tileEntity = worldIn.func_175625_s(pos);
        // Smoke appears on about one display tick in three, and only while cooking.
        if (tileEntity instanceof TileEntitySkillet && ((TileEntitySkillet) tileEntity).isCooking() && rand.nextInt(3) == 0) {
            // Particles start 0.3 above the block base within the middle 0.4 of x and z, drifting
            // up at 0.02.
            worldIn.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, pos.func_177958_n() + 0.3 + rand.nextDouble() * 0.4,
                    pos.func_177956_o() + 0.3, pos.func_177952_p() + 0.3 + rand.nextDouble() * 0.4, 0.0, 0.02, 0.0);
        }
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        // The shape is chosen from the stored SUPPORT flag alone.
        return state.func_177229_b(SUPPORT) ? SHAPE_WITH_SUPPORT : SHAPE;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        // No face offers anything to attach to.
        return BlockFaceShape.UNDEFINED;
    }

    /**
     * Bits 0-1 hold the horizontal facing and bit 2 SUPPORT.
     */
    @Override
    public int func_176201_c(IBlockState state) {
        // Example: east (index 3) with support gives 3 | 4 = 7.
        return state.func_177229_b(field_185512_D).func_176736_b() | (state.func_177229_b(SUPPORT) ? 4 : 0);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Example: 7 & 3 = 3 gives east and 7 & 4 gives support.
        return func_176223_P().func_177226_a(field_185512_D, EnumFacing.func_176731_b(meta & 3)).func_177226_a(SUPPORT, (meta & 4) != 0);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_185512_D, SUPPORT);
    }

    @Override
    public IBlockState func_185499_a(IBlockState state, Rotation rot) {
        // Only the facing is rotated; SUPPORT is kept.
        return state.func_177226_a(field_185512_D, rot.func_185831_a(state.func_177229_b(field_185512_D)));
    }

    @Override
    public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(field_185512_D)));
    }
}
