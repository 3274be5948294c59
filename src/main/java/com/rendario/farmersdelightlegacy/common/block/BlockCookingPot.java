/*
 * Cooking pot block backed by TileEntityCookingPot, which holds the ingredients and the cooked
 * meal. Using the pot on the server first tries to serve the meal into the held item, and
 * otherwise opens GUI 1. Breaking it drops the pot as an item with its contents written in through
 * writeToItem, plus the slots from getDroppableInventoryWithoutMeal. The exception is a creative
 * player breaking an empty pot: the harvest hook marks the position in a static set, and
 * breakBlock consumes that mark before choosing drops. The block state packs a horizontal facing
 * and a support flag into metadata.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.FarmersDelightLegacy;
import com.rendario.farmersdelightlegacy.common.compat.FluidloggingCompat;
import com.rendario.farmersdelightlegacy.common.registry.ModSounds;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCookingPot;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockCookingPot extends BlockContainer {
	public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
	/**
	 * Placement always starts this false. When it is true, the collision box switches to the tray
	 * shape.
	 */
	public static final PropertyBool SUPPORT = PropertyBool.func_177716_a("support");

	/**
	 * Outline and default collision box: inset 2/16 on each side and 10/16 tall.
	 */
	private static final AxisAlignedBB POT_SHAPE = new AxisAlignedBB(0.125, 0.0, 0.125, 0.875, 0.625, 0.875);
	/**
	 * Full-width tray that reaches 1/16 below the block, used only for collision.
	 */
	private static final AxisAlignedBB POT_SHAPE_WITH_TRAY = new AxisAlignedBB(0, -1 / 16f, 0, 1, 0.625, 1);
	/**
	 * Packed positions of creative breaks of empty pots. Each mark is added just before the break
	 * and consumed by the next server break at that position, so it suppresses exactly one pot drop.
	 */
	private static final Set<Long> CREATIVE_EMPTY_BREAKS = new HashSet<>();

	public BlockCookingPot() {
		super(Material.field_151573_f);

		this.func_149711_c(2.0f);
		this.func_149752_b(4.0f);

		// Defaults to facing north without support.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(SUPPORT, false));
	}

	public TileEntity func_149915_a(World worldIn, int meta) {
		return new TileEntityCookingPot();
	}

	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		if (worldIn.field_72995_K) {
			// The client reports success without acting; the server either serves the meal or
			// opens the screen.
			return true;
		}

		TileEntity tileEntity = worldIn.func_175625_s(pos);
		if (tileEntity instanceof TileEntityCookingPot) {
			TileEntityCookingPot cookingPot = (TileEntityCookingPot)tileEntity;
			// An empty result means no portion could be served, and control falls through to
			// opening the GUI.
			ItemStack servingStack = cookingPot.useHeldItemOnMeal(playerIn.func_184586_b(hand));
			if (!servingStack.func_190926_b()) {
				// A serving that does not fit in the inventory is dropped at the player.
				if (!playerIn.field_71071_by.func_70441_a(servingStack)) {
					playerIn.func_71019_a(servingStack, false);
				}
				// Each served portion grants experience. The null player argument means every
				// nearby player hears the portion sound, including the one served.
				cookingPot.awardExperience(playerIn, 1);

				worldIn.func_184133_a(null, pos, ModSounds.foodTakePortion, SoundCategory.BLOCKS, 1.0f, 1.0f);
				return true;
			}
		}

		// GUI id 1 is passed with the pot's coordinates so the mod's GUI handler can find the tile
		// entity.
		playerIn.openGui(FarmersDelightLegacy.INSTANCE, 1, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return true;
	}

	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
		// Removed first on every server break, so a mark never outlives the break it was made for;
		// the client thread's break leaves the set alone.
		boolean suppressPotDrop = !worldIn.field_72995_K && CREATIVE_EMPTY_BREAKS.remove(pos.func_177986_g());

		// Experience is dropped before the items, and is not subject to the doTileDrops rule.
		TileEntity tile = worldIn.func_175625_s(pos);
		if (!worldIn.field_72995_K && tile instanceof TileEntityCookingPot) {
			TileEntityCookingPot cookingPot = (TileEntityCookingPot)tile;
			cookingPot.dropExperience(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5);
		}

		if (!worldIn.field_72995_K && worldIn.func_82736_K().func_82766_b("doTileDrops")) {
			TileEntity tileEntity = worldIn.func_175625_s(pos);
			if (tileEntity instanceof TileEntityCookingPot) {
				TileEntityCookingPot cookingPot = (TileEntityCookingPot)tileEntity;
				if (!suppressPotDrop) {
					ItemStack potDrop = new ItemStack(Item.func_150898_a(this));
					// The pot item carries the contents. The slots returned by
					// getDroppableInventoryWithoutMeal then spill out as separate stacks, even
					// when the pot item itself is suppressed.
					cookingPot.writeToItem(potDrop);
					InventoryHelper.func_180173_a(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), potDrop);
				}
				for (ItemStack stack : cookingPot.getDroppableInventoryWithoutMeal()) {
					InventoryHelper.func_180173_a(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), stack);
				}
			} else if (!suppressPotDrop) {
				// Fallback in case no tile entity is present
				InventoryHelper.func_180173_a(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), new ItemStack(Item.func_150898_a(this)));
			}
		}
		// The parent call removes the tile entity, so every read of it above must happen first.
		super.func_180663_b(worldIn, pos, state);
	}

	/**
	 * Make sure nbt data is copied when cooking pot is picked with middle-mouse
	 */
	@Override
	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
		ItemStack stack = new ItemStack(Item.func_150898_a(this));
		// Without a tile entity, the plain pot item is returned.
		TileEntity tile = world.func_175625_s(pos);
		if (tile instanceof TileEntityCookingPot) {
			((TileEntityCookingPot)tile).writeToItem(stack);
		}
		return stack;
	}

	public int func_149745_a(Random random) {
		// Zero keeps the default harvest path from dropping a second pot, because breakBlock
		// spawns the drops itself.
		return 0;
	}

	public EnumBlockRenderType func_149645_b(IBlockState state) {
		return EnumBlockRenderType.MODEL;
	}

	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT;
	}

	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		return POT_SHAPE;
	}

	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
		// Collision uses the tray only when SUPPORT is set; the selection outline always stays
		// POT_SHAPE.
		return state.func_177229_b(SUPPORT) ? POT_SHAPE_WITH_TRAY : POT_SHAPE;
	}

	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		// Faces the placer, using the opposite of the horizontal direction they are looking.
		return func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d()).func_177226_a(SUPPORT, false);
	}

	@Override
	public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player) {
		// Mark creative breaks of empty pots so that no pot item is dropped for them
		if (!worldIn.field_72995_K && player.field_71075_bZ.field_75098_d) {
			TileEntity tileEntity = worldIn.func_175625_s(pos);
			if (tileEntity instanceof TileEntityCookingPot && ((TileEntityCookingPot)tileEntity).isCompletelyEmpty()) {
				CREATIVE_EMPTY_BREAKS.add(pos.func_177986_g());
			}
		}
		super.func_176208_a(worldIn, pos, state, player);
	}

	public boolean func_149686_d(IBlockState state) {
		// Neither a full cube nor opaque, so neighbouring faces are still rendered around the
		// smaller pot.
		return false;
	}

	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
		// UNDEFINED on every face means no side counts as solid for blocks that need a supporting
		// face.
		return BlockFaceShape.UNDEFINED;
	}

	@Override
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) {
		TileEntity tileEntity = worldIn.func_175625_s(pos);
		if (!(tileEntity instanceof TileEntityCookingPot)) return;

		TileEntityCookingPot cookingPot = (TileEntityCookingPot)tileEntity;
		if (!cookingPot.isHeated()) return;

		// Display-only ambience: while heated, one in ten ticks plays a boil sound at pitch 0.9 to
		// 1.1. The soup variant plays once a meal is cooked.
		if (rand.nextInt(10) == 0) {
			worldIn.func_184134_a(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5, cookingPot.hasCookedMeal() ? ModSounds.COOKING_POT_BOIL_SOUP : ModSounds.COOKING_POT_BOIL, SoundCategory.BLOCKS, 0.5f, rand.nextFloat() * 0.2f + 0.9f, false);
		}
	}

	protected BlockStateContainer func_180661_e() {
		// FluidloggingCompat builds the container; FACING and SUPPORT are the only properties this
		// class reads or writes.
		return FluidloggingCompat.createBlockState(this, FACING, SUPPORT);
	}

	public IBlockState func_176203_a(int meta) {
		// Bits 1 and 2 hold the horizontal index and bit 0 holds the support flag. For example,
		// meta 7 decodes to index 3, east, with support.
		EnumFacing facing = EnumFacing.func_176731_b(meta >> 1 & 3);
		return func_176223_P().func_177226_a(FACING, facing).func_177226_a(SUPPORT, (meta & 0x1) != 0);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		// Reverses the decoding above: north, index 2, without support, stores 4.
		int meta = state.func_177229_b(FACING).func_176736_b() << 1;
		if (state.func_177229_b(SUPPORT)) {
			meta |= 0x1;
		}
		return meta;
	}

	public IBlockState func_185499_a(IBlockState state, Rotation rot) {
		// Rotation only turns FACING; SUPPORT is kept.
		return state.func_177226_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
		// Mirroring maps the facing through the mirror's rotation and leaves SUPPORT unchanged.
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}
}
