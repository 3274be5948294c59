// Stand-in for Minecraft's net.minecraft.block.Block with Forge's additions: a block's properties, its state
// container and the default behaviour (placement, drops, harvesting, shapes, plant support) that blocks override.
package net.minecraft.block;

import java.util.List;
import java.util.Random;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.NonNullList;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

@SuppressWarnings("deprecation")
public class Block extends IForgeRegistryEntry.Impl<Block> {
    public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0, 0, 0, 1, 1, 1); // FULL_BLOCK_AABB
    public static final AxisAlignedBB field_185506_k = null; // NULL_AABB
    /** The player harvesting a block while its drops are made (Forge). */
    protected static ThreadLocal<EntityPlayer> harvesters = new ThreadLocal<>();
    /** Forge's shared random for blocks. */
    protected static Random RANDOM = new Random();

    protected final BlockStateContainer field_176227_L; // blockState
    private IBlockState field_176228_M; // defaultBlockState
    protected final Material field_149764_J; // material
    protected SoundType field_149762_H = SoundType.field_185851_d; // blockSoundType
    protected float field_149782_v; // blockHardness
    protected float field_149781_w; // blockResistance
    protected boolean field_149789_z; // needsRandomTick
    protected boolean field_149787_q; // fullBlock
    protected int field_149784_t; // lightValue
    private String field_149770_b; // translationKey

    /**
     * The map colour argument is ignored and no light opacity or translucency is set. Minecraft
     * stores the colour and derives opacity and translucency from the default state and the
     * material.
     */
    public Block(Material material, MapColor mapColor) {
        this.field_149764_J = material;
        this.field_176227_L = func_180661_e();
        func_180632_j(field_176227_L.func_177621_b());
        this.field_149787_q = func_176223_P().func_185914_p();
    }

    public Block(Material material) {
        // A fixed map colour is passed here, where Minecraft passes the material's own map colour;
        // either way this stub ignores it.
        this(material, MapColor.field_151660_b);
    }

    // ---- state ----

    /** createBlockState */
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[0]);
    }

    /** getBlockState */
    public BlockStateContainer func_176194_O() {
        return field_176227_L;
    }

    /** getDefaultState */
    public final IBlockState func_176223_P() {
        return field_176228_M;
    }

    /** setDefaultState */
    protected final void func_180632_j(IBlockState state) {
        field_176228_M = state;
    }

    /** getStateFromMeta */
    public IBlockState func_176203_a(int meta) {
        return func_176223_P();
    }

    /** getMetaFromState */
    public int func_176201_c(IBlockState state) {
        if (!state.func_177227_a().isEmpty()) {
            throw new IllegalArgumentException("Don't know how to convert " + state + " back into data...");
        }
        return 0;
    }

    /** getActualState */
    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state;
    }

    /** withRotation */
    public IBlockState func_185499_a(IBlockState state, Rotation rotation) {
        return state;
    }

    /** withMirror */
    public IBlockState func_185471_a(IBlockState state, Mirror mirror) {
        return state;
    }

    // ---- settings ----

    /** setHardness */
    public Block func_149711_c(float hardness) {
        field_149782_v = hardness;
        field_149781_w = Math.max(field_149781_w, hardness * 5.0F);
        return this;
    }

    /** setResistance */
    public Block func_149752_b(float resistance) {
        field_149781_w = resistance * 3.0F;
        return this;
    }

    /** setSoundType */
    public Block func_149672_a(SoundType sound) {
        field_149762_H = sound;
        return this;
    }

    /** setLightOpacity */
    public Block func_149713_g(int opacity) {
        // The opacity is ignored in this stub, unlike Minecraft, which stores it as the block's
        // light opacity.
        return this;
    }

    /** setTickRandomly */
    public Block func_149675_a(boolean shouldTick) {
        field_149789_z = shouldTick;
        return this;
    }

    /** setCreativeTab */
    public Block func_149647_a(CreativeTabs tab) {
        // The tab is ignored here, unlike Minecraft, which records it so the block shows in that
        // creative tab.
        return this;
    }

    /** setTranslationKey */
    public Block func_149663_c(String key) {
        field_149770_b = key;
        return this;
    }

    /** getTranslationKey */
    public String func_149739_a() {
        return "tile." + field_149770_b;
    }

    /** disableStats */
    protected Block func_149649_H() {
        // Nothing is disabled in this stub, unlike Minecraft, which turns off statistics for the
        // block.
        return this;
    }

    /** getMaterial */
    public Material func_149688_o(IBlockState state) {
        return field_149764_J;
    }

    /** getSoundType */
    public SoundType func_185467_w() {
        return field_149762_H;
    }

    public SoundType getSoundType(IBlockState state, World world, BlockPos pos, Entity entity) {
        return func_185467_w();
    }

    /** getBlockHardness */
    public float func_176195_g(IBlockState state, World world, BlockPos pos) {
        return field_149782_v;
    }

    /** getLightValue */
    public int func_149750_m(IBlockState state) {
        return field_149784_t;
    }

    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_185906_d();
    }

    // ---- shape ----

    /** isFullBlock */
    public boolean func_149730_j(IBlockState state) {
        return field_149787_q;
    }

    /** isFullCube */
    public boolean func_149686_d(IBlockState state) {
        return true;
    }

    /** isOpaqueCube */
    public boolean func_149662_c(IBlockState state) {
        return true;
    }

    /** getBoundingBox */
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return field_185505_j;
    }

    /** getCollisionBoundingBox */
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_185900_c(world, pos);
    }

    /** addCollisionBoxToList */
    public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes,
                              Entity entity, boolean isActualState) {
        func_185492_a(pos, entityBox, collidingBoxes, state.func_185890_d(world, pos));
    }

    /** addCollisionBoxToList */
    protected static void func_185492_a(BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, AxisAlignedBB blockBox) {
        if (blockBox != field_185506_k) {
            AxisAlignedBB box = blockBox.func_186670_a(pos);
            if (entityBox.func_72326_a(box)) {
                collidingBoxes.add(box);
            }
        }
    }

    /** collisionRayTrace */
    public RayTraceResult func_180636_a(IBlockState state, World world, BlockPos pos, Vec3d start, Vec3d end) {
        return func_185503_a(pos, start, end, state.func_185900_c(world, pos));
    }

    /** rayTrace */
    protected RayTraceResult func_185503_a(BlockPos pos, Vec3d start, Vec3d end, AxisAlignedBB box) {
        Vec3d localStart = start.func_178786_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        Vec3d localEnd = end.func_178786_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        RayTraceResult hit = box.func_72327_a(localStart, localEnd);
        return hit == null ? null : new RayTraceResult(hit.field_72307_f.func_72441_c(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()),
                hit.field_178784_b, pos);
    }

    /** getBlockFaceShape */
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.SOLID;
    }

    public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        if (state.func_185898_k() && side == EnumFacing.UP) {
            return true;
        }
        return state.func_193401_d(world, pos, side) == BlockFaceShape.SOLID && state.func_185904_a().func_76220_a();
    }

    /** isPassable */
    public boolean func_176205_b(IBlockAccess world, BlockPos pos) {
        return !field_149764_J.func_76230_c();
    }

    /** isReplaceable */
    public boolean func_176200_f(IBlockAccess world, BlockPos pos) {
        return world.func_180495_p(pos).func_185904_a().func_76222_j();
    }

    /** getRenderType */
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    /** getRenderLayer */
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.SOLID;
    }

    /** hasCustomBreakingProgress */
    public boolean func_190946_v(IBlockState state) {
        return false;
    }

    // ---- placement and neighbours ----

    /** getWeakPower: the redstone power this block gives toward the side; none unless a block says so */
    public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return 0;
    }

    /** canPlaceBlockAt */
    public boolean func_176196_c(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos);
    }

    /** canPlaceBlockOnSide */
    public boolean func_176198_a(World world, BlockPos pos, EnumFacing side) {
        return func_176196_c(world, pos);
    }

    /** getStateForPlacement */
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta,
                                     EntityLivingBase placer) {
        return func_176203_a(meta);
    }

    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta,
                                            EntityLivingBase placer, EnumHand hand) {
        return func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer);
    }

    /** onBlockPlacedBy */
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    }

    /** onBlockAdded */
    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
    }

    /** neighborChanged */
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
    }

    /** breakBlock */
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        if (hasTileEntity(state) && !(this instanceof BlockContainer)) {
            world.func_175713_t(pos);
        }
    }

    public boolean canBeConnectedTo(IBlockAccess world, BlockPos pos, EnumFacing facing) {
        return false;
    }

    // ---- ticks and interaction ----

    /** updateTick */
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
    }

    /** randomTick */
    public void func_180645_a(World world, BlockPos pos, IBlockState state, Random random) {
        func_180650_b(world, pos, state, random);
    }

    /** randomDisplayTick: particles only */
    public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand) {
    }

    /** tickRate */
    public int func_149738_a(World world) {
        return 10;
    }

    /** onBlockActivated */
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing,
                                 float hitX, float hitY, float hitZ) {
        return false;
    }

    /** onEntityCollidedWithBlock */
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
    }

    /** onEntityWalk */
    public void func_176199_a(World world, BlockPos pos, Entity entity) {
    }

    /** onFallenUpon */
    public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance) {
        entity.func_180430_e(fallDistance, 1.0F);
    }

    /** onLanded */
    public void func_176216_a(World world, Entity entity) {
        entity.field_70181_x = 0.0D;
    }

    public boolean isLadder(IBlockState state, IBlockAccess world, BlockPos pos, EntityLivingBase entity) {
        return false;
    }

    // ---- drops and harvesting ----

    /** getItemDropped */
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Item.func_150898_a(this);
    }

    /** quantityDropped */
    public int func_149745_a(Random random) {
        return 1;
    }

    /** quantityDroppedWithBonus */
    public int func_149679_a(int fortune, Random random) {
        return func_149745_a(random);
    }

    public int quantityDropped(IBlockState state, int fortune, Random random) {
        return func_149679_a(fortune, random);
    }

    /** damageDropped */
    public int func_180651_a(IBlockState state) {
        return 0;
    }

    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // Outside a World this stub makes a fresh Random on each call, unlike Forge, which uses
        // the shared RANDOM field.
        Random rand = world instanceof World ? ((World) world).field_73012_v : new Random();
        int count = quantityDropped(state, fortune, rand);
        for (int i = 0; i < count; i++) {
            Item item = func_180660_a(state, rand, fortune);
            if (item != Items.field_190931_a) {
                drops.add(new ItemStack(item, 1, func_180651_a(state)));
            }
        }
    }

    /** dropBlockAsItemWithChance */
    public void func_180653_a(World world, BlockPos pos, IBlockState state, float chance, int fortune) {
        // Forge also returns early while the world is restoring block snapshots; this stub checks
        // only for the client side.
        if (world.field_72995_K) {
            return;
        }
        NonNullList<ItemStack> drops = NonNullList.func_191196_a();
        getDrops(drops, world, pos, state, fortune);
        chance = ForgeEventFactory.fireBlockHarvesting(drops, world, pos, state, fortune, chance, false, harvesters.get());
        for (ItemStack drop : drops) {
            if (world.field_73012_v.nextFloat() <= chance) {
                func_180635_a(world, pos, drop);
            }
        }
    }

    /** dropBlockAsItem */
    public final void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) {
        func_180653_a(world, pos, state, 1.0F, fortune);
    }

    /** spawnAsEntity */
    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        // Unlike Minecraft with Forge, this stub does not check the doTileDrops game rule or
        // whether block snapshots are being restored.
        if (!world.field_72995_K && !stack.func_190926_b()) {
            double x = world.field_73012_v.nextFloat() * 0.5F + 0.25D;
            double y = world.field_73012_v.nextFloat() * 0.5F + 0.25D;
            double z = world.field_73012_v.nextFloat() * 0.5F + 0.25D;
            EntityItem entity = new EntityItem(world, pos.func_177958_n() + x, pos.func_177956_o() + y, pos.func_177952_p() + z, stack);
            entity.func_174869_p();
            world.func_72838_d(entity);
        }
    }

    /** onBlockHarvested */
    public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
    }

    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        func_176208_a(world, pos, state, player);
        return world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), world.field_72995_K ? 11 : 3);
    }

    /** harvestBlock */
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack stack) {
        // There is no silk-touch branch here. Minecraft drops the block itself when silk touch
        // applies and the block allows it, and only otherwise takes the fortune level as below.
        player.func_71029_a(StatList.func_188055_a(this));
        player.func_71020_j(0.005F);
        harvesters.set(player);
        func_176226_b(world, pos, state, EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack));
        harvesters.set(null);
    }

    public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player) {
        return ForgeHooks.canHarvestBlock(this, player, world, pos);
    }

    /** getItem: the stack a pick-block gives */
    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        return new ItemStack(Item.func_150898_a(this), 1, func_180651_a(state));
    }

    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        return func_185473_a(world, pos, state);
    }

    /** hasComparatorInputOverride */
    public boolean func_149740_M(IBlockState state) {
        return false;
    }

    /** getComparatorInputOverride */
    public int func_180641_l(IBlockState state, World world, BlockPos pos) {
        return 0;
    }

    // ---- fire and tile entities ----

    public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return Blocks.field_150480_ab.getFlammability(this);
    }

    public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, EnumFacing face) {
        return Blocks.field_150480_ab.getEncouragement(this);
    }

    public boolean hasTileEntity(IBlockState state) {
        return this instanceof ITileEntityProvider;
    }

    public TileEntity createTileEntity(World world, IBlockState state) {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, func_176201_c(state)) : null;
    }

    // ---- plants (Forge) ----

    public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable) {
        IBlockState plant = plantable.getPlant(world, pos.func_177972_a(direction));
        // Forge answers for cactus and reeds before the bush check; this stub skips those cases.
        EnumPlantType type = plantable.getPlantType(world, pos.func_177972_a(direction));
        if (plantable instanceof BlockBush && ((BlockBush) plantable).func_185514_i(state)) {
            return true;
        }
        switch (type) {
            // Forge's Desert case accepts more blocks than this one, and Forge adds a Nether case
            // that this stub lacks, so a Nether plant falls to the default here.
            case Desert:
                return this == Blocks.field_150354_m;
            case Crop:
                return this == Blocks.field_150458_ak;
            case Cave:
                return state.isSideSolid(world, pos, EnumFacing.UP);
            case Plains:
                return this == Blocks.field_150349_c || this == Blocks.field_150346_d || this == Blocks.field_150458_ak;
            case Water:
                return state.func_185904_a() == Material.field_151586_h && state.func_177229_b(BlockLiquid.field_176367_b) == 0;
            case Beach:
                boolean ground = this == Blocks.field_150349_c || this == Blocks.field_150346_d || this == Blocks.field_150354_m;
                boolean water = false;
                for (EnumFacing side : EnumFacing.Plane.HORIZONTAL) {
                    water |= world.func_180495_p(pos.func_177972_a(side)).func_185904_a() == Material.field_151586_h;
                }
                return ground && water;
            // The default here accepts a plant that is this block itself, unlike Forge, which
            // returns false for any plant type not handled above.
            default:
                return plant.func_177230_c() == this;
        }
    }

    public void onPlantGrow(IBlockState state, World world, BlockPos pos, BlockPos source) {
        if (this == Blocks.field_150349_c || this == Blocks.field_150458_ak) {
            world.func_180501_a(pos, Blocks.field_150346_d.func_176223_P(), 2);
        }
    }

    public boolean isFertile(World world, BlockPos pos) {
        return this == Blocks.field_150458_ak && world.func_180495_p(pos).func_177229_b(BlockFarmland.field_176531_a) > 0;
    }

    // ---- lookups ----

    /** getBlockFromItem */
    public static Block func_149634_a(Item item) {
        return item instanceof ItemBlock ? ((ItemBlock) item).func_179223_d() : Blocks.field_150350_a;
    }

    /** getStateId */
    public static int func_176210_f(IBlockState state) {
        Block block = state.func_177230_c();
        // Minecraft adds the block's registry id here; this stub uses the block's index in the
        // Forge registry's value list instead.
        return ForgeRegistries.BLOCKS.getValues().indexOf(block) + (block.func_176201_c(state) << 12);
    }

    @Override
    public String toString() {
        return "Block{" + getRegistryName() + "}";
    }
}
