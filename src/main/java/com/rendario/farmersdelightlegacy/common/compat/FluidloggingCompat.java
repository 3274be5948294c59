/*
 * Routes block placement, removal, water checks and bucket use for a fixed set of blocks through
 * whichever waterlogging backend is loaded: fluidlogged_api through the nested Handler,
 * farmers_future_delight through FarmersFutureDelightWaterlogging, and plain World calls when
 * neither applies. registerAll must run once at setup; it subscribes Handler only when
 * fluidlogged_api is present, while BucketInteraction is always subscribed. supportsWater is the
 * shared gate: BucketInteraction uses it to send right-clicks to the bucket, and Handler uses it
 * both to fluidlog blocks from a bucket fill and to answer fluidlogged_api's fluidloggable event.
 * Each mod check is made per call through Loader.isModLoaded, not cached.
 */
package com.rendario.farmersdelightlegacy.common.compat;

import com.rendario.farmersdelightlegacy.common.block.BlockBasket;
import com.rendario.farmersdelightlegacy.common.block.BlockCookingPot;
import com.rendario.farmersdelightlegacy.common.block.BlockCuttingBoard;
import com.rendario.farmersdelightlegacy.common.block.BlockRope;
import com.rendario.farmersdelightlegacy.common.block.BlockRopeFence;
import com.rendario.farmersdelightlegacy.common.block.BlockSafetyNet;
import com.rendario.farmersdelightlegacy.common.block.BlockSkillet;
import com.rendario.farmersdelightlegacy.common.block.sign.BlockCanvasHangingSign;
import com.rendario.farmersdelightlegacy.common.block.sign.BlockCanvasStandingSign;
import com.rendario.farmersdelightlegacy.common.block.sign.BlockCanvasWallHangingSign;
import com.rendario.farmersdelightlegacy.common.block.sign.BlockCanvasWallSign;

import git.jbredwards.fluidlogged_api.api.event.FluidloggableEvent;
import git.jbredwards.fluidlogged_api.api.util.FluidState;
import git.jbredwards.fluidlogged_api.api.util.FluidloggedUtils;
import git.jbredwards.fluidlogged_api.mod.common.config.FluidloggedAPIConfig;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidActionResult;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Water compatibility for Farmer's Delight blocks, backed by
 * {@code fluidlogged_api} or {@code farmers_future_delight} when either is loaded.
 */
public final class FluidloggingCompat
{
    private FluidloggingCompat() {}

    public static void registerAll()
    {
        // Handler's event methods take fluidlogged_api event types, so it is subscribed only when
        // that mod is loaded.
        if(Loader.isModLoaded("fluidlogged_api"))
        {
            MinecraftForge.EVENT_BUS.register(Handler.class);
        }
        if(Loader.isModLoaded("farmers_future_delight"))
        {
            FarmersFutureDelightWaterlogging.registerAll();
        }
        // BucketInteraction is subscribed in every configuration; with neither backend loaded,
        // canUseBucket returns false and the listener does nothing.
        MinecraftForge.EVENT_BUS.register(BucketInteraction.class);
    }

    /**
     * Block classes build their state container here so that farmers_future_delight supplies it
     * when loaded; otherwise the container holds exactly the given properties.
     */
    public static BlockStateContainer createBlockState(Block block, IProperty<?>... properties)
    {
        return Loader.isModLoaded("farmers_future_delight") ?
            FarmersFutureDelightWaterlogging.createBlockState(block, properties) :
            new BlockStateContainer(block, properties);
    }

    /**
     * With farmers_future_delight loaded, every placement is delegated regardless of the state;
     * otherwise the state is set on the world directly with the given flags.
     */
    public static boolean placeBlock(World world, BlockPos pos, IBlockState state, int flags)
    {
        return Loader.isModLoaded("farmers_future_delight") ?
            FarmersFutureDelightWaterlogging.placeBlock(world, pos, state, flags) :
            world.func_180501_a(pos, state, flags);
    }

    /**
     * Unlike placeBlock, delegation is decided per state: only states
     * FarmersFutureDelightWaterlogging reports as supported go through it, and every other block
     * is removed by the world directly.
     */
    public static boolean removeBlock(World world, BlockPos pos)
    {
        IBlockState state = world.func_180495_p(pos);
        return FluidloggingCompat.usesFutureDelightWaterlogging(state) ?
            FarmersFutureDelightWaterlogging.removeBlock(world, pos) :
            world.func_175698_g(pos);
    }

