/*
 * Defines a tomato crop block that can also stand on a rope, storing age and a ROPELOGGED flag in
 * its block state. Right-clicking a vine at age 3 or more drops tomatoes and resets its age to 0,
 * while random ticks and bonemeal raise the age and extend the vine onto a climbable rope directly
 * above. Support is checked on neighbour changes, which schedule a one-tick update that breaks the
 * vine and, when roped, puts a rope back in its place. A vine of block ModBlocks.TOMATOES with
 * ROPELOGGED set is swapped for ModBlocks.TOMATOES_ON_ROPE before it grows.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.common.Configuration;
import com.rendario.farmersdelightlegacy.common.advancement.ModAdvancements;
import com.rendario.farmersdelightlegacy.common.registry.ModBlocks;
import com.rendario.farmersdelightlegacy.common.registry.ModItems;
import com.rendario.farmersdelightlegacy.common.registry.ModSounds;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.ForgeHooks;

@SuppressWarnings("deprecation")
public class BlockTomatoVine extends BlockCrops
{
    /**
     * Set on vines that share their block with a rope, which makes them climbable and leaves a
     * rope behind when they are removed.
     */
    public static final PropertyBool ROPELOGGED = PropertyBool.func_177716_a("ropelogged");
    /**
     * Narrower than a full block by 1/8 on each horizontal side, full height.
     */
    private static final AxisAlignedBB SHAPE = new AxisAlignedBB(0.125D, 0D, 0.125D, 0.875D, 1.0d, 0.875D);

    public BlockTomatoVine()
    {
        this(false);
    }

    /**
     * With hasRope false, ROPELOGGED is forced to false in the default state; with true, the
     * container's default value is kept.
     */
    protected BlockTomatoVine(boolean hasRope)
    {
        func_149675_a(true);
        func_149711_c(0.0f);
        func_149672_a(SoundType.field_185850_c);
        // Starts the default state at age 0.
        IBlockState defaultState = this.field_176227_L.func_177621_b().func_177226_a(this.func_185524_e(), 0);
        func_180632_j(hasRope ? defaultState : defaultState.func_177226_a(ROPELOGGED, false));
    }

    /**
     * Age at which a vine counts as ripe for picking; growth stops here.
     */
    public int func_185526_g()
    {
        return 3;
    }

    protected Item func_149866_i()
    {
        return ModItems.ITEMS.get("tomato_seeds");
    }

    protected Item func_149865_P()
    {
        return ModItems.ITEMS.get("tomato");
    }

    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, this.func_185524_e(), ROPELOGGED);
    }

    // Meta: bits 0-1 hold the age, bit 2 the rope flag
    public int func_176201_c(IBlockState state)
    {
        // Age is clamped to 0..3 so it fits two bits. Example: age 2 with rope gives 2 | 4 = 6.
        int age = Math.max(0, Math.min(3, func_185527_x(state)));
        int hasRope = state.func_177229_b(ROPELOGGED) ? 4 : 0;
        return age | hasRope;
    }

    public IBlockState func_176203_a(int meta)
    {
        // Decodes the value built above: 6 gives age 6 & 3 = 2 and rope flag true.
        int age = meta & 3;
        boolean hasRope = (meta & 4) != 0;
        return func_185528_e(age).func_177226_a(ROPELOGGED, hasRope);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos)
    {
        return SHAPE;
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        // Unripe vines return false, so the click is not treated as handled.
        if (func_185527_x(state) < func_185526_g())
            return false;

        harvestMatureTomatoes(worldIn, pos, state, playerIn);
        return true;
    }

    /**
     * Static so other blocks can reuse it, but the state passed in must belong to a
     * BlockTomatoVine, because it is cast to one further down. Both sides play the pick sound;
     * only the side where field_72995_K is false spawns items, fires the advancement and resets
     * the age.
     */
    public static void harvestMatureTomatoes(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn)
    {
        // Pitch is in the range 0.8 to 1.2.
        float soundPitch = 0.8F + worldIn.field_73012_v.nextFloat() * 0.4F;
        if (worldIn.field_72995_K)
        {
            worldIn.func_184133_a(playerIn, pos, ModSounds.tomatoesPickTomatoes, SoundCategory.BLOCKS, 1, soundPitch);
        }
        else
        {
            // Yields 1 or 2 tomatoes.
            int quantity = 1 + worldIn.field_73012_v.nextInt(2);
            Item tomatoItem = ModItems.ITEMS.get("tomato");
            if(tomatoItem != null)
                func_180635_a(worldIn, pos, new ItemStack(tomatoItem, quantity));

            // About a 5% chance.
            if (worldIn.field_73012_v.nextFloat() < 0.05F)
            {
                // chance to also get a rotten tomato when harvesting
                Item rottenTomatoItem = ModItems.ITEMS.get("rotten_tomato");
                if(rottenTomatoItem != null)
                    func_180635_a(worldIn, pos, new ItemStack(rottenTomatoItem));
            }

            worldIn.func_184133_a(playerIn, pos, ModSounds.tomatoesPickTomatoes, SoundCategory.BLOCKS, 1, soundPitch);
            if(((BlockTomatoVine) state.func_177230_c()).hasRope(state) && playerIn instanceof EntityPlayerMP)
                ModAdvancements.HARVEST_ROPELOGGED_TOMATO.trigger((EntityPlayerMP)playerIn);

            // Resets age to 0 with flag 2; other properties, including the rope flag, are kept.
            worldIn.func_180501_a(pos, state.func_177226_a(field_176488_a, 0), 2);
        }
    }

    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        if (!this.func_180671_f(worldIn, pos, state))
        {
            // Breaks the vine with drops; the rope is set afterwards so it takes the now-empty
            // position.
            worldIn.func_175655_b(pos, true);

            // Checks that the state has the property before reading it, because reading a missing
            // property would throw.
            if(state.func_177227_a().contains(ROPELOGGED) && state.func_177229_b(ROPELOGGED))
                placeRope(worldIn, pos);
        }
    }

    @Override
    public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        // Runs only where field_72995_K is false, and only when the area within 1 block is loaded.
        if (worldIn.field_72995_K || !worldIn.func_175697_a(pos, 1))
            return;

        // A converted vine stops here; the new block handles later ticks.
        if (convertLegacyState(worldIn, pos, state))
            return;

        // Needs light of at least 9. The climb attempt below runs on every such tick, even at full
        // age.
        if (worldIn.func_175671_l(pos) >= 9) {
            int age = this.func_185527_x(state);
            if (age < this.func_185526_g()) {
                boolean shouldGrow = rand.nextInt(6) == 0; // default growth chance of 1 in 6
                if (ForgeHooks.onCropsGrowPre(worldIn, pos, state, shouldGrow)) {
                    IBlockState newState = state.func_177226_a(this.func_185524_e(), age + 1);
                    worldIn.func_180501_a(pos, newState, 2);
                    // The post hook gets the state read back from the world, which reflects any
                    // change made by setting the block.
                    ForgeHooks.onCropsGrowPost(worldIn, pos, state, worldIn.func_180495_p(pos));
                }
            }
            climbRopeAbove(worldIn, pos);
        }
    }

    @Override
    public void func_176474_b(World worldIn, Random rng, BlockPos pos, IBlockState state)
    {
        if (worldIn.field_72995_K || convertLegacyState(worldIn, pos, state))
            return;

        // Example: at age 1, if func_185529_b returns 4, the new age is min(1 + 2, 3) = 3.
        int grownAge = Math.min(func_185527_x(state) + func_185529_b(worldIn) / 2, func_185526_g());
        // A vine below the mature age grows, at most to it; a mature vine's growth goes to the
        // block above instead.
        if (func_185527_x(state) < func_185526_g())
        {
            worldIn.func_180501_a(pos, state.func_177226_a(this.func_185524_e(), grownAge), 3);

            // Climbing while still growing happens on only about 30% of bonemeal uses.
            if(rng.nextFloat() < 0.3f)
                climbRopeAbove(worldIn, pos);

            return;
        }

        // Try to climb the rope / hanging tomato immediately above
        IBlockState stateUp = worldIn.func_180495_p(pos.func_177984_a());
        if (Configuration.isTomatoVineClimbableRope(stateUp.func_177230_c()))
        {
            climbRopeAbove(worldIn, pos);
        }
        else if (stateUp.func_177230_c() instanceof BlockHangingTomato)
        {
            // Growth is passed on only if the hanging tomato's own func_176473_a accepts it.
            BlockHangingTomato hangingStem = (BlockHangingTomato) stateUp.func_177230_c();
            if (hangingStem.func_176473_a(worldIn, pos.func_177984_a(), stateUp, false))
                hangingStem.func_176474_b(worldIn, rng, pos.func_177984_a(), stateUp);
        }
    }

    @Override
    public void func_176487_g(World world, BlockPos pos, IBlockState state)
    {
        // Routes this call through the bonemeal logic above, so both paths behave the same.
        func_176474_b(world, world.field_73012_v, pos, state);
    }

    @Override
    public boolean func_176473_a(World worldIn, BlockPos pos, IBlockState state, boolean isClient)
    {
        // States for which func_185525_y is false can always grow.
        if(!this.func_185525_y(state))
            return true;

        // A fully grown vine can still grow if a climbable rope or a growing hanging tomato is within two blocks above
        for(int i = 1; i <= 2; i++)
        {
            // Scan, from 1 block up: a rope returns true, any block other than a hanging tomato
            // returns false, a hanging tomato with func_185525_y false returns true, and one with
            // it true moves the scan up. Two hanging tomatoes with it true return false.
            IBlockState upperState = worldIn.func_180495_p(pos.func_177981_b(i));

            if(Configuration.isTomatoVineClimbableRope(upperState.func_177230_c()))
                return true;
            else if(!(upperState.func_177230_c() instanceof BlockHangingTomato))
                return false;
            else if(!this.func_185525_y(upperState))
                return true;
        }

        return false;
    }

    private boolean convertLegacyState(World world, BlockPos pos, IBlockState state)
    {
        // Converts only ModBlocks.TOMATOES states with the rope flag set; the age is copied onto
        // the default state of ModBlocks.TOMATOES_ON_ROPE.
        if (state.func_177230_c() == ModBlocks.TOMATOES && state.func_177229_b(ROPELOGGED))
        {
            world.func_180501_a(pos, ModBlocks.TOMATOES_ON_ROPE.func_176223_P().func_177226_a(this.func_185524_e(), this.func_185527_x(state)), 3);
            return true;
        }

        return false;
    }

    /**
     * Extends the vine onto a climbable rope directly above as a fresh TOMATOES_ON_ROPE block at
     * its default state.
     */
    private void climbRopeAbove(World worldIn, BlockPos pos)
    {
        BlockPos upPos = pos.func_177984_a();
        if (!Configuration.isTomatoVineClimbableRope(worldIn.func_180495_p(upPos).func_177230_c()))
            return;

        // Counts blocks below that are this exact block instance. With none below, stemHeight
        // stays 1; with two below, it reaches 3 and nothing is placed. A column of this block
        // therefore reaches at most 3 after a climb.
        int stemHeight = 1;
        while (worldIn.func_180495_p(pos.func_177979_c(stemHeight)).func_177230_c() == this)
            stemHeight++;
        if (stemHeight < 3)
            worldIn.func_180501_a(upPos, ModBlocks.TOMATOES_ON_ROPE.func_176223_P(), 3);
    }

    /**
     * Roped vines act as ladders.
     */
    public boolean isLadder(IBlockState state, IBlockAccess world, BlockPos pos, EntityLivingBase entity)
    {
        return this.hasRope(state);
    }

    @Override
    public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
    {
        if (this.hasRope(state) && entityIn instanceof EntityLivingBase)
        {
            // Gives living entities the same climbing motion a rope applies.
            BlockRope.applyClimbingMotion((EntityLivingBase) entityIn);
        }
    }

    public boolean func_180671_f(World worldIn, BlockPos pos, IBlockState state)
    {
        // A vine stacked on another vine needs light of at least 8 or a view of the sky, in place
        // of the soil check made by super.
        if (worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() instanceof BlockTomatoVine)
            return worldIn.func_175671_l(pos) >= 8 || worldIn.func_175678_i(pos);

        return super.func_180671_f(worldIn, pos, state);
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        if(!this.func_180671_f(worldIn, pos, state)) {
            if(!worldIn.field_72995_K)
                worldIn.func_175684_a(pos, this, 1);

            return;
        }
    }

    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest)
    {
        // A roped vine is not set to air: func_176208_a runs, then a rope is placed, and whether
        // that placement succeeded is returned.
        if(this.hasRope(state))
        {
            func_176208_a(world, pos, state, player);
            return placeRope(world, pos);
        }

        return super.removedByPlayer(state, world, pos, player, willHarvest);
    }

    protected boolean hasRope(IBlockState state)
    {
        return state.func_177229_b(ROPELOGGED);
    }

    protected boolean placeRope(World world, BlockPos pos)
    {
        Block rope = Configuration.getDefaultTomatoVineRopeBlock();
        // The mod's own rope gets its placement state, as if placed facing up from the centre of
        // the block; any other configured rope block uses its default state.
        IBlockState ropeState = rope == ModBlocks.ROPE ? rope.getStateForPlacement(world, pos, EnumFacing.UP, 0.5f, 0.5f, 0.5f, 0, null, EnumHand.MAIN_HAND)
                : rope.func_176223_P();
        // Flags 2 and 1 are always set; 8 is added when field_72995_K is true.
        return world.func_180501_a(pos, ropeState, world.field_72995_K ? 0x8 | 0x2 | 0x1 : 0x2 | 0x1);
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
        // Uses the world's random when a World is given, else the block's shared RANDOM.
        Random rand = world instanceof World ? ((World) world).field_73012_v : RANDOM;
        // Roped vines drop no seed.
        if(!this.hasRope(state))
            drops.add(new ItemStack(this.func_149866_i()));

        if (this.func_185525_y(state))
        {
            // Example with fortune 2: 1 + (0 or 1) + (0 to 2), so 1 to 4 tomatoes. Negative
            // fortune counts as 0.
            int count = 1 + rand.nextInt(2) + rand.nextInt(Math.max(0, fortune) + 1);
            drops.add(new ItemStack(this.func_149865_P(), count));

            if(rand.nextFloat() < 0.05f)
                drops.add(new ItemStack(ModItems.get("rotten_tomato")));
        }
    }

    public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos)
    {
        return EnumPlantType.Crop;
    }
}
