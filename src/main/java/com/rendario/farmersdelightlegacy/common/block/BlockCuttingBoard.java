/*
 * Runs a thin board block that faces a direction and whose TileEntityCuttingBoard holds a stored
 * stack, which players and dispensers cut with tools. A right-click goes to the activation method,
 * which works through three cases in order: the board may take the held stack, a
 * CuttingBoardRecipeManager recipe may cut the stored item, or an empty hand takes the stored item
 * back. Every cut goes through the seven-argument processStoredItem. That method lets an
 * IKnifeItem refuse the cut, then spawns the results, plays a sound, damages the tool and shows
 * particles. registerDispenserBehaviours reads the recipe list, so recipes must exist before it is
 * called. A nested Forge event handler carves a tool onto an empty board, and it cancels the click
 * so normal activation never sees it.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.api.knife.IKnifeItem;
import com.rendario.farmersdelightlegacy.common.advancement.ModAdvancements;
import com.rendario.farmersdelightlegacy.common.compat.FluidloggingCompat;
import com.rendario.farmersdelightlegacy.common.item.ItemKnife;
import com.rendario.farmersdelightlegacy.common.recipe.ToolAction;
import com.rendario.farmersdelightlegacy.common.recipe.manager.CuttingBoardRecipeManager;
import com.rendario.farmersdelightlegacy.common.registry.ItemCategories;
import com.rendario.farmersdelightlegacy.common.registry.ModSounds;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCuttingBoard;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDispenser;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemShears;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * The facing lives in the block state, while the stored stack lives in the tile entity created
 * below; most methods fetch that tile entity and check its type before using it.
 */
public class BlockCuttingBoard extends BlockHorizontal implements ITileEntityProvider {
    /**
     * Insets of 0.0625 (one sixteenth) on each side give a board from 1/16 to 15/16 across and
     * 1/16 tall. Both the selection box and the collision box return it.
     */
    private static final AxisAlignedBB BOARD_SHAPE = new AxisAlignedBB(0.0625, 0.0, 0.0625, 0.9375, 0.0625, 0.9375);

    public BlockCuttingBoard() {
        super(Material.field_151575_d);
        this.func_149711_c(1.0F);
        this.func_149752_b(2.0F);
        this.func_149672_a(SoundType.field_185848_a);
        // The default state faces NORTH; placement and the meta decoder below replace it.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_185512_D, EnumFacing.NORTH));
    }