    /**
     * Three checks, stopping at the first true: the block's material equals
     * Material.field_151586_h, then fluidlogged_api's fluid state at pos, then
     * farmers_future_delight's answer. A null world yields false, and each backend is queried only
     * when its mod is loaded.
     */
    public static boolean containsWater(IBlockAccess world, BlockPos pos)
    {
        return world != null && (world.func_180495_p(pos).func_185904_a() == Material.field_151586_h ||
            (Loader.isModLoaded("fluidlogged_api") && Handler.containsWater(world, pos)) ||
            (Loader.isModLoaded("farmers_future_delight") &&
            FarmersFutureDelightWaterlogging.containsWater(world, pos)));
    }

    /**
     * Only the four horizontal neighbours of soilPos are checked, never above or below; water
     * directly east returns true at that first match.
     */
    public static boolean hasAdjacentWater(IBlockAccess world, BlockPos soilPos)
    {
        for(EnumFacing facing : EnumFacing.Plane.HORIZONTAL)
            if(containsWater(world, soilPos.func_177972_a(facing))) return true;
        return false;
    }

    /**
     * farmers_future_delight takes precedence for the states it supports, and its answer is final
     * even when false; other states fall through to fluidlogged_api, and with neither backend the
     * result is false.
     */
    public static boolean canUseBucket(World world, BlockPos pos, EntityPlayer player, ItemStack stack)
    {
        IBlockState state = world.func_180495_p(pos);
        if(usesFutureDelightWaterlogging(state))
            return FarmersFutureDelightWaterlogging.canUseBucket(world, pos, stack);
        return Loader.isModLoaded("fluidlogged_api") && Handler.canUseBucket(world, pos, player, stack);
    }

    public static boolean usesFutureDelightWaterlogging(IBlockState state)
    {
        // The loaded check short-circuits, so FarmersFutureDelightWaterlogging is never queried
        // when that mod is absent.
        return Loader.isModLoaded("farmers_future_delight") &&
            FarmersFutureDelightWaterlogging.supportsState(state);
    }

    /**
     * Matches by instanceof, so subclasses of these eleven block types also count as
     * water-supporting; both nested listeners rely on it.
     */
    static boolean supportsWater(Block block)
    {
        return block instanceof BlockBasket ||
            block instanceof BlockCookingPot ||
            block instanceof BlockCuttingBoard ||
            block instanceof BlockRope ||
            block instanceof BlockRopeFence ||
            block instanceof BlockSafetyNet ||
            block instanceof BlockSkillet ||
            block instanceof BlockCanvasStandingSign ||
            block instanceof BlockCanvasWallSign ||
            block instanceof BlockCanvasHangingSign ||
            block instanceof BlockCanvasWallHangingSign;
    }

    public static final class BucketInteraction
    {
        private BucketInteraction() {}

