/*
 * Wall-hanging canvas sign that hangs between side supports and faces one of the four horizontal
 * directions. Placement code can call resolvePlacementFacing, which walks the player's look
 * directions and uses canAttachAt to find the first facing with a solid side or a same-axis
 * hanging sign beside it. The facing sets a thin selection box along the wall and is stored in the
 * low two metadata bits. Interaction and item lookups match the ceiling-hanging canvas sign.
 */
package com.rendario.farmersdelightlegacy.common.block.sign;

import com.rendario.farmersdelightlegacy.common.compat.FluidloggingCompat;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCanvasSign;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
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

public class BlockCanvasWallHangingSign extends BlockContainer {

    /**
     * Only horizontal facings are allowed, so vertical directions never appear in the state.
     */
    public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);

    /**
     * Quarter-block-thick slab centred on z and spanning x, used when the facing lies on the Z
     * axis.
     */
    private static final AxisAlignedBB X_AXIS_SHAPE = new AxisAlignedBB(0.0D, 0.0D, 0.375D, 1.0D, 1.0D, 0.625D);
    /**
     * Same slab turned to span z, used when the facing lies on the X axis.
     */
    private static final AxisAlignedBB Z_AXIS_SHAPE = new AxisAlignedBB(0.375D, 0.0D, 0.0D, 0.625D, 1.0D, 1.0D);
    private final ResourceLocation textureLocation;
    private final String itemPath;

    public BlockCanvasWallHangingSign(ResourceLocation textureLocation, String itemPath) {
        super(Material.field_151575_d);
        this.textureLocation = textureLocation;
        this.itemPath = itemPath;
        this.func_149711_c(1.0f);
        this.func_149752_b(1.0f);
        this.func_149672_a(SoundType.field_185848_a);
        // Default state faces north.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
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
        // A north- or south-facing sign lies along x, so its box spans x and is thin on z, and the
        // other way round for east or west.
        return state.func_177229_b(FACING).func_176740_k() == EnumFacing.Axis.Z ? X_AXIS_SHAPE : Z_AXIS_SHAPE;
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState state, net.minecraft.world.IBlockAccess worldIn, BlockPos pos) {
        // Collision uses the same thin box as selection.
        return this.func_185496_a(state, worldIn, pos);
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
    public BlockFaceShape func_193383_a(net.minecraft.world.IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        // UNDEFINED faces give other blocks no solid side to attach to.
        return BlockFaceShape.UNDEFINED;
    }

    @Override
    public boolean func_176196_c(World worldIn, BlockPos pos) {
        return true;
    }

    public boolean canAttachAt(World worldIn, BlockPos pos, EnumFacing facing) {
        // Supports are looked for on the two sides at right angles to the facing, not behind the
        // sign.
        EnumFacing clockwise = facing.func_176746_e();
        EnumFacing counterClockwise = facing.func_176735_f();

        // Each neighbor must offer the side facing back toward this block; for a north-facing sign
        // the east neighbor needs its west side and the west neighbor needs its east side.
        return canAttachToNeighbor(worldIn, pos.func_177972_a(clockwise), counterClockwise, facing) || canAttachToNeighbor(worldIn, pos.func_177972_a(counterClockwise), clockwise, facing);
    }

    /**
     * Tries looking directions in the given order, skipping vertical ones and any on the clicked
     * face's axis, and turns each into its opposite facing; returns the first that can attach, or
     * null when none fits, so callers must handle null.
     */
    public EnumFacing resolvePlacementFacing(World worldIn, BlockPos pos, EnumFacing clickedFace, EnumFacing[] nearestLookingDirections) {
        for (EnumFacing lookingFacing : nearestLookingDirections) {
            if (lookingFacing.func_176740_k().func_176722_c() && lookingFacing.func_176740_k() != clickedFace.func_176740_k()) {
                EnumFacing placementFacing = lookingFacing.func_176734_d();
                if (this.canAttachAt(worldIn, pos, placementFacing)) {
                    return placementFacing;
                }
            }
        }

        return null;
    }

    private boolean canAttachToNeighbor(World worldIn, BlockPos neighborPos, EnumFacing supportSide, EnumFacing signFacing) {
        IBlockState neighborState = worldIn.func_180495_p(neighborPos);
        Block neighborBlock = neighborState.func_177230_c();

        // Another wall-hanging sign on the same axis counts as support, so a row of these signs
        // can chain from one solid block.
        if (neighborBlock instanceof BlockCanvasWallHangingSign) {
            EnumFacing neighborFacing = neighborState.func_177229_b(FACING);
            return neighborFacing.func_176740_k() == signFacing.func_176740_k();
        }

        // Any other block must have a solid face on the side toward this sign.
        return neighborState.isSideSolid(worldIn, neighborPos, supportSide);
    }

    @Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, net.minecraft.entity.EntityLivingBase placer) {
        // Uses the clicked face when it is horizontal; clicks on the top or bottom face keep the
        // default north facing.
        return facing.func_176740_k().func_176722_c() ? this.func_176223_P().func_177226_a(FACING, facing) : this.func_176223_P();
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return FluidloggingCompat.createBlockState(this, FACING);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Masks to two bits and reads them as a horizontal index, so any metadata yields a valid
        // facing.
        EnumFacing facing = EnumFacing.func_176731_b(meta & 3);
        return this.func_176223_P().func_177226_a(FACING, facing);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Metadata is the horizontal index, the inverse of the masking read above.
        return state.func_177229_b(FACING).func_176736_b();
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