    public IBlockState func_176203_a(int meta) {
        // Masking with 3 keeps only the low two bits, so every meta value maps to one of four
        // facings; the paired method below writes the facing's index back as the meta.
        EnumFacing enumFacing = EnumFacing.func_176731_b(meta & 3);
        return this.func_176223_P().func_177226_a(field_185512_D, enumFacing);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_185512_D).func_176736_b();
    }

    protected BlockStateContainer func_180661_e() {
        // The state container comes from FluidloggingCompat and is built around the facing
        // property, so any extra properties it adds come from that helper.
        return FluidloggingCompat.createBlockState(this, field_185512_D);
    }

    public IBlockState func_185499_a(IBlockState state, Rotation rot) {
        return state.func_177226_a(field_185512_D, rot.func_185831_a(state.func_177229_b(field_185512_D)));
    }

    public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(field_185512_D)));
    }

    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        // The facing depends only on the placer's direction and ignores the clicked face and hit
        // point; placer is dereferenced, so it must not be null.
        return this.func_176223_P().func_177226_a(field_185512_D, placer.func_174811_aO().func_176734_d());
    }

    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityCuttingBoard();
    }

    /**
     * The checks run in a fixed order. First, a stack the board accepts is stored. Next, with an
     * empty main hand, the board either cuts with an empty-tool recipe or hands back its stored
     * item. Last, a held tool with a matching recipe cuts the stored item. All world changes
     * happen only when field_72995_K is false, but both sides return the same result.
     */
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Off-hand clicks are consumed without doing anything, so only the main hand ever acts on
        // the board.
        if (hand != EnumHand.MAIN_HAND) {
            return true;
        } else {
            TileEntity tileEntity = worldIn.func_175625_s(pos);
            if (!(tileEntity instanceof TileEntityCuttingBoard)) {
                return false;
            } else {
                TileEntityCuttingBoard cuttingBoard = (TileEntityCuttingBoard)tileEntity;
                ItemStack heldStack = playerIn.func_184586_b(hand);
                if (cuttingBoard.canAddItem(heldStack)) {
                    if (!worldIn.field_72995_K) {
                        ItemStack remainder = cuttingBoard.addItem(heldStack);
                        // When field_75098_d is set, the held stack is left as it was, so the item
                        // is stored without being taken from the hand.
                        if (!playerIn.field_71075_bZ.field_75098_d) {
                            playerIn.func_184611_a(EnumHand.MAIN_HAND, remainder);
                        }

                        worldIn.func_184133_a(null, pos, ModSounds.cuttingBoardPlace, SoundCategory.BLOCKS, 1.0F, 0.8F);
                    }

                    return true;
                } else if (heldStack.func_190926_b() && hand == EnumHand.MAIN_HAND) {
                    // An empty board with an empty hand still returns true, so the click counts as
                    // handled.
                    if (cuttingBoard.func_191420_l()) {
                        return true;
                    } else if (!cuttingBoard.isItemCarvingBoard() && CuttingBoardRecipeManager.hasRecipe(cuttingBoard.getStoredItem(), ItemStack.field_190927_a)) {
                        if (!worldIn.field_72995_K) {
                            processStoredItem(worldIn, pos, state, playerIn, cuttingBoard, ItemStack.field_190927_a);
                        }

                        return true;
                    } else {
                        if (!worldIn.field_72995_K) {
                            ItemStack removedStack = cuttingBoard.removeStoredItem();
                            // If the inventory's func_70441_a call fails to take the stack, it is
                            // dropped through the player instead. Nothing is returned when
                            // field_75098_d is set.
                            if (!playerIn.field_71075_bZ.field_75098_d && !removedStack.func_190926_b() && !playerIn.field_71071_by.func_70441_a(removedStack)) {
                                playerIn.func_71019_a(removedStack, false);
                            }

                            worldIn.func_184133_a(null, pos, ModSounds.cuttingBoardRemove, SoundCategory.BLOCKS, 0.25F, 0.5F);
                        }

                        return true;
                    }
                } else {
                    // The recipe is looked up from the stored item plus the held stack, so the
                    // same tool may cut some items and not others.
                    if (!heldStack.func_190926_b() && !cuttingBoard.isItemCarvingBoard() && CuttingBoardRecipeManager.hasRecipe(cuttingBoard.getStoredItem(), heldStack)) {
                        if (!worldIn.field_72995_K) {
                            processStoredItem(worldIn, pos, state, playerIn, cuttingBoard, heldStack);
                        }

                        return true;
                    }

                    return !heldStack.func_190926_b();
                }
            }
        }
    }

    /**
     * Player-driven cuts always damage the tool.
     */
    private static void processStoredItem(World world, BlockPos pos, IBlockState state, EntityPlayer player, TileEntityCuttingBoard cuttingBoard, ItemStack toolStack) {
        processStoredItem(world, pos, state, player, cuttingBoard, toolStack, true);
    }

    /**
     * Returns false, leaving the board untouched, when there is no board, it is empty, it holds a
     * carved tool, no recipe matches, or a knife refuses. The dispenser then falls back to its
     * earlier behaviour.
     */
    public static boolean processStoredItemFromDispenser(World world, BlockPos pos, IBlockState state, TileEntityCuttingBoard cuttingBoard, ItemStack toolStack) {
        if (cuttingBoard != null && !cuttingBoard.func_191420_l() && !cuttingBoard.isItemCarvingBoard() && CuttingBoardRecipeManager.hasRecipe(cuttingBoard.getStoredItem(), toolStack)) {
            // The knife check runs here as well as inside processStoredItem, so that a refusal can
            // be reported to the dispenser as false.
            if (!canToolProcessStoredItem(world, pos, state, null, cuttingBoard, toolStack)) {
                return false;
            } else {
                processStoredItem(world, pos, state, null, cuttingBoard, toolStack, true);
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Gives each item that a cutting recipe takes as its tool a dispenser behaviour: facing a
     * cutting board, the dispenser cuts what lies on it; facing anything else, or when the board
     * refuses, the item does what it did in a dispenser before. Runs once the recipes are loaded.
     */
    public static void registerDispenserBehaviours() {
        for (Item item : ForgeRegistries.ITEMS) {
            ItemStack stack = new ItemStack(item);
            // Only tool-matching recipes count; recipes with an empty tool are ignored, so plain
            // items keep their normal dispenser behaviour.
            if (CuttingBoardRecipeManager.getRecipes().stream().noneMatch(recipe -> !recipe.getTool().isEmpty() && recipe.getTool().matchesTool(stack))) {
                continue;
            }
            // The old behaviour is captured before it is replaced, so the lambda can still run it
            // as the fallback.
            IBehaviorDispenseItem previous = BlockDispenser.field_149943_a.func_82594_a(item);
            BlockDispenser.field_149943_a.func_82595_a(item, (source, tool) -> {
                World world = source.func_82618_k();
                // The target block is the dispenser's own position moved one step along its facing
                // property.
                BlockPos pos = source.func_180699_d().func_177972_a(source.func_189992_e().func_177229_b(BlockDispenser.field_176441_a));
                TileEntity tileEntity = world.func_175625_s(pos);
                // On success the same tool stack is returned, so it goes back into the dispenser
                // with any damage already applied to it.
                return tileEntity instanceof TileEntityCuttingBoard
                        && processStoredItemFromDispenser(world, pos, world.func_180495_p(pos), (TileEntityCuttingBoard) tileEntity, tool)
                        ? tool : previous.func_82482_a(source, tool);
            });
        }
    }

    private static void processStoredItem(World world, BlockPos pos, IBlockState state, EntityPlayer player, TileEntityCuttingBoard cuttingBoard, ItemStack toolStack, boolean damageTool) {
        // A refusal returns before anything is read or changed, so the board keeps its item.
        if (!canToolProcessStoredItem(world, pos, state, player, cuttingBoard, toolStack)) {
            return;
        }

        // The stored stack is read before the tile entity processes it, because the sound lookup,
        // particles and knife hooks all need the input as it was before the cut.
        ItemStack particleStack = cuttingBoard.getStoredItem();
        SoundEvent sound = CuttingBoardRecipeManager.getRecipeSound(particleStack, toolStack);
        List<ItemStack> craftedStacks = cuttingBoard.processStoredItem(toolStack);
        // Results are pushed out sideways, perpendicular to the board's facing
        EnumFacing dropFacing = state.func_177229_b(field_185512_D).func_176735_f();

        // Empty results are skipped. Each drop gets a copy of its stack. For a side direction with
        // x offset 1 and z offset 0, a drop starts at x+0.7, y+0.2, z+0.5 with a push of 0.2 along
        // x and none upward.
        for (ItemStack craftedStack : craftedStacks) {
            if (!craftedStack.func_190926_b()) {
                EntityItem drop = new EntityItem(world,
                        pos.func_177958_n() + 0.5 + dropFacing.func_82601_c() * 0.2,
                        pos.func_177956_o() + 0.2,
                        pos.func_177952_p() + 0.5 + dropFacing.func_82599_e() * 0.2,
                        craftedStack.func_77946_l());
                drop.field_70159_w = dropFacing.func_82601_c() * 0.2;
                drop.field_70181_x = 0.0;
                drop.field_70179_y = dropFacing.func_82599_e() * 0.2;
                world.func_72838_d(drop);
            }
        }

        playProcessingSound(world, pos, player, sound, toolStack, particleStack);
        if (damageTool && !toolStack.func_190926_b()) {
            if (player != null) {
                // Only a real player gets the item-use statistic, and only when StatList has one
                // for that item; dispenser cuts skip this.
                StatBase usedStat = StatList.func_188057_b(toolStack.func_77973_b());
                if (usedStat != null) {
                    player.func_71029_a(usedStat);
                }
            }

            damageTool(world, player, toolStack);
        }

        spawnCuttingParticles(world, pos, particleStack, 5);
        if (player instanceof EntityPlayerMP) {
            ModAdvancements.USE_CUTTING_BOARD.trigger((EntityPlayerMP)player);
            // Server players see an action-bar message: empty text once the board is empty,
            // otherwise a translated line with the remaining count.
            player.func_146105_b(cuttingBoard.func_191420_l() ? new TextComponentString("") : new TextComponentTranslation("farmersdelight.block.cutting_board.remaining_items", cuttingBoard.getStoredItem().func_190916_E()), true);
        }
    }

    private static void playProcessingSound(World world, BlockPos pos, EntityPlayer player, SoundEvent sound, ItemStack tool, ItemStack input) {
        float volume = 1.0F;
        float pitch = 1.0F;
        // A sound from the recipe wins at volume 1.0 and pitch 1.0. Without one, the fallbacks
        // are: the shears_dig tool action, a knife at volume 0.8, and any other tool, which uses
        // the stored item's block sound.
        if (sound == null) {
            if ((new ToolAction("shears_dig")).matches(tool)) {
                sound = SoundEvents.field_187763_eJ;
            } else {
                if (!ItemKnife.isKnife(tool)) {
                    // A block item uses its default state's sound type, resolved at this position;
                    // other items fall back to a fixed sound. Both play at pitch 0.8 and return
                    // early, which skips the shared play call below.
                    sound = input.func_77973_b() instanceof ItemBlock ? ((ItemBlock)input.func_77973_b()).func_179223_d().getSoundType(((ItemBlock)input.func_77973_b()).func_179223_d().func_176223_P(), world, pos, player).func_185845_c() : SoundEvents.field_187881_gQ;
                    pitch = 0.8F;
                    world.func_184133_a(null, pos, sound, SoundCategory.BLOCKS, volume, pitch);
                    return;
                }

                sound = ModSounds.CUTTING_BOARD_KNIFE;
                volume = 0.8F;
            }
        }

        world.func_184133_a(null, pos, sound, SoundCategory.BLOCKS, volume, pitch);
    }

    /**
     * Knives handle their own damage through their hook. Stacks whose func_77958_k is zero or
     * below are left alone. Anything else takes one point of damage.
     */
    private static void damageTool(World world, EntityPlayer player, ItemStack toolStack) {
        if (toolStack.func_77973_b() instanceof IKnifeItem) {
            ((IKnifeItem)toolStack.func_77973_b()).onCuttingBoardRecipeProcessed(toolStack, world, player);
        } else if (toolStack.func_77958_k() <= 0) {
        } else {
            if (player != null) {
                // With a player, damage goes through func_77972_a with that player passed in.
                toolStack.func_77972_a(1, player);
            } else if (toolStack.func_96631_a(1, world.field_73012_v, null)) {
                // Without a player the tool breaks by hand once its durability runs out
                toolStack.func_190918_g(1);
                // After the count is reduced, the damage value is reset to 0.
                toolStack.func_77964_b(0);
            }

        }
    }

    private static boolean canToolProcessStoredItem(World world, BlockPos pos, IBlockState state, EntityPlayer player, TileEntityCuttingBoard cuttingBoard, ItemStack toolStack) {
        // Items that are not knives can always cut; a knife may refuse based on the world, the
        // position, the player (null for dispensers) and the stored item.
        return !(toolStack.func_77973_b() instanceof IKnifeItem) || ((IKnifeItem)toolStack.func_77973_b()).canProcessCuttingBoardRecipe(toolStack, world, pos, state, player, cuttingBoard.getStoredItem());
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        // The stored item is read before the super call, which may remove the tile entity and lose
        // the stack.
        TileEntity tileEntity = worldIn.func_175625_s(pos);
        if (tileEntity instanceof TileEntityCuttingBoard) {
            ItemStack storedItem = ((TileEntityCuttingBoard)tileEntity).getStoredItem();
            if (!storedItem.func_190926_b()) {
                InventoryHelper.func_180173_a(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), storedItem);
            }
        }

        super.func_180663_b(worldIn, pos, state);
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return BOARD_SHAPE;
    }

    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        return BOARD_SHAPE;
    }

    @Override
    public boolean func_176196_c(World worldIn, BlockPos pos) {
        // The usual placement rules must pass, and the block below must have a solid top side.
        return super.func_176196_c(worldIn, pos) && worldIn.func_180495_p(pos.func_177977_b()).isSideSolid(worldIn, pos.func_177977_b(), EnumFacing.UP);
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        // Only changes one level below are checked. When the support below is lost, the block
        // plays event 2001 with its state id, drops itself, and is removed through
        // FluidloggingCompat so any fluidlogged state is cleared too.
        if (fromPos.func_177956_o() == pos.func_177956_o() - 1 && !worldIn.func_180495_p(pos.func_177977_b()).isSideSolid(worldIn, pos.func_177977_b(), EnumFacing.UP)) {
            worldIn.func_175718_b(2001, pos, Block.func_176210_f(state));
            this.func_176226_b(worldIn, pos, state, 0);
            FluidloggingCompat.removeBlock(worldIn, pos);
        } else {
            super.func_189540_a(state, worldIn, pos, blockIn, fromPos);
        }

    }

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
     * Returning true here lets the value from func_180641_l below be read.
     */
    public boolean func_149740_M(IBlockState state) {
        return true;
    }

    public int func_180641_l(IBlockState state, World worldIn, BlockPos pos) {
        TileEntity tileEntity = worldIn.func_175625_s(pos);
        // With no cutting-board tile entity the signal is 0; otherwise the board reports its own
        // value.
        return tileEntity instanceof TileEntityCuttingBoard ? ((TileEntityCuttingBoard)tileEntity).getComparatorSignal() : 0;
    }

    /**
     * Each of the count particles gets sideways motion between -0.05 and 0.05 on x and z, and
     * upward motion between 0.15 and 0.25 after the extra 0.05. All of them use the stack's item
     * id and metadata.
     */
    public static void spawnCuttingParticles(World world, BlockPos pos, ItemStack stack, int count) {
        for(int i = 0; i < count; ++i) {
            double motionX = (world.field_73012_v.nextFloat() - 0.5) * 0.1;
            double motionY = Math.random() * 0.1 + 0.1;
            double motionZ = (world.field_73012_v.nextFloat() - 0.5) * 0.1;
            // On a WorldServer each particle is sent through func_175739_a with count 1; other
            // worlds spawn it directly with func_175688_a.
            if (world instanceof WorldServer) {
                ((WorldServer)world).func_175739_a(EnumParticleTypes.ITEM_CRACK, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.1, pos.func_177952_p() + 0.5, 1, motionX, motionY + 0.05, motionZ, 0.0, Item.func_150891_b(stack.func_77973_b()), stack.func_77960_j());
            } else {
                world.func_175688_a(EnumParticleTypes.ITEM_CRACK, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.1, pos.func_177952_p() + 0.5, motionX, motionY + 0.05, motionZ, Item.func_150891_b(stack.func_77973_b()), stack.func_77960_j());
            }
        }

    }

    static boolean isCarvingTool(ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        } else {
            // Counts as a carving tool: any ItemTool, sword, hoe or shears, or any stack in the
            // fdTrident category. Empty stacks never qualify.
            return stack.func_77973_b() instanceof ItemTool
                    || stack.func_77973_b() instanceof ItemSword
                    || stack.func_77973_b() instanceof ItemHoe
                    || stack.func_77973_b() instanceof ItemShears
                    || ItemCategories.contains("fdTrident", stack);
        }
    }

    @Mod.EventBusSubscriber(
            modid = "farmersdelight"
    )
    public static class ToolCarvingEvent {
        @SubscribeEvent
        public static void onSneakPlaceTool(PlayerInteractEvent.RightClickBlock event) {
            EntityPlayer player = event.getEntityPlayer();
            if (player != null && player.func_70093_af() && event.getHand() == EnumHand.MAIN_HAND) {
                World world = event.getWorld();
                BlockPos pos = event.getPos();
                IBlockState state = world.func_180495_p(pos);
                if (state.func_177230_c() instanceof BlockCuttingBoard) {
                    ItemStack heldStack = player.func_184614_ca();
                    if (BlockCuttingBoard.isCarvingTool(heldStack)) {
                        // Block items are never carved, even when the category check accepts them.
                        if (heldStack.func_77973_b() instanceof ItemBlock) {
                            return;
                        }

                        TileEntity tileEntity = world.func_175625_s(pos);
                        if (!(tileEntity instanceof TileEntityCuttingBoard)) {
                            return;
                        }

                        TileEntityCuttingBoard cuttingBoard = (TileEntityCuttingBoard)tileEntity;
                        // Carving needs an empty board; a board holding anything lets the click go
                        // on to normal activation.
                        if (!cuttingBoard.func_191420_l()) {
                            return;
                        }

                        if (!world.field_72995_K) {
                            // When field_75098_d is set, a copy is carved, so the held tool stays
                            // in hand; otherwise the held stack itself goes onto the board and the
                            // hand is cleared only if carving succeeds.
                            ItemStack toPlace = player.field_71075_bZ.field_75098_d ? heldStack.func_77946_l() : heldStack;
                            if (cuttingBoard.carveToolOnBoard(toPlace)) {
                                if (!player.field_71075_bZ.field_75098_d) {
                                    player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
                                }

                                world.func_184133_a(null, pos, ModSounds.cuttingBoardCarve, SoundCategory.BLOCKS, 1.0F, 0.8F);
                            }
                        }

                        // The event is cancelled with SUCCESS on both sides once a carving tool is
                        // aimed at an empty board, even if carveToolOnBoard refused. The block's
                        // activation method therefore never sees the click.
                        event.setCanceled(true);
                        event.setCancellationResult(EnumActionResult.SUCCESS);
                        return;
                    }

                    return;
                }

            }
        }
    }
}
