/*
 * Defines a stove block that faces one of four horizontal directions, has a LIT flag and holds a
 * TileEntityStove. In func_180639_a, certain held items turn the stove on or off. Any other held
 * stack with a CampfireCookingRecipe is handed to the tile entity's next empty slot. Every LIT
 * change goes through updateLitState, which raises the static preservingInventory flag so that
 * func_180663_b does not drop the stove inventory during the state swap. Light level, contact
 * damage, display particles and the metadata encoding all read LIT.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.common.recipe.CampfireCookingRecipe;
import com.rendario.farmersdelightlegacy.common.recipe.manager.CampfireCookingRecipeManager;
import com.rendario.farmersdelightlegacy.common.registry.ModSounds;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityStove;

import java.util.Random;

import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFireball;
import net.minecraft.item.ItemFlintAndSteel;
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockStove extends BlockHorizontal implements ITileEntityProvider {

	/**
	 * Second state property beside the inherited facing; it takes the value 4 in the metadata
	 * encoding.
	 */
	public static final PropertyBool LIT = PropertyBool.func_177716_a("lit");

	/**
	 * Static, so one flag is shared by every stove. It is true only while updateLitState writes
	 * the new state, and only func_180663_b reads it.
	 */
	private static boolean preservingInventory;

	public BlockStove() {
		super(Material.field_151576_e);
		func_149711_c(2);
		func_149752_b(3.5f);
		func_149672_a(SoundType.field_185851_d);
		// The default state faces NORTH and is unlit, but func_180642_a sets LIT to true on
		// placement, so a newly placed stove starts lit.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_185512_D, EnumFacing.NORTH).func_177226_a(LIT, false));
	}

	@Override
	public TileEntity func_149915_a(World worldIn, int meta) {
		return new TileEntityStove();
	}

	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state) {
		return EnumBlockRenderType.MODEL;
	}

	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
		// Light depends on LIT alone: 12 when lit, 0 when not.
		return state.func_177229_b(LIT) ? 12 : 0;
	}

	@Override
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		// Facing is the opposite of placer.func_174811_aO(), and LIT starts true.
		return this.func_176223_P().func_177226_a(field_185512_D, placer.func_174811_aO().func_176734_d()).func_177226_a(LIT, true);
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		ItemStack heldStack = playerIn.func_184586_b(hand);
		Item heldItem = heldStack.func_77973_b();

		// Only the branch for the current LIT value is checked. A lighting item on a lit stove, or
		// an extinguishing item on an unlit one, falls through to the insertion attempt below.
		if (state.func_177229_b(LIT)) {
			if (heldItem instanceof ItemSpade) {
				extinguish(state, worldIn, pos);
				// The spade path applies func_77972_a(1, playerIn) on every use, whatever the
				// value of field_72995_K.
				heldStack.func_77972_a(1, playerIn);
				return true;
			} else if (heldItem == Items.field_151131_as) {
				// The sound and the swap to Items.field_151133_ar run only when field_72995_K is
				// false, and the swap is skipped when field_75098_d is set. extinguish runs in
				// every case.
				if (!worldIn.field_72995_K) {
					worldIn.func_184133_a(null, pos, SoundEvents.field_187646_bt, SoundCategory.BLOCKS, 1.0F, 1.0F);
					if (!playerIn.field_71075_bZ.field_75098_d) {
						playerIn.func_184611_a(hand, new ItemStack(Items.field_151133_ar));
					}
				}
				extinguish(state, worldIn, pos);
				return true;
			}
		} else {
			if (heldItem instanceof ItemFlintAndSteel) {
				// Pitch is nextFloat() * 0.4 + 0.8, so it lies between 0.8 and 1.2.
				worldIn.func_184133_a(playerIn, pos, SoundEvents.field_187649_bu, SoundCategory.BLOCKS, 1.0F, worldIn.field_73012_v.nextFloat() * 0.4F + 0.8F);
				// Lighting writes the state with flags 11, while extinguish uses 2.
				updateLitState(state, worldIn, pos, true, 11);
				heldStack.func_77972_a(1, playerIn);
				return true;
			} else if (heldItem instanceof ItemFireball) {
				// Pitch is (a - b) * 0.2 + 1.0 for two random floats, giving values from 0.8 to
				// 1.2 centred on 1.0.
				worldIn.func_184133_a(null, pos, SoundEvents.field_187616_bj, SoundCategory.BLOCKS, 1.0F, (worldIn.field_73012_v.nextFloat() - worldIn.field_73012_v.nextFloat()) * 0.2F + 1.0F);
				updateLitState(state, worldIn, pos, true, 11);
				if (!playerIn.field_71075_bZ.field_75098_d) {
					// func_190918_g(1) is skipped when field_75098_d is set.
					heldStack.func_190918_g(1);
				}
				return true;
			}
		}

		// Attempt to add item to stove
		TileEntity tileEntity = worldIn.func_175625_s(pos);
		if (tileEntity instanceof TileEntityStove) {
			TileEntityStove stove = (TileEntityStove) tileEntity;
			// A negative slot means no empty slot. Insertion also needs isStoveBlockedAbove() to
			// be false.
			int stoveSlot = stove.getNextEmptySlot();
			if (stoveSlot >= 0 && !stove.isStoveBlockedAbove()) {
				CampfireCookingRecipe recipe = CampfireCookingRecipeManager.findRecipe(heldStack);
				if (recipe != null) {
					if (!worldIn.field_72995_K) {
						// When field_75098_d is set, the stove receives func_77946_l() of the
						// stack rather than the held stack itself.
						ItemStack inputStack = playerIn.field_71075_bZ.field_75098_d
								? heldStack.func_77946_l()
								: heldStack;

						// Both outcomes of addItem return true, so the click counts as handled
						// whenever a recipe matched.
						if (stove.addItem(inputStack, recipe, stoveSlot)) {
							return true; // Item added successfully
						} else {
							return true;
						}
					}
					// When field_72995_K is true nothing is inserted, but a matching recipe still
					// returns true.
					return true;
				}
			}
		}

		// Reached when no item branch applied and no recipe-based insertion was possible.
		return false;
	}

	/**
	 * Turns the stove off and plays the extinguish sound.
	 */
	public void extinguish(IBlockState state, World world, BlockPos pos) {
		updateLitState(state, world, pos, false, 2);
		world.func_184133_a(null, pos, SoundEvents.field_187646_bt, SoundCategory.BLOCKS, 0.5F, 2.6F);
	}

	private static void updateLitState(IBlockState state, World world, BlockPos pos, boolean lit, int updateFlags) {
		// The tile entity is read before the state write so that the same instance can be handed
		// back to the world afterwards.
		TileEntity tileEntity = world.func_175625_s(pos);
		// While this is set, func_180663_b skips the inventory drop, so a LIT change keeps the
		// stove contents. The finally block clears it even if the write throws.
		preservingInventory = true;
		try {
			world.func_180501_a(pos, state.func_177226_a(LIT, lit), updateFlags);
		} finally {
			preservingInventory = false;
		}
		if (tileEntity != null) {
			// Skipped when no tile entity was found. Otherwise func_145829_t is called on the
			// saved instance, which is then put back at pos with func_175690_a.
			tileEntity.func_145829_t();
			world.func_175690_a(pos, tileEntity);
		}
	}

	@Override
	public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn) {
		// Deals 1.0 damage of DamageSource.field_190095_e only to an EntityLivingBase on a lit
		// stove, and only when both func_70045_F() and EnchantmentHelper.func_189869_j are false.
		// The super call runs in every case.
		if (worldIn.func_180495_p(pos).func_177229_b(LIT) && entityIn instanceof EntityLivingBase
				&& !entityIn.func_70045_F() && !EnchantmentHelper.func_189869_j((EntityLivingBase) entityIn)) {
			entityIn.func_70097_a(DamageSource.field_190095_e, 1.0F);
		}
		super.func_176199_a(worldIn, pos, entityIn);
	}

	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
		TileEntity tileEntity = worldIn.func_175625_s(pos);
		// The inventory drop happens only outside updateLitState. The super call follows in both
		// cases.
		if (!preservingInventory && tileEntity instanceof TileEntityStove) {
			InventoryHelper.func_180175_a(worldIn, pos, (TileEntityStove) tileEntity);
		}
		super.func_180663_b(worldIn, pos, state);
	}

	@Override
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) {
		if (!stateIn.func_177229_b(LIT)) return;

		double x = pos.func_177958_n() + 0.5;
		double y = pos.func_177956_o();
		double z = pos.func_177952_p() + 0.5;

		// nextInt(10) == 0 plays the crackle on about one display call in ten.
		if (rand.nextInt(10) == 0) {
			worldIn.func_184134_a(x, y, z, ModSounds.STOVE_CRACKLE, SoundCategory.BLOCKS, 1.0F, 1.0F, false);
		}

		EnumFacing direction = stateIn.func_177229_b(field_185512_D);
		EnumFacing.Axis axis = direction.func_176740_k();
		double horizontalOffset = rand.nextDouble() * 0.6 - 0.3;
		// On the facing's axis the offset is the direction's step times 0.52. That is just past
		// the half-width of 0.5, so flames sit at the front face. On the other axis the offset is
		// random in [-0.3, 0.3). Example: a facing with X step +1 gives xOffset 0.52 and a random
		// zOffset.
		double xOffset = axis == EnumFacing.Axis.X ? direction.func_82601_c() * 0.52 : horizontalOffset;
		// Height above the block's base ranges from 0 up to 6/16 = 0.375.
		double yOffset = rand.nextDouble() * 6.0 / 16.0;
		double zOffset = axis == EnumFacing.Axis.Z ? direction.func_82599_e() * 0.52 : horizontalOffset;

		worldIn.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, x + xOffset, y + yOffset, z + zOffset, 0.0, 0.0, 0.0);
		worldIn.func_175688_a(EnumParticleTypes.FLAME, x + xOffset, y + yOffset, z + zOffset, 0.0, 0.0, 0.0);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		// Metadata keeps the horizontal index in values 0-3 and adds 4 when lit. func_176203_a
		// undoes this with masks 3 and 4. Example: index 2 and lit gives 2 | 4 = 6, and 6 decodes
		// to index 6 & 3 = 2 and lit because 6 & 4 = 4.
		int meta = state.func_177229_b(field_185512_D).func_176736_b();
		if (state.func_177229_b(LIT)) {
			meta |= 4;
		}
		return meta;
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return this.func_176223_P()
				.func_177226_a(field_185512_D, EnumFacing.func_176731_b(meta & 3))
				.func_177226_a(LIT, (meta & 4) != 0);
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		// Both the inherited facing and LIT must be listed here for the withProperty-style setters
		// above to accept them.
		return new BlockStateContainer(this, new IProperty[]{field_185512_D, LIT});
	}

	@Override
	public IBlockState func_185499_a(IBlockState state, Rotation rot) {
		// Rotation changes only the facing; LIT is carried over unchanged.
		return state.func_177226_a(field_185512_D, rot.func_185831_a(state.func_177229_b(field_185512_D)));
	}

	@Override
	public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(field_185512_D)));
	}
}
