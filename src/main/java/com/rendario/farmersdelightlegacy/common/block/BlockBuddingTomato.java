/*
 * Early stage of a tomato crop that ages from 0 to 3 and then replaces itself with the default
 * state of the tomato vine block from ModBlocks. On the server, random ticks roll growth against a
 * chance built from the soil and nearby plants in getGrowthChance. Bone meal adds one to four ages
 * at once and carries any overflow into the vine's age. Scheduled ticks and neighbour changes both
 * break the block when it can no longer stay, and turn any stored age above 3 into the vine.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.common.registry.ModBlocks;
import com.rendario.farmersdelightlegacy.common.registry.ModItems;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.IGrowable;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.ForgeHooks;

public class BlockBuddingTomato extends BlockBush implements IGrowable {
	/**
	 * Reuses the vanilla crop age property, which allows 0 to 7, although this block only grows to
	 * 3. States 4 to 7 can still come in through metadata, and the tick and neighbour handlers
	 * turn them into the vine.
	 */
	public static final PropertyInteger AGE = BlockCrops.field_176488_a;

	public BlockBuddingTomato() {
		// Starts at age 0, has no creative tab, ticks randomly, breaks instantly with hardness 0
		// and uses the plant sound type.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(AGE, 0));
		this.func_149647_a(null);
		this.func_149649_H();
		this.func_149675_a(true);
		this.func_149711_c(0.0F);
		this.func_149672_a(SoundType.field_185850_c);
	}

	public int getMaxAge() {
		return 3;
	}

	protected Item getSeed() {
		return ModItems.ITEMS.get("tomato_seeds");
	}

	protected Item getCrop() {
		return ModItems.ITEMS.get("tomato");
	}

	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
		// Survival is checked before conversion, so a plant that has lost its soil or light drops
		// as items instead of becoming a vine.
		if (!this.func_180671_f(worldIn, pos, state)) {
			worldIn.func_175655_b(pos, true);
			return;
		}

		// Only ages above getMaxAge, which come from metadata 4 to 7, trigger the swap here; a
		// plant at age 3 waits for a successful random tick.
		if (this.getAge(state) > this.getMaxAge()) {
			worldIn.func_180501_a(pos, ModBlocks.TOMATOES.func_176223_P(), 3);
		}
	}

	public void func_180645_a(World world, BlockPos pos, IBlockState state, Random random) {
		if (world.field_72995_K) {
			return;
		}
		// Skips growth unless the blocks within one of the plant are loaded and the light at the
		// plant is at least 9.
		if (!world.func_175697_a(pos, 1) || world.func_175671_l(pos) < 9) {
			return;
		}
		float growth = this.getGrowthChance(world, pos);

		// The roll succeeds one time in (int)(25 / growth) + 1. Alone on fertile soil, growth is 1
		// + 3 = 4, and 25 / 4 = 6.25 truncates to 6, so the chance is 1 in 7. The Forge pre-growth
		// event may override the roll.
		if (ForgeHooks.onCropsGrowPre(world, pos, state, random.nextInt((int)(25.0F / growth) + 1) == 0)) {
			// At age 3, a successful roll swaps in the vine's default state instead of raising the
			// age.
			IBlockState grown = isMaxAge(state) ? ModBlocks.TOMATOES.func_176223_P() : this.withAge(getAge(state) + 1);
			world.func_180501_a(pos, grown, 3);
			// Passes both the old state and the state read back after the change to the
			// post-growth event.
			ForgeHooks.onCropsGrowPost(world, pos, state, world.func_180495_p(pos));
		}
	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
		if (!this.func_180671_f(worldIn, pos, state)) {
			worldIn.func_175655_b(pos, true);
			return;
		}

		if (this.getAge(state) > this.getMaxAge()) {
			worldIn.func_180501_a(pos, ModBlocks.TOMATOES.func_176223_P(), 3);
			return;
		}

		// Only a plant that survives and is not converted reaches the parent's neighbour handling.
		super.func_189540_a(state, worldIn, pos, blockIn, fromPos);
	}

	@Override
	public void func_176474_b(World worldIn, Random rand, BlockPos pos, IBlockState state) {
		if (worldIn.field_72995_K) {
			return;
		}
		final int maxAge = getMaxAge();
		// Adds one to four ages, capped at 7. Results up to 3 stay budding. Beyond that, the
		// excess over age 4 becomes the vine age: age 2 plus 4 gives 6, so remainingGrowth is 6 -
		// 3 - 1 = 2, and the vine starts at age 2 without a rope.
		int growth = Math.min(getAge(state) + getBonemealAgeIncrease(worldIn), 7);
		if(growth <= maxAge) {
			// Flag 2 sends the change to clients without the neighbour notification that flag 3
			// adds in the tick paths.
			worldIn.func_180501_a(pos, withAge(growth), 2);
		} else {
			int remainingGrowth = growth - maxAge - 1;
			IBlockState vineState = ModBlocks.TOMATOES.func_176223_P()
					.func_177226_a(BlockTomatoVine.ROPELOGGED, false)
					.func_177226_a(getAgeProperty(), Math.min(remainingGrowth, 3));
			worldIn.func_180501_a(pos, vineState, 2);
		}
	}

	protected int getBonemealAgeIncrease(World world) {
		return 1 + world.field_73012_v.nextInt(4);
	}

	public void grow(World world, BlockPos pos, IBlockState state) {
		// Applies one bone meal step using the world's own random source.
		this.func_176474_b(world, world.field_73012_v, pos, state);
	}

	@Override
	public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient) {
		// Bone meal is always accepted, even at age 3, because growth past that point converts the
		// plant into the vine.
		return true;
	}

	public boolean func_180670_a(World world, Random rand, BlockPos pos, IBlockState state) {
		return true;
	}

	public boolean isMaxAge(IBlockState state) {
		// Uses >= so that metadata ages above 3 also count as mature.
		return getAge(state) >= getMaxAge();
	}

	protected PropertyInteger getAgeProperty() {
		return AGE;
	}

	protected int getAge(IBlockState state) {
		return (state.func_177229_b(AGE));
	}

	public IBlockState withAge(int age) {
		return this.func_176223_P().func_177226_a(AGE, age);
	}

	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, AGE);
	}

	public IBlockState func_176203_a(int meta) {
		// Masks the low three bits, so every meta value maps to an age from 0 to 7.
		return this.withAge(meta & 7);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return this.getAge(state);
	}

	@Override
	protected boolean func_185514_i(IBlockState state) {
		// Only farmland counts as ground for the parent bush checks; whether the plant stays is
		// decided by the override below.
		return state.func_177230_c() instanceof BlockFarmland;
	}

	@Override
	public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
		IBlockState soil = world.func_180495_p(pos.func_177977_b());
		// The plant stays when the light at it is at least 8 or it can see the sky, and the block
		// beneath accepts it through canSustainPlant.
		return (world.func_175671_l(pos) >= 8 || world.func_175678_i(pos)) && soil
				.func_177230_c().canSustainPlant(soil, world, pos.func_177977_b(), EnumFacing.UP, this);
	}

	public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
		// Both pick-block and the harvest item give the seed, not the tomato.
		return new ItemStack(getSeed());
	}

	public Item func_180660_a(IBlockState state, Random random, int fortune) {
		return getSeed();
	}

	private float getGrowthChance(World world, BlockPos pos) {
		// Starts at 1. Sustaining soil directly below adds 3 if fertile or 1 if not, and each of
		// the eight surrounding soil blocks adds a quarter of that. The maximum is 1 + 3 + 8 ×
		// 0.75 = 10.
		float growth = 1.0f;
		for (int x = -1; x <= 1; x++) {
			for (int z = -1; z <= 1; z++) {
				BlockPos soilPos = pos.func_177982_a(x, -1, z);
				IBlockState soil = world.func_180495_p(soilPos);

				if (soil.func_177230_c().canSustainPlant(soil, world, soilPos, EnumFacing.UP, this)) {
					float adjacent;
					if (soil.func_177230_c().isFertile(world, soilPos)) {
						adjacent = 3.0F;
					} else {
						adjacent = 1.0f;
					}
					if (x != 0 || z != 0) {
						adjacent /= 4.0F;
					}
					growth += adjacent;
				}
			}
		}

		boolean xPlants = (world.func_180495_p(pos.func_177974_f()).func_177230_c() == this
				|| world.func_180495_p(pos.func_177976_e()).func_177230_c() == this);
		boolean zPlants = (world.func_180495_p(pos.func_177978_c()).func_177230_c() == this
				|| world.func_180495_p(pos.func_177968_d()).func_177230_c() == this);
		boolean diagonalPlants = ((world.func_180495_p(pos.func_177978_c().func_177974_f())).func_177230_c() == this
				|| (world.func_180495_p(pos.func_177978_c().func_177976_e())).func_177230_c() == this
				|| (world.func_180495_p(pos.func_177968_d().func_177974_f())).func_177230_c() == this
				|| (world.func_180495_p(pos.func_177968_d().func_177976_e())).func_177230_c() == this);

		// Halves the score when this block sits on both the x and z sides, or on any diagonal. A
		// row along a single axis keeps the full value.
		if ((xPlants && zPlants) || diagonalPlants) {
			growth /= 2.0F;
		}
		return growth;
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
		// Height starts at 2/16 and grows 4/16 per age: age 0 gives 0.125 and age 3 gives 0.875.
		// Higher ages are clamped to the age 3 height.
		return new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, (2 + 4 * Math.min(getAge(state), getMaxAge())) / 16.0D, 1.0D);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		// Exactly one seed, whatever the age or fortune.
		drops.add(new ItemStack(getSeed()));
	}

	@Override
	public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
		return EnumPlantType.Crop;
	}
}
