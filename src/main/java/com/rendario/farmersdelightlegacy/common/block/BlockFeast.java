/*
 * Defines a placed meal block whose remaining servings are tracked in a TileEntityFeast and whose
 * height shrinks as they run out. Every query that depends on servings, such as the click, drops,
 * shapes and comparator output, first rebuilds the actual state from the tile entity, clamped to
 * 0..maxServings. A click with the required container item in either hand gives one serving item
 * and lowers the count through setServings, which writes both the block state and the tile entity.
 * The block needs a solid top face beneath it and breaks with drops when that support goes away.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.common.tile.TileEntityFeast;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * A placed meal served one portion at a time: right-clicking with the required container takes a
 * serving. The servings left live in the TileEntityFeast, because the block metadata only holds
 * the facing. A feast with leftovers stays as an empty plate until it is clicked once more.
 */
public class BlockFeast extends BlockHorizontal implements ITileEntityProvider {
    /**
     * Same property as the inherited horizontal facing, exposed under a shorter name.
     */
    public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
    /**
     * Values are limited to 0..4, so maxServings must lie in that range for the default state and
     * every later count to be valid.
     */
    public static final PropertyInteger SERVINGS = PropertyInteger.func_177719_a("servings", 0, 4);

    /**
     * Four heights rising from a base at y = 1 to tops at 4, 6, 8 and 10 pixels; FoodShape.plated
     * turns them into the table getShape indexes by servings and then by horizontal facing index.
     */
    private static final FoodShape[][] SHAPES = FoodShape.plated(new AxisAlignedBB[][]{
            {FoodShape.box(2, 1, 2, 14, 4, 14)},
            {FoodShape.box(2, 1, 2, 14, 6, 14)},
            {FoodShape.box(2, 1, 2, 14, 8, 14)},
            {FoodShape.box(2, 1, 2, 14, 10, 14)}
    });

    /**
     * The full count: a new feast starts here, and only a feast still at this count drops itself.
     */
    private final int maxServings;
    /**
     * Always resolved in the farmersdelight namespace, whatever path is passed.
     */
    private final ResourceLocation servingItemId;
    /**
     * Parsed as a full resource id, so the caller's string decides the namespace.
     */
    private final ResourceLocation requiredContainerId;
    /**
     * When true, an emptied feast stays in the world at zero servings instead of vanishing.
     */
    private final boolean hasLeftovers;

    public BlockFeast(int maxServings, String servingItemPath, String requiredContainerPath, boolean hasLeftovers) {
        super(Material.field_151568_F);
        this.maxServings = maxServings;
        this.servingItemId = new ResourceLocation("farmersdelight", servingItemPath);
        this.requiredContainerId = new ResourceLocation(requiredContainerPath);
        this.hasLeftovers = hasLeftovers;
        func_149711_c(0.8F);
        func_149672_a(SoundType.field_185848_a);
        // A newly built state is full; every later count comes from the tile entity.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(SERVINGS, maxServings));
    }

    public int getMaxServings() {
        return maxServings;
    }

    public int clampServings(int servings) {
        // Example with maxServings 4: 7 becomes 4 and -1 becomes 0.
        return MathHelper.func_76125_a(servings, 0, maxServings);
    }

    public PropertyInteger getServingsProperty() {
        return SERVINGS;
    }

    protected FoodShape getShape(IBlockState state) {
        // Reads servings from the state it is given, so callers pass the actual state rather than
        // the stored one.
        return SHAPES[state.func_177229_b(SERVINGS)][state.func_177229_b(FACING).func_176736_b()];
    }

    /**
     * Adds what breaking a feast that is no longer whole gives; plain feasts give nothing.
     */
    protected void appendPartialServingsDrops(NonNullList<ItemStack> drops) {
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The count is taken from the actual state, because the metadata always decodes to the
        // default full count.
        int servings = func_176221_a(state, world, pos).func_177229_b(SERVINGS);
        if (servings == 0) {
            // Only an emptied feast with leftovers is still here; clicking clears the plate.
            if (!world.field_72995_K) {
                // Breaks with drops; at zero servings getDrops adds only what
                // appendPartialServingsDrops gives.
                world.func_175655_b(pos, true);
            }
            return true;
        }
        ItemStack held = player.func_184586_b(hand);
        // Looked up on every click and compared by identity against the held items below.
        Item container = ForgeRegistries.ITEMS.getValue(requiredContainerId);
        if (held.func_77973_b() != container) {
            // A container in the other hand serves too.
            held = player.func_184586_b(hand == EnumHand.MAIN_HAND ? EnumHand.OFF_HAND : EnumHand.MAIN_HAND);
        }
        // With no matching container in either hand, the server shows a status message naming it,
        // and the click is still consumed so nothing else happens.
        if (container == null || held.func_77973_b() != container) {
            if (!world.field_72995_K && container != null) {
                player.func_146105_b(new TextComponentTranslation("farmersdelight.block.feast.use_container", new ItemStack(container).func_82833_r()), true);
            }
            return true;
        }
        if (!world.field_72995_K) {
            // The serving goes into the inventory, or is dropped at the player when it does not
            // fit.
            ItemStack serving = new ItemStack(ForgeRegistries.ITEMS.getValue(servingItemId));
            if (!player.func_191521_c(serving)) {
                player.func_71019_a(serving, false);
            }
            // Creative players keep their container.
            if (!player.field_71075_bZ.field_75098_d) {
                held.func_190918_g(1);
            }
            // Only the server lowers the count; clients learn of it through the state change sent
            // from setServings.
            setServings(world, pos, state, servings - 1);
        }
        return true;
    }

