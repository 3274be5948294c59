/*
 * Implements a rope fence gate whose thin panel lies across its facing axis and plays its own open
 * and close sounds. A player click toggles the open flag and may turn the gate toward the player's
 * direction. Redstone changes set the powered and open flags together, on the server side only.
 * Both paths end in playGateSound. canBeConnectedTo uses the same crosswise rule as
 * BlockRopeFence, so a fence and a gate agree on whether they link.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.common.registry.ModSounds;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFenceGate;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.BlockWall;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockRopeFenceGate extends BlockFenceGate {
    /**
     * Both panels are 2/16 thick, centered at 7/16 to 9/16, and 0.875 tall. SHAPE_X is thin in x
     * and spans z; SHAPE_Z is the reverse.
     */
    private static final AxisAlignedBB SHAPE_Z = new AxisAlignedBB(0, 0, 0.4375D, 1, 0.875, 0.5625D);
    private static final AxisAlignedBB SHAPE_X = new AxisAlignedBB(0.4375D, 0, 0, 0.5625D, 0.875, 1);

    public BlockRopeFenceGate() {
        super(BlockPlanks.EnumType.OAK);
        func_149711_c(1);
        func_149752_b(1);
        func_149672_a(SoundType.field_185848_a);
    }

    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public boolean func_176196_c(World worldIn, BlockPos pos) {
        // Placement depends only on func_176200_f of the block already at pos.
        return worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos);
    }

    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
        // The in-wall flag is set only when both side neighbors are BlockWall. Those neighbors are
        // found by turning the facing with func_176746_e and also taking its opposite.
        EnumFacing rightFacing = state.func_177229_b(field_185512_D).func_176746_e();
        Block rightBlock = worldIn.func_180495_p(pos.func_177972_a(rightFacing)).func_177230_c();
        Block leftBlock = worldIn.func_180495_p(pos.func_177972_a(rightFacing.func_176734_d())).func_177230_c();
        boolean inWall = leftBlock instanceof BlockWall && rightBlock instanceof BlockWall;
        return state.func_177226_a(field_176467_M, inWall);
    }

    @Override
    public boolean canBeConnectedTo(IBlockAccess world, BlockPos pos, EnumFacing facing) {
        EnumFacing.Axis axis = facing.func_176740_k();
        // Links only sideways along the panel: the direction must be horizontal and off the gate's
        // facing axis, and the block that way must be a rope fence or a wall.
        if (axis.func_176722_c() && world.func_180495_p(pos).func_177229_b(field_185512_D).func_176740_k() != axis) {
            Block block = world.func_180495_p(pos.func_177972_a(facing)).func_177230_c();
            return block instanceof BlockRopeFence || block instanceof BlockWall;
        }
        return false;
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return state.func_177229_b(field_185512_D).func_176740_k() == EnumFacing.Axis.X ? SHAPE_X : SHAPE_Z;
    }

    @Nullable
    @Override
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
        // An open gate, flagged by field_176466_a, returns the inherited field_185506_k. A closed
        // gate collides with its panel raised to 1.5, the same height as the rope fence collision.
        return state.func_177229_b(field_176466_a) ? field_185506_k : new AxisAlignedBB(func_185496_a(state, worldIn, pos).field_72340_a, func_185496_a(state, worldIn, pos).field_72338_b, func_185496_a(state, worldIn, pos).field_72339_c, func_185496_a(state, worldIn, pos).field_72336_d, 1.5D, func_185496_a(state, worldIn, pos).field_72334_f);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (state.func_177229_b(field_176466_a)) {
            state = state.func_177226_a(field_176466_a, false);
        } else {
            // Opening takes a horizontal direction from the player's field_70177_z and turns the
            // gate around first if it faces exactly opposite. For example, a gate facing NORTH
            // opened by a player whose direction is SOUTH ends up open and facing SOUTH.
            EnumFacing enumDirection = EnumFacing.func_176733_a(playerIn.field_70177_z);
            if (state.func_177229_b(field_185512_D) == enumDirection.func_176734_d()) {
                state = state.func_177226_a(field_185512_D, enumDirection);
            }
            state = state.func_177226_a(field_176466_a, true);
        }

        worldIn.func_180501_a(pos, state, 10);
        playGateSound(worldIn, pos, state.func_177229_b(field_176466_a), playerIn);
        // The click is always reported as handled.
        return true;
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos,
                                Block blockIn, BlockPos fromPos) {
        // The powered flag and the open flag are both set to the current power. The sound plays
        // only if the open flag actually changes, so powering a gate already opened by hand is
        // silent.
        if (world.field_72995_K)
            return;
        boolean powered = world.func_175640_z(pos);
        if (state.func_177229_b(field_176465_b) != powered) {
            world.func_180501_a(pos, state.func_177226_a(BlockFenceGate.field_176465_b, powered)
                    .func_177226_a(BlockFenceGate.field_176466_a, powered), 2);
            if (state.func_177229_b(BlockFenceGate.field_176466_a) != powered)
                playGateSound(world, pos, powered, null);
        }
    }

    private static void playGateSound(World worldIn, BlockPos pos, boolean open, @Nullable EntityPlayer player) {
        // Pitch falls between 0.9 and just under 1.0. Redstone-driven changes pass a null player.
        worldIn.func_184133_a(player, pos, open ? ModSounds.ropeFenceGateOpen : ModSounds.ropeFenceGateClose, SoundCategory.BLOCKS, 1.0F, worldIn
                .field_73012_v.nextFloat() * 0.1F + 0.9F);
    }

    @Override
    public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return 20;
    }

    @Override
    public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return 5;
    }
}
