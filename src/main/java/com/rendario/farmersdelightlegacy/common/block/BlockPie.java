/*
 * A placeable pie block that holds four servings, tracked by BITES from 0 to 3, with a facing
 * taken from the placer. A right click with a knife makes the server throw out a slice item, while
 * any other click eats one serving if the player can eat. Both paths advance BITES through
 * removeSlice, which deletes the block after the last serving. The bounds, collision and ray
 * tracing all come from one FoodShape table indexed by bites and facing, and the slice item is
 * looked up in the registry on each use. A nested event handler lets the vanilla pumpkin pie item
 * place the pumpkin pie block when used on a top face.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.common.item.ItemFoodTooltip;
import com.rendario.farmersdelightlegacy.common.item.ItemKnife;
import com.rendario.farmersdelightlegacy.common.registry.ModBlocks;
import com.rendario.farmersdelightlegacy.common.registry.ModSounds;

import java.util.List;
import java.util.Objects;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatList;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class BlockPie extends Block {
    public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
    public static final PropertyInteger BITES = PropertyInteger.func_177719_a("bites", 0, 3);

    /**
     * The first index is BITES and the second is the facing's horizontal index, as read in
     * getShape. Each row is built from one layout and expanded by rotated(). The rows go from the
     * full 2-to-14 square to three quarters (two boxes), then a half, then a single quarter.
     */
    private static final FoodShape[][] SHAPES = {
            new FoodShape(FoodShape.box(2.0, 0.0, 2.0, 14.0, 4.0, 14.0)).rotated(),
            new FoodShape(FoodShape.box(2.0, 0.0, 8.0, 8.0, 4.0, 14.0), FoodShape.box(2.0, 0.0, 2.0, 14.0, 4.0, 8.0)).rotated(),
            new FoodShape(FoodShape.box(2.0, 0.0, 2.0, 14.0, 4.0, 8.0)).rotated(),
            new FoodShape(FoodShape.box(8.0, 0.0, 2.0, 14.0, 4.0, 8.0)).rotated()
    };
    private final ResourceLocation sliceItemId;

    public BlockPie(String sliceItemPath) {
        super(Material.field_151568_F);
        // The slice id is always in the farmersdelight namespace, with the given path.
        this.sliceItemId = new ResourceLocation("farmersdelight", sliceItemPath);
        this.func_149711_c(0.5F);
        this.func_149752_b(0.5F);
        this.func_149672_a(SoundType.field_185854_g);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(BITES, 0));
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return this.getShape(state).getBounds();
    }

    private FoodShape getShape(IBlockState state) {
        // BITES picks the row and the facing's horizontal index picks the column (south 0, west 1,
        // north 2, east 3).
        return SHAPES[state.func_177229_b(BITES)][state.func_177229_b(FACING).func_176736_b()];
    }

    /**
     * Collision and ray tracing use the same shape as the bounds, so the eaten part can be walked
     * into and clicked past.
     */
    public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entity, boolean actualState) {
        this.getShape(state).addCollisionBoxes(pos, entityBox, collidingBoxes);
    }

    @Nullable
    public RayTraceResult func_180636_a(IBlockState state, World world, BlockPos pos, Vec3d start, Vec3d end) {
        return this.getShape(state).rayTrace(pos, start, end);
    }

    /**
     * The pie is smaller than a block, so it reports itself as neither a full nor an opaque cube,
     * and it has no defined face shape on any side.
     */
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }

    /**
     * Placement also needs a solid top on the block below; neighborChanged enforces the same rule
     * later.
     */
    public boolean func_176196_c(World world, BlockPos pos) {
        return super.func_176196_c(world, pos) && world.func_180495_p(pos.func_177977_b()).isSideSolid(world, pos.func_177977_b(), EnumFacing.UP);
    }

    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        // Only a change to the block directly below is checked; if that block loses its solid top,
        // the pie is deleted with no drop.
        if (fromPos.equals(pos.func_177977_b()) && !world.func_180495_p(fromPos).isSideSolid(world, fromPos, EnumFacing.UP)) {
            world.func_175698_g(pos);
        } else {
            super.func_189540_a(state, world, pos, block, fromPos);
        }
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack heldStack = player.func_184586_b(hand);
        // A knife always claims the click, even on the client, but only the server cuts; any other
        // item falls through to eating.
        if (ItemKnife.isKnife(heldStack)) {
            if (!world.field_72995_K) {
                this.cutSlice(world, pos, state, player, heldStack);
            }
            return true;
        }
        return this.consumeBite(world, pos, state, player);
    }

    private boolean consumeBite(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
        // A player who cannot eat gets false, so the click passes on. The false argument means
        // eating is not forced past full hunger.
        if (!player.func_71043_e(false)) {
            return false;
        } else if (world.field_72995_K) {
            return true;
        } else {
            // The serving's food value comes from the slice item, and tooltip foods also run their
            // eaten effects. A serving is removed even if the slice is not a food.
            ItemStack sliceStack = this.getPieSlice();
            Item sliceItem = sliceStack.func_77973_b();
            if (sliceItem instanceof ItemFood) {
                ItemFood sliceFood = (ItemFood) sliceItem;
                player.func_71024_bL().func_151686_a(sliceFood, sliceStack);
                if (sliceFood instanceof ItemFoodTooltip) {
                    ((ItemFoodTooltip) sliceFood).func_77849_c(sliceStack, world, player);
                }
            }

            this.removeSlice(world, pos, state);
            world.func_184133_a(null, pos, SoundEvents.field_187537_bA, SoundCategory.PLAYERS, 0.8F, 0.8F);
            this.spawnPieParticles(world, pos, state);
            return true;
        }
    }

    private void cutSlice(World world, BlockPos pos, IBlockState state, EntityPlayer player, ItemStack knifeStack) {
        this.removeSlice(world, pos, state);
        // The slice is thrown opposite to the player's facing, toward a player looking at the pie;
        // a player facing north gets a z motion of +0.15.
        EnumFacing dropFacing = player.func_174811_aO().func_176734_d();
        ItemStack sliceStack = this.getPieSlice();
        EntityItem sliceEntity = new EntityItem(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.3, pos.func_177952_p() + 0.5, sliceStack);
        sliceEntity.field_70159_w = dropFacing.func_82601_c() * 0.15;
        sliceEntity.field_70181_x = 0.05;
        sliceEntity.field_70179_y = dropFacing.func_82599_e() * 0.15;
        // The default pickup delay keeps the slice from being collected the instant it spawns.
        sliceEntity.func_174869_p();
        world.func_72838_d(sliceEntity);
        world.func_184133_a(null, pos, ModSounds.foodSlice, SoundCategory.PLAYERS, 0.8F, 0.8F);
        this.spawnPieParticles(world, pos, state);

        // Counts a use of the knife item when that item has a use stat.
        StatBase stat = StatList.func_188057_b(knifeStack.func_77973_b());
        if (stat != null) {
            player.func_71029_a(stat);
        }

    }

    public ItemStack getPieSlice() {
        // Throws with the slice id in the message if the item is not registered, so every caller
        // gets a real stack.
        return new ItemStack(Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(sliceItemId),
                "未注册派切片: " + sliceItemId));
    }

    private void removeSlice(World world, BlockPos pos, IBlockState state) {
        int bites = state.func_177229_b(BITES);
        // There are four servings in all: at bites 0, 1 and 2 the count steps up, and the serving
        // taken at 3 removes the block. Flag 3 both updates neighbours and sends the change to
        // clients.
        if (bites >= 3) {
            world.func_175698_g(pos);
        } else {
            world.func_180501_a(pos, state.func_177226_a(BITES, bites + 1), 3);
        }

    }

    private void spawnPieParticles(World world, BlockPos pos, IBlockState state) {
        // Particles are spawned only through a server world, which sends them to nearby clients.
        if (world instanceof WorldServer) {
            ((WorldServer) world).func_175739_a(EnumParticleTypes.BLOCK_CRACK, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.3, pos.func_177952_p() + 0.5, 3, 0.1, 0.1, 0.1, 0.001, func_176210_f(state));
        }

    }

    public boolean func_149740_M(IBlockState state) {
        return true;
    }

    public int func_180641_l(IBlockState state, World world, BlockPos pos) {
        // The comparator signal equals the servings left: 4 for a whole pie down to 1 for the last
        // serving.
        return 4 - state.func_177229_b(BITES);
    }

    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        // The pie faces the same way as the placer; placement metadata is ignored and BITES starts
        // at 0.
        return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO());
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, FACING, BITES);
    }

    // Facing index in the low two bits, bites in the next two.
    public int func_176201_c(IBlockState state) {
        int facingBits = state.func_177229_b(FACING).func_176736_b();
        int biteBits = state.func_177229_b(BITES) << 2;
        // For example, east (horizontal index 3) with 2 bites gives 3 | 8 = 11, and
        // getStateFromMeta reads it back as 11 & 3 = 3 and 11 >> 2 & 3 = 2.
        return facingBits | biteBits;
    }

    public IBlockState func_176203_a(int meta) {
        int facingIndex = meta & 3;
        int bites = meta >> 2 & 3;
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(facingIndex)).func_177226_a(BITES, bites);
    }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        // Breaking drops nothing; servings leave only as eaten bites or knife slices.
        return Items.field_190931_a;
    }

    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        // Only the pumpkin pie block picks to the vanilla pumpkin pie item, which the handler
        // below places; other pies use the default pick.
        return this == ModBlocks.pumpkinPie ? new ItemStack(Items.field_151158_bO) : super.getPickBlock(state, target, world, pos, player);
    }

    @Mod.EventBusSubscriber(modid = "farmersdelight")
    public static class PumpkinPiePlacing {
        /**
         * The vanilla pumpkin pie used on the top of a block places the pumpkin pie block, as a pie's
         * item does; anywhere else, or with no room, it is eaten as before. A block with a use of its
         * own takes the click first.
         */
        @SubscribeEvent
        public static void onUsePumpkinPie(PlayerInteractEvent.RightClickBlock event) {
            // Skips when the pumpkin pie block is absent, the click is not on a top face, or the
            // held item is not the vanilla pie.
            if (ModBlocks.pumpkinPie == null || event.getFace() != EnumFacing.UP || event.getItemStack().func_77973_b() != Items.field_151158_bO) {
                return;
            }
            BlockPos pos = event.getPos();
            Vec3d hit = event.getHitVec();
            // These are the hit offsets inside the block, which both the block's use and the
            // item's use expect.
            float hitX = (float) (hit.field_72450_a - pos.func_177958_n()), hitY = (float) (hit.field_72448_b - pos.func_177956_o()), hitZ = (float) (hit.field_72449_c - pos.func_177952_p());
            // As in the game, the clicked block's own use comes first unless the player sneaks.
            IBlockState clicked = event.getWorld().func_180495_p(pos);
            if (!event.getEntityPlayer().func_70093_af() && clicked.func_177230_c().func_180639_a(event.getWorld(), pos, clicked, event.getEntityPlayer(), event.getHand(), EnumFacing.UP, hitX, hitY, hitZ)) {
                // Cancelling with SUCCESS keeps the game from handling the same click again.
                event.setCanceled(true);
                event.setCancellationResult(EnumActionResult.SUCCESS);
                return;
            }
            // The count is saved first because the block item's use takes one from the stack when
            // it places.
            int count = event.getItemStack().func_190916_E();
            EnumActionResult result = new ItemBlock(ModBlocks.pumpkinPie).func_180614_a(event.getEntityPlayer(), event.getWorld(), pos, event.getHand(), EnumFacing.UP, hitX, hitY, hitZ);
            // As for a block item's use, a creative player keeps the pie.
            if (event.getEntityPlayer().field_71075_bZ.field_75098_d) {
                event.getItemStack().func_190920_e(count);
            }
            // Only a successful placement cancels; any other result leaves the event to continue
            // as usual.
            if (result == EnumActionResult.SUCCESS) {
                event.setCanceled(true);
                event.setCancellationResult(result);
            }
        }
    }
}
