/*
 * Rice stalk crop, the lower half of a two-block plant that ages 0 to 3 on random ticks and then
 * grows a panicles block above itself. It survives only on suitable soil that has water next to
 * it; every tick and neighbour change first removes it if that no longer holds. After that it
 * resyncs the SUPPORTING flag to whether panicles sit above. Bonemeal that pushes the age past 3
 * carries the overflow into the panicles, either by placing them at an age or by passing the
 * bonemeal to existing ones.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.common.compat.FluidloggingCompat;
import com.rendario.farmersdelightlegacy.common.registry.ModBlocks;
import com.rendario.farmersdelightlegacy.common.registry.ModItems;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.IGrowable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public class BlockRice extends BlockBush implements IGrowable {
    public static final PropertyInteger AGE = PropertyInteger.func_177719_a("age", 0, 3);
    public static final PropertyBool SUPPORTING = PropertyBool.func_177716_a("supporting");
    /**
     * Collision and selection boxes indexed by AGE, growing taller and wider from half a block to
     * a full block.
     */
    private static final AxisAlignedBB[] SHAPE_BY_AGE = new AxisAlignedBB[]{
            new AxisAlignedBB(0.1875D, 0.0D, 0.1875D, 0.8125D, 0.5D, 0.8125D),
            new AxisAlignedBB(0.1875D, 0.0D, 0.1875D, 0.8125D, 0.625D, 0.8125D),
            new AxisAlignedBB(0.125D, 0.0D, 0.125D, 0.875D, 0.75D, 0.875D),
            new AxisAlignedBB(0.0625D, 0.0D, 0.0625D, 0.9375D, 1.0D, 0.9375D)
    };

    public BlockRice() {
        super(Material.field_151585_k);
        this.func_149675_a(true);
        this.func_149711_c(0.0F);
        this.func_149672_a(SoundType.field_185850_c);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(AGE, 0).func_177226_a(SUPPORTING, false));
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{AGE, SUPPORTING});
    }

    // Bits 0-1 hold the age, bit 2 whether panicles sit on top.
    public int func_176201_c(IBlockState state) {
        // The age is clamped to 0..3 so it always fits the two low bits; for example, age 3 with
        // panicles above gives 3 | 4 = 7.
        int age = Math.max(0, Math.min(3, state.func_177229_b(AGE)));
        return age | (state.func_177229_b(SUPPORTING) ? 4 : 0);
    }

    public IBlockState func_176203_a(int meta) {
        // Decodes the same layout: meta 7 gives age 3 and supporting, meta 5 gives age 1 and
        // supporting; bits above 2 are ignored.
        return this.func_176223_P().func_177226_a(AGE, meta & 3).func_177226_a(SUPPORTING, (meta & 4) != 0);
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return SHAPE_BY_AGE[Math.max(0, Math.min(this.getMaxAge(), this.getAge(state)))];
    }

    /**
     * Soil accepted below the stalk: rich soil farmland, any farmland, any dirt variant and a few
     * other vanilla ground blocks; anything else falls back to the parent bush rules.
     */
    protected boolean func_185514_i(IBlockState state) {
        Block soil = state.func_177230_c();
        if (soil == ModBlocks.RICH_SOIL_FARMLAND) {
            return true;
        } else if (soil instanceof BlockFarmland) {
            return true;
        } else if (soil == Blocks.field_150346_d) {
            return true;
        } else if (soil == Blocks.field_150349_c) {
            return true;
        } else if (soil == Blocks.field_185774_da) {
            return true;
        } else if (soil instanceof BlockDirt) {
            return true;
        } else {
            return super.func_185514_i(state);
        }
    }

    public boolean func_176196_c(World worldIn, BlockPos pos) {
        // Placement also requires water adjacent to the soil block below, not to the stalk itself.
        return super.func_176196_c(worldIn, pos) && FluidloggingCompat.hasAdjacentWater(worldIn, pos.func_177977_b());
    }

    public boolean func_180671_f(World worldIn, BlockPos pos, IBlockState state) {
        IBlockState soilState = worldIn.func_180495_p(pos.func_177977_b());
        // Staying alive needs only an accepted soil with adjacent water; unlike the parent check,
        // light is not considered here.
        return this.func_185514_i(soilState) && FluidloggingCompat.hasAdjacentWater(worldIn, pos.func_177977_b());
    }

    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
        // Nothing happens unless the blocks around the stalk are loaded, so the soil and water
        // checks never read unloaded chunks.
        if (!worldIn.func_175697_a(pos, 1)) {
            return;
        }

        // Removal runs first; once the stalk is gone, growth and the flag update must not touch
        // the position.
        if (this.removeIfUnsupported(worldIn, pos, state)) {
            return;
        }

        // Growth needs a light level of at least 6 at the block above, where the panicles would
        // go.
        if (worldIn.func_175671_l(pos.func_177984_a()) >= 6) {
            int age = this.getAge(state);
            // Roughly a one-in-three chance per random tick; the Forge hook below may still allow
            // or deny growth regardless of this roll.
            boolean shouldGrow = age <= this.getMaxAge() && rand.nextInt(3) == 0;
            if (ForgeHooks.onCropsGrowPre(worldIn, pos, state, shouldGrow)) {
                // A mature stalk stops aging and instead tries to place age-0 panicles; the
                // post-growth event fires only if that placement succeeded.
                if (age == this.getMaxAge()) {
                    if (this.tryGrowPanicles(worldIn, pos, 0)) {
                        ForgeHooks.onCropsGrowPost(worldIn, pos, state, worldIn.func_180495_p(pos));
                    }
                } else {
                    IBlockState grownState = state.func_177226_a(AGE, age + 1);
                    worldIn.func_180501_a(pos, grownState, 2);
                    ForgeHooks.onCropsGrowPost(worldIn, pos, state, grownState);
                }
            }
        }

        // Runs even when nothing grew, so the flag clears after panicles above are harvested or
        // broken.
        this.updateSupportingState(worldIn, pos);
    }

    /**
     * Neighbour changes repeat the tick's survival check and flag resync, so losing water or the
     * panicles is noticed at once.
     */
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        if (this.removeIfUnsupported(worldIn, pos, state)) {
            return;
        }
        this.updateSupportingState(worldIn, pos);
    }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return ModItems.ITEMS.get("rice");
    }

    /**
     * Returns true when the stalk was dropped as items and removed, telling callers the position
     * no longer holds this block.
     */
    protected final boolean removeIfUnsupported(World world, BlockPos pos, IBlockState state) {
        if (this.func_180671_f(world, pos, state)) {
            return false;
        }
        world.func_175718_b(2001, pos, Block.func_176210_f(state));
        this.func_176226_b(world, pos, state, 0);
        FluidloggingCompat.removeBlock(world, pos);
        return true;
    }

    public int func_149745_a(Random random) {
        return 1;
    }

    /**
     * Bonemeal applies unless the panicles above are already fully grown; with anything else above
     * it reports true, though growing panicles then needs air there.
     */
    public boolean func_176473_a(World worldIn, BlockPos pos, IBlockState state, boolean isClient) {
        IBlockState upperState = worldIn.func_180495_p(pos.func_177984_a());
        if (upperState.func_177230_c() instanceof BlockRicePanicles) {
            return !((BlockRicePanicles)upperState.func_177230_c()).func_185525_y(upperState);
        }
        return true;
    }

    public boolean func_180670_a(World worldIn, Random rand, BlockPos pos, IBlockState state) {
        return true;
    }

    public void func_176474_b(World worldIn, Random rand, BlockPos pos, IBlockState state) {
        // Adds a random 1 to 4 to the age, capped at 7; for example, age 1 plus 2 gives 3, which
        // just sets the stalk to full age.
        int ageGrowth = Math.min(this.getAge(state) + this.getBonemealAgeIncrease(worldIn), 7);

        if (ageGrowth <= this.getMaxAge()) {
            worldIn.func_180501_a(pos, state.func_177226_a(AGE, ageGrowth), 2);
            return;
        }

        IBlockState topState = worldIn.func_180495_p(pos.func_177984_a());
        // Existing panicles receive the bonemeal themselves if they can still grow, and the
        // overflow is discarded.
        if (topState.func_177230_c() instanceof BlockRicePanicles) {
            BlockRicePanicles panicles = (BlockRicePanicles)topState.func_177230_c();
            if (panicles.func_176473_a(worldIn, pos.func_177984_a(), topState, false)) {
                panicles.func_176474_b(worldIn, rand, pos.func_177984_a(), topState);
            }
            return;
        }

        // The overflow beyond full age sets the new panicles' age; for example, age 2 plus 3 gives
        // 5, so the panicles start at 5 - 3 - 1 = 1.
        int remainingGrowth = ageGrowth - this.getMaxAge() - 1;
        if (this.tryGrowPanicles(worldIn, pos, remainingGrowth)) {
            // The state is re-read because placing the panicles has just set SUPPORTING; the stalk
            // is also brought to full age.
            worldIn.func_180501_a(pos, worldIn.func_180495_p(pos).func_177226_a(AGE, this.getMaxAge()), 2);
        }
    }

    public int getMaxAge() {
        return 3;
    }

    protected int getAge(IBlockState state) {
        return state.func_177229_b(AGE);
    }

    protected int getBonemealAgeIncrease(World worldIn) {
        return 1 + worldIn.field_73012_v.nextInt(4);
    }

    /**
     * Only an air block above can receive panicles, and the requested age is clamped to 0..3.
     */
    private boolean tryGrowPanicles(World worldIn, BlockPos pos, int panicleAge) {
        BlockPos abovePos = pos.func_177984_a();
        if (!worldIn.func_175623_d(abovePos)) {
            return false;
        }

        BlockRicePanicles paniclesBlock = (BlockRicePanicles)ModBlocks.RICE_PANICLES;
        IBlockState paniclesState = ModBlocks.RICE_PANICLES.func_176223_P().func_177226_a(BlockRicePanicles.AGE, Math.max(0, Math.min(3, panicleAge)));
        // Both the panicles' placement and stay rules must pass, which require this rice block
        // below and enough light.
        if (paniclesBlock.func_176196_c(worldIn, abovePos) && paniclesBlock.func_180671_f(worldIn, abovePos, paniclesState)) {
            worldIn.func_180501_a(abovePos, paniclesState, 2);
            this.updateSupportingState(worldIn, pos);
            return true;
        }

        return false;
    }

    private void updateSupportingState(World worldIn, BlockPos pos) {
        IBlockState current = worldIn.func_180495_p(pos);
        // The position may no longer hold this block, for example after removal during the same
        // tick.
        if (current.func_177230_c() != this) {
            return;
        }

        boolean supporting = worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() == ModBlocks.RICE_PANICLES;
        // Writes only on a change, so repeated ticks do not send redundant block updates.
        if (current.func_177229_b(SUPPORTING) != supporting) {
            worldIn.func_180501_a(pos, current.func_177226_a(SUPPORTING, supporting), 2);
        }
    }
}
