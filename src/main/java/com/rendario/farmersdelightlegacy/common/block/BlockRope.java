/*
 * Climbable rope block built on BlockPane that ties to panes, walls and, under set conditions,
 * solid faces on its four horizontal sides. Only those four ties are stored in metadata;
 * TIED_TO_BELL is recomputed by func_176221_a from the block above. Living entities inside the
 * rope have their motion reshaped by applyClimbingMotion, and the block adds no collision boxes.
 * An empty-handed click either reels in the lowest rope of the column, when func_70093_af is set
 * and reeling is enabled, or passes the first non-rope block above to BellCompat.ring.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.common.Configuration;
import com.rendario.farmersdelightlegacy.common.compat.BellCompat;
import com.rendario.farmersdelightlegacy.common.compat.FluidloggingCompat;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockPane;
import net.minecraft.block.BlockWall;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockRope extends BlockPane {
	/**
	 * This property is not saved in metadata, so func_176203_a leaves it false until func_176221_a
	 * fills it in.
	 */
	public static final PropertyBool TIED_TO_BELL = PropertyBool.func_177716_a("tied_to_bell");

	public BlockRope() {
		super(Material.field_151580_n, true);
		this.func_149711_c(0.2F);
		this.func_149752_b(0.2F);
		this.func_149672_a(SoundType.field_185854_g);
		this.func_180632_j(this.field_176227_L.func_177621_b()
				.func_177226_a(field_176241_b, false)
				.func_177226_a(field_176242_M, false)
				.func_177226_a(field_176243_N, false)
				.func_177226_a(field_176244_O, false)
				.func_177226_a(TIED_TO_BELL, false));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return FluidloggingCompat.createBlockState(this, field_176241_b, field_176242_M, field_176244_O, field_176243_N, TIED_TO_BELL);
	}

	@Override
	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
		for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
			PropertyBool property = connectionProperty(facing);
			IBlockState neighborState = worldIn.func_180495_p(pos.func_177972_a(facing));
			// A pane or wall neighbour always connects, but a solid face keeps its tie only if the
			// stored state already had it, so this method never creates solid ties, it only keeps
			// or drops them.
			boolean attached = tiesToRopeOrWall(neighborState)
					|| (state.func_177229_b(property)
							&& tiesToSolid(worldIn, pos.func_177972_a(facing), facing.func_176734_d()));
			state = state.func_177226_a(property, attached);
		}

		return state.func_177226_a(TIED_TO_BELL, BellCompat.isBell(worldIn.func_180495_p(pos.func_177984_a())));
	}

	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
		IBlockState state = this.func_176223_P();
		for (EnumFacing horizontal : EnumFacing.Plane.HORIZONTAL) {
			BlockPos neighborPos = pos.func_177972_a(horizontal);
			// The test on the clicked face's axis gives one value for all four sides, so solid
			// ties are allowed on every side or on none.
			state = state.func_177226_a(connectionProperty(horizontal),
					tiesToRopeOrWall(world.func_180495_p(neighborPos))
							|| (facing.func_176740_k().func_176722_c() && tiesToSolid(world, neighborPos, horizontal.func_176734_d())));
		}
		return state;
	}

	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
		if (world.field_72995_K) {
			return;
		}

		for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
			if (pos.func_177972_a(facing).equals(fromPos)) {
				IBlockState updated = state.func_177226_a(connectionProperty(facing),
						tiesToRopeOrWall(world.func_180495_p(fromPos)));
				// The state is written only when that side's value actually changed.
				if (updated != state) {
					world.func_180501_a(pos, updated, 2);
				}
				return;
			}
		}
	}

	// One bit per horizontal connection, indexed by horizontal facing index
	@Override
	public int func_176201_c(IBlockState state) {
		int meta = 0;
		for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
			if (state.func_177229_b(connectionProperty(facing))) {
				// For example, connections at horizontal indices 0 and 2 give meta 1 | 4 = 5.
				meta |= 1 << facing.func_176736_b();
			}
		}
		return meta;
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		IBlockState state = this.func_176223_P();
		for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
			// This is the inverse of func_176201_c; TIED_TO_BELL keeps its default-state value.
			state = state.func_177226_a(connectionProperty(facing), (meta & 1 << facing.func_176736_b()) != 0);
		}

		return state;
	}

	private static PropertyBool connectionProperty(EnumFacing facing) {
		switch (facing) {
		case NORTH:
			return field_176241_b;
		case SOUTH:
			return field_176243_N;
		case EAST:
			return field_176242_M;
		case WEST:
			return field_176244_O;
		default:
			// Every caller in this class passes an EnumFacing.Plane.HORIZONTAL value, so this
			// branch is not reached from here.
			throw new IllegalArgumentException("Rope connections require a horizontal direction");
		}
	}

	private static boolean tiesToRopeOrWall(IBlockState state) {
		return state.func_177230_c() instanceof BlockPane || state.func_177230_c() instanceof BlockWall;
	}

	private static boolean tiesToSolid(IBlockAccess world, BlockPos pos, EnumFacing side) {
		IBlockState state = world.func_180495_p(pos);
		// Blocks for which func_193394_e holds are rejected even when their face toward the rope
		// is SOLID.
		return !func_193394_e(state.func_177230_c())
				&& state.func_193401_d(world, pos, side) == BlockFaceShape.SOLID;
	}

	public boolean func_149686_d(IBlockState state) {
		return false;
	}

	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
		return field_185506_k;
	}

	// Entities can pass through the rope
	public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos) {
		return true;
	}

	public boolean isLadder(IBlockState state, IBlockAccess world, BlockPos pos, EntityLivingBase entity) {
		return true;
	}

	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos,
			AxisAlignedBB entityBox,
			List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState) {
	}

	@Override
	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
		// Non-living entities, and players for which func_175149_v is true, are left alone.
		if (!(entity instanceof EntityLivingBase)) {
			return;
		}

		EntityLivingBase living = (EntityLivingBase) entity;
		if (living instanceof EntityPlayer && ((EntityPlayer) living).func_175149_v()) {
			return;
		}

		applyClimbingMotion(living);
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		ItemStack heldStack = playerIn.func_184586_b(hand);
		// A held rope returns false, and so does any other non-empty stack, so only an empty hand
		// can reel or ring.
		if (isHoldingRope(heldStack)) {
			return false;
		}

		if (!heldStack.func_190926_b()) {
			return false;
		}

		// With func_70093_af and the config flag both set, this reels the rope and never falls
		// through to the bell.
		if (playerIn.func_70093_af() && Configuration.enableRopeReeling) {
			return reelRope(worldIn, pos, playerIn);
		}

		return ringBellAbove(worldIn, pos);
	}

	public static void applyClimbingMotion(EntityLivingBase living) {
		// For example, a field_70159_w of 0.4 becomes 0.15; field_70143_R is reset to 0 on every
		// call.
		living.field_70159_w = MathHelper.func_151237_a(living.field_70159_w, -0.15F, 0.15F);
		living.field_70179_y = MathHelper.func_151237_a(living.field_70179_y, -0.15F, 0.15F);
		living.field_70143_R = 0.0F;

		// With func_70093_af set, a negative field_70181_x is zeroed and upward motion is kept.
		if (living.func_70093_af()) {
			if (living.field_70181_x < 0.0D) {
				living.field_70181_x = 0.0D;
			}
			return;
		}

		// With field_70703_bu set, field_70181_x becomes at least 0.2; otherwise only the descent
		// is capped, so -0.5 becomes -0.15 while 0.1 stays.
		if (living.field_70703_bu) {
			living.field_70181_x = Math.max(living.field_70181_x, 0.2F);
		} else {
			living.field_70181_x = Math.max(living.field_70181_x, -0.15D);
		}
	}

	private BlockPos findLowestRope(BlockPos originPos, World worldIn) {
		BlockPos.MutableBlockPos lowestPos = new BlockPos.MutableBlockPos(originPos.func_177958_n(), originPos.func_177956_o(), originPos.func_177952_p());
		// Walks down while the block below is this rope and y is above 0. For example, starting at
		// 64 with ropes at y 64, 63 and 62 above another block, this returns 62.
		while (lowestPos.func_177956_o() > 0) {
			IBlockState below = worldIn.func_180495_p(lowestPos.func_177977_b());
			if (below.func_177230_c() != this) {
				break;
			}
			lowestPos.func_189536_c(EnumFacing.DOWN);
		}
		return lowestPos.func_185334_h();
	}

	private boolean isHoldingRope(ItemStack stack) {
		return !stack.func_190926_b() && stack.func_77973_b() == Item.func_150898_a(this);
	}

	private boolean reelRope(World worldIn, BlockPos pos, EntityPlayer playerIn) {
		BlockPos lowestPos = findLowestRope(pos, worldIn);
		// Fails before changing anything when field_75099_e is unset or func_175151_a rejects the
		// lowest rope.
		if (!playerIn.field_71075_bZ.field_75099_e
				|| !playerIn.func_175151_a(lowestPos, EnumFacing.UP, ItemStack.field_190927_a)) {
			return false;
		}

		ItemStack ropeStack = new ItemStack(Item.func_150898_a(this));
		// Proceeds when field_75098_d is set, or when either inventory lookup returns a
		// non-negative slot.
		if (playerIn.field_71075_bZ.field_75098_d
				|| playerIn.field_71071_by.func_70432_d(ropeStack) >= 0
				|| playerIn.field_71071_by.func_70447_i() >= 0) {
			// Only when field_72995_K is unset does this play the 2001 event, remove the lowest
			// rope and hand back a rope (unless field_75098_d is set); otherwise it just returns
			// true.
			if (!worldIn.field_72995_K) {
				worldIn.func_175718_b(2001, lowestPos, Block.func_176210_f(worldIn.func_180495_p(lowestPos)));
				if (!FluidloggingCompat.removeBlock(worldIn, lowestPos)) {
					return false;
				}
				if (!playerIn.field_71075_bZ.field_75098_d) {
					playerIn.field_71071_by.func_70441_a(ropeStack);
				}
			}
			return true;
		}

		return false;
	}

	private boolean ringBellAbove(World worldIn, BlockPos pos) {
		BlockPos.MutableBlockPos scanPos = new BlockPos.MutableBlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		// Looks at most 24 blocks up, stopping below func_72800_K() - 1. The first block that is
		// not this rope goes to BellCompat.ring whatever it is; for example, from y 60 with ropes
		// at 61 and 62, y 63 is passed on. If the scan ends on rope, for example 24 ropes above,
		// the result is false.
		for (int i = 0; i < 24 && scanPos.func_177956_o() < worldIn.func_72800_K() - 1; i++) {
			scanPos.func_189536_c(EnumFacing.UP);
			IBlockState state = worldIn.func_180495_p(scanPos);
			Block block = state.func_177230_c();
			if (block != this) {
				return BellCompat.ring(worldIn, scanPos.func_185334_h(), state);
			}
		}
		return false;
	}
}
