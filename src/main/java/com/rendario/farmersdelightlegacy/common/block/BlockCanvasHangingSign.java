/*
 * Defines a hanging canvas sign block whose only state is a 0–15 rotation stored directly in
 * metadata. Each instance carries its own texture location and the path of the item it stands for.
 * Right-clicks go to CanvasSignInteractionHelper to open the editor, and each placed block gets a
 * TileEntityCanvasSign. The pick and drop methods look that item up in the Forge item registry
 * under the farmersdelight namespace on every call.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.common.tile.TileEntityCanvasSign;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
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
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class BlockCanvasHangingSign extends BlockContainer {
    /**
     * Sixteen rotation steps, 0 to 15, which fit exactly in the four metadata bits read and
     * written below.
     */
    public static final PropertyInteger ROTATION = PropertyInteger.func_177719_a("rotation", 0, 15);
    /**
     * Full unit cube returned by both box methods below, so the sign occupies a whole block space.
     */
    private static final AxisAlignedBB SHAPE = new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 1.0, 1.0);
    private final ResourceLocation textureLocation;
    private final String itemPath;

    public BlockCanvasHangingSign(ResourceLocation textureLocation, String itemPath) {
        super(Material.field_151575_d);
        this.textureLocation = textureLocation;
        this.itemPath = itemPath;
        this.func_149711_c(1.0f);
        this.func_149752_b(1.0f);
        this.func_149672_a(SoundType.field_185848_a);
        // Starts the block at rotation 0.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(ROTATION, 0));
    }

    public ResourceLocation getTextureLocation() {
        return this.textureLocation;
    }

    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityCanvasSign();
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) {
        // INVISIBLE skips block-model rendering entirely, so nothing is drawn for this block by
        // the model system.
        return EnumBlockRenderType.INVISIBLE;
    }

    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The result is always true, whatever the helper does on client or server.
        return CanvasSignInteractionHelper.openEditor(worldIn, pos, playerIn);
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return SHAPE;
    }

    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
        return SHAPE;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    /**
     * Returns true for any position, with no check on the surrounding blocks.
     */
    public boolean func_176196_c(World worldIn, BlockPos pos) {
        return true;
    }

    /**
     * Always true, so no attachment condition is ever applied.
     */
    public boolean canAttachAt(World worldIn, BlockPos pos) {
        return true;
    }

    /**
     * Empty body, so this callback never changes or removes the block.
     */
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
    }

    protected BlockStateContainer func_180661_e() {
        // ROTATION is the only property, giving sixteen possible states.
        return new BlockStateContainer(this, new IProperty[]{ROTATION});
    }

    public IBlockState func_176203_a(int meta) {
        // Masks to the low four bits, so out-of-range meta wraps: 17 & 0xF gives rotation 1.
        return this.func_176223_P().func_177226_a(ROTATION, meta & 0xF);
    }

    public int func_176201_c(IBlockState state) {
        // Inverse of the mapping above, so rotations 0–15 round-trip unchanged.
        return state.func_177229_b(ROTATION);
    }

    public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state) {
        // Resolves farmersdelight:<itemPath> afresh on each call; an unregistered path yields the
        // empty stack rather than null.
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("farmersdelight", this.itemPath));
        return item == null ? ItemStack.field_190927_a : new ItemStack(item);
    }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("farmersdelight", this.itemPath));
        // Falls back to this block's own item form when the registry lookup finds nothing.
        return item == null ? Item.func_150898_a(this) : item;
    }
}