    private void setServings(World world, BlockPos pos, IBlockState state, int servings) {
        // Without leftovers the last serving removes the block outright, so no drops are made.
        if (servings == 0 && !hasLeftovers) {
            world.func_175698_g(pos);
            return;
        }
        // Flag 3 notifies neighbours and sends the change to clients; the tile entity is written
        // too because the metadata cannot carry the count.
        world.func_180501_a(pos, state.func_177226_a(SERVINGS, servings), 3);
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileEntityFeast) {
            ((TileEntityFeast) te).setServings(servings);
        }
    }

    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        TileEntity te = world.func_175625_s(pos);
        // A negative stored count is ignored and the state passes through unchanged.
        if (te instanceof TileEntityFeast && ((TileEntityFeast) te).getServings() >= 0) {
            return state.func_177226_a(SERVINGS, clampServings(((TileEntityFeast) te).getServings()));
        }
        return state;
    }

    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // Only an untouched feast drops itself: a four-serving feast with three left gives only
        // what appendPartialServingsDrops adds.
        if (func_176221_a(state, world, pos).func_177229_b(SERVINGS) == maxServings) {
            drops.add(new ItemStack(this));
        } else {
            appendPartialServingsDrops(drops);
        }
    }

    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        // The front faces back toward the placer.
        return func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
    }

    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        TileEntity te = world.func_175625_s(pos);
        // Seeds the tile entity with the placed state's count, which is the default full count
        // because placement never sets SERVINGS.
        if (te instanceof TileEntityFeast) {
            ((TileEntityFeast) te).initializeFromBlockDefault(state.func_177229_b(SERVINGS));
        }
    }

    public boolean func_176196_c(World world, BlockPos pos) {
        // Besides the usual check, the block below must have a solid top face.
        return super.func_176196_c(world, pos) && world.func_180495_p(pos.func_177977_b()).isSideSolid(world, pos.func_177977_b(), EnumFacing.UP);
    }

    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        // Only a change directly below matters; if it no longer has a solid top the feast breaks
        // with drops.
        if (fromPos.equals(pos.func_177977_b()) && !world.func_180495_p(fromPos).isSideSolid(world, fromPos, EnumFacing.UP)) {
            world.func_175655_b(pos, true);
        }
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        // Outline and collision boxes both follow the actual servings, so the feast shrinks as it
        // is eaten.
        return getShape(func_176221_a(state, source, pos)).getBounds();
    }

    public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entity, boolean actualState) {
        getShape(func_176221_a(state, world, pos)).addCollisionBoxes(pos, entityBox, collidingBoxes);
    }

    @Nullable
    public RayTraceResult func_180636_a(IBlockState state, World world, BlockPos pos, Vec3d start, Vec3d end) {
        return getShape(func_176221_a(state, world, pos)).rayTrace(pos, start, end);
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }

    public boolean func_149740_M(IBlockState state) {
        return true;
    }

    public int func_180641_l(IBlockState state, World world, BlockPos pos) {
        // The signal equals the servings left, 0 to 4.
        return func_176221_a(state, world, pos).func_177229_b(SERVINGS);
    }

    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityFeast();
    }

    // Only the facing fits in the metadata; the servings come back from the tile entity.
    public int func_176201_c(IBlockState state) {
        // Example: facing north gives index 2.
        return state.func_177229_b(FACING).func_176736_b();
    }

    public IBlockState func_176203_a(int meta) {
        // SERVINGS stays at its default here and is filled in from the tile entity when the actual
        // state is built.
        return func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta & 3));
    }

    protected BlockStateContainer func_180661_e() {
        // SERVINGS is registered even though the metadata never holds it, so the actual state can
        // carry it.
        return new BlockStateContainer(this, FACING, SERVINGS);
    }
}
