/*
 * Ceiling-hanging canvas sign block whose state stores a rotation from 0 to 15 and whose data
 * lives in a canvas sign tile entity. Right-clicks go to the shared canvas sign interaction
 * helper. The block always allows placement and stays put when neighbors change. Pick-block and
 * drops look up an item by path in the farmersdelight registry namespace and fall back when that
 * item is missing.
 */
package com.rendario.farmersdelightlegacy.common.block.sign;

import com.rendario.farmersdelightlegacy.common.compat.FluidloggingCompat;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCanvasSign;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class BlockCanvasHangingSign extends BlockContainer {

    /**
     * Sixteen rotation steps, as in standing signs, packed straight into the metadata.
     */
    public static final PropertyInteger ROTATION = PropertyInteger.func_177719_a("rotation", 0, 15);

    private static final AxisAlignedBB SHAPE = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    /**
     * Texture for the sign, exposed through getTextureLocation.
     */
    private final ResourceLocation textureLocation;
    /**
     * Registry path under the farmersdelight namespace for the item this block gives back.
     */
    private final String itemPath;

    public BlockCanvasHangingSign(ResourceLocation textureLocation, String itemPath) {
        super(Material.field_151575_d);
        this.textureLocation = textureLocation;
        this.itemPath = itemPath;
        this.func_149711_c(1.0f);
        this.func_149752_b(1.0f);
        this.func_149672_a(SoundType.field_185848_a);
        // Default state faces rotation 0 until placement code sets another.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(ROTATION, 0));
    }

    public ResourceLocation getTextureLocation() {
        return textureLocation;
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityCanvasSign();
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        // No baked block model is drawn for this block.
        return EnumBlockRenderType.INVISIBLE;
    }

    @Override
    public boolean func_190946_v(IBlockState state) {
        return true;
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return CanvasSignInteractionHelper.interact(worldIn, pos, playerIn, hand, true);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, net.minecraft.world.IBlockAccess source, BlockPos pos) {
        // Selection box is the whole block cell.
        return SHAPE;
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState state, net.minecraft.world.IBlockAccess worldIn, BlockPos pos) {
        return SHAPE;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        // Not a full or opaque cube, so neighbors keep drawing the faces next to it and light
        // passes through.
        return false;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public BlockFaceShape func_193383_a(net.minecraft.world.IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        // UNDEFINED faces give other blocks no solid side to attach to.
        return BlockFaceShape.UNDEFINED;
    }

    @Override
    public boolean func_176196_c(World worldIn, BlockPos pos) {
        // Placement is allowed anywhere, with no check on what is above.
        return true;
    }

    public boolean canAttachAt(World worldIn, BlockPos pos) {
        return true;
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        // Block state is built through the fluidlogging compatibility helper with ROTATION as its
        // property.
        return FluidloggingCompat.createBlockState(this, ROTATION);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Masks to the low four bits so any metadata maps into 0..15; for example 18 & 15 gives 2.
        return this.func_176223_P().func_177226_a(ROTATION, meta & 15);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Rotation 0..15 is the whole metadata, which fits in four bits.
        return state.func_177229_b(ROTATION);
    }

    @Override
    public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("farmersdelight", itemPath));
        // Gives an empty stack when no item is registered under that path.
        return item == null ? ItemStack.field_190927_a : new ItemStack(item);
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("farmersdelight", itemPath));
        // Falls back to the block's own item when the registry lookup finds nothing.
        return item == null ? Item.func_150898_a(this) : item;
    }

}