        /**
         * At lowest priority, earlier listeners have already settled the use-item result, and a
         * DENY there turns this diversion off.
         */
        @SubscribeEvent(priority = EventPriority.LOWEST)
        public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event)
        {
            // A usable bucket on a water-supporting block skips the block's own
            // activation so the bucket can be used on it instead.
            if(event.getUseItem() != Event.Result.DENY &&
                supportsWater(event.getWorld().func_180495_p(event.getPos()).func_177230_c()) &&
                canUseBucket(event.getWorld(), event.getPos(), event.getEntityPlayer(), event.getItemStack()))
                event.setUseBlock(Event.Result.DENY);
        }
    }

    /**
     * Used only when fluidlogged_api is loaded: subscribed by registerAll and called directly from
     * the outer containsWater and canUseBucket.
     */
    public static final class Handler
    {
        private Handler() {}

        /**
         * The handler returns unless the result is still DEFAULT, so at lowest priority any
         * listener that already decided the fill wins.
         */
        @SubscribeEvent(priority = EventPriority.LOWEST)
        public static void onFillBucket(FillBucketEvent event)
        {
            // A water bucket, allowed by fluidlogged_api's own config, fluidlogs a
            // supported block without a collision box that the player looks at.
            if(event.getResult() != Event.Result.DEFAULT ||
                event.getEmptyBucket().func_77973_b() != Items.field_151131_as ||
                !FluidloggedAPIConfig.bucketFluidlogging.test(event.getEntityPlayer()))
                return;

            EntityPlayer player = event.getEntityPlayer();
            World world = event.getWorld();
            // Traces its own ray from the eye position along the look vector, scaled by the
            // reach-distance attribute; a reach of 5 puts the end point 5 blocks ahead.
            Vec3d eyes = player.func_174824_e(1.0F);
            Vec3d end = eyes.func_178787_e(player.func_70040_Z()
                .func_186678_a(player.func_110148_a(EntityPlayer.REACH_DISTANCE).func_111126_e()));
            RayTraceResult target = world.func_147447_a(eyes, end, false, false, false);
            // Stops when nothing or no block is hit, or when the traced block is the one the event
            // already targets, leaving that case to normal bucket handling.
            if(target == null || target.field_72313_a != RayTraceResult.Type.BLOCK ||
                (event.getTarget() != null && target.func_178782_a().equals(event.getTarget().func_178782_a()))) return;

            BlockPos pos = target.func_178782_a();
            IBlockState state = world.func_180495_p(pos);
            Block block = state.func_177230_c();
            // Goes on only for a supported block whose collision box at pos equals
            // Block.field_185506_k and that fluidlogged_api accepts water into.
            if(!supportsWater(block) ||
                state.func_185890_d(world, pos) != Block.field_185506_k) return;
            FluidState water = FluidState.of(FluidRegistry.WATER);
            if(!FluidloggedUtils.isStateFluidloggable(state, world, pos, water)) return;

            ItemStack bucket = event.getEmptyBucket();
            // Cancels the event instead of just returning, so the fill does not continue on the
            // original target when the player may not edit this position or face.
            if(!world.func_175660_a(player, pos) || !player.func_175151_a(pos, target.field_178784_b, bucket))
            {
                event.setCanceled(true);
                return;
            }

            // Re-posts a FillBucketEvent aimed at the traced block so other listeners can veto or
            // take over: a cancel or DENY cancels the original, and ALLOW copies its filled bucket
            // and result. This handler receives the nested post as well, but there the traced
            // block equals the event target, so the early return above ends the recursion.
            FillBucketEvent targeted = new FillBucketEvent(player, bucket, world, target);
            if(MinecraftForge.EVENT_BUS.post(targeted) || targeted.getResult() == Event.Result.DENY)
            {
                event.setCanceled(true);
                return;
            }
            if(targeted.getResult() == Event.Result.ALLOW)
            {
                event.setFilledBucket(targeted.getFilledBucket());
                event.setResult(Event.Result.ALLOW);
                return;
            }

            // Only when no listener decided does it place one bucket volume of water itself; on
            // success it fires the criteria trigger for server players, records the use stat and
            // hands back the resulting stack, otherwise the event is cancelled.
            FluidActionResult result = FluidUtil.tryPlaceFluid(
                player, world, pos, bucket, new FluidStack(FluidRegistry.WATER, Fluid.BUCKET_VOLUME));
            if(result.isSuccess())
            {
                if(player instanceof EntityPlayerMP)
                    CriteriaTriggers.field_193137_x.func_193173_a((EntityPlayerMP)player, pos, bucket);
                player.func_71029_a(StatList.func_188057_b(Items.field_151131_as));
                event.setFilledBucket(result.getResult());
                event.setResult(Event.Result.ALLOW);
            }
            else event.setCanceled(true);
        }

        private static boolean canUseBucket(World world, BlockPos pos, EntityPlayer player, ItemStack stack)
        {
            // True for Items.field_151131_as when the config allows bucket fluidlogging for this
            // player, or for Items.field_151133_ar when water is already at pos; any other item is
            // false.
            return (stack.func_77973_b() == Items.field_151131_as &&
                FluidloggedAPIConfig.bucketFluidlogging.test(player)) ||
                (stack.func_77973_b() == Items.field_151133_ar && containsWater(world, pos));
        }

        /**
         * Only a DEFAULT result is filled in, so an earlier listener's decision on a supported
         * block stands; flowing water gets DENY while a water source gets ALLOW.
         */
        @SubscribeEvent(priority = EventPriority.LOWEST)
        public static void onFluidloggable(FluidloggableEvent event)
        {
            // Supported blocks accept only water sources, and none at all when
            // farmers_future_delight handles their waterlogging.
            if(event.getResult() == Event.Result.DEFAULT && supportsWater(event.state.func_177230_c()))
                event.setResult(!usesFutureDelightWaterlogging(event.state) && isWater(event.fluidState) &&
                    event.fluidState.isSource() ? Event.Result.ALLOW : Event.Result.DENY);
        }

        /**
         * Private and distinct from the outer containsWater, which calls it only after confirming
         * fluidlogged_api is loaded.
         */
        private static boolean containsWater(IBlockAccess world, BlockPos pos)
        {
            return isWater(FluidState.get(world, pos));
        }

        private static boolean isWater(FluidState fluid)
        {
            // An empty fluid state returns false before the compatibility check, so getFluid is
            // read only on non-empty states.
            return !fluid.isEmpty() && FluidloggedUtils.isCompatibleFluid(FluidRegistry.WATER, fluid.getFluid());
        }
    }
}
