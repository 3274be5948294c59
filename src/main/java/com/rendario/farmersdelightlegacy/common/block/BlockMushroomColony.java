/*
 * A mushroom colony plant with an age from 0 to 3. It grows on random ticks or with bonemeal, can
 * be cut back with shears or a knife, and drops a mushroom item looked up by registry id. The age
 * sets the bounding box, the metadata and the drop count, and each age change is written to the
 * world with flag 2. Whether the colony may stay depends on the block beneath it: mycelium,
 * podzol, organic compost and rich soil always work, while other ground works only in low light.
 * Growth also needs the ground to be on a configured list or in a block category.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.common.Configuration;
import com.rendario.farmersdelightlegacy.common.item.ItemKnife;
import com.rendario.farmersdelightlegacy.common.recipe.ToolAction;
import com.rendario.farmersdelightlegacy.common.registry.BlockCategories;
import com.rendario.farmersdelightlegacy.common.registry.ModBlocks;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.IGrowable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class BlockMushroomColony extends BlockBush implements IGrowable {
    /**
     * Light threshold for ground that is not a special mushroom ground: the light at the colony's
     * own position must be below this, so 12 passes and 13 fails.
     */
    private static final int PLACING_LIGHT_LEVEL = 13;
    private static final int MAX_AGE = 3;

    public static final PropertyInteger AGE = PropertyInteger.func_177719_a("age", 0, MAX_AGE);
    private static final ToolAction SHEARS = new ToolAction("shears_harvest");
    /**
     * One box per age, indexed by AGE. Age 0 is a half-block-high square from 0.25 to 0.75, and
     * each step widens it by 1/16 on every side and raises it by 1/8, so age 3 stands 0.875 high.
     */
    private static final AxisAlignedBB[] SHAPES = {
            new AxisAlignedBB(0.25, 0.0, 0.25, 0.75, 0.5, 0.75),
            new AxisAlignedBB(0.1875, 0.0, 0.1875, 0.8125, 0.625, 0.8125),
            new AxisAlignedBB(0.125, 0.0, 0.125, 0.875, 0.75, 0.875),
            new AxisAlignedBB(0.0625, 0.0, 0.0625, 0.9375, 0.875, 0.9375)
    };
    /**
     * Registry id of the mushroom item used for drops and picking; it is stored as an id and
     * resolved by getMushroomItem each time it is needed.
     */
    private final ResourceLocation mushroomItemId;

    public BlockMushroomColony(String mushroomItemId) {
        super(Material.field_151585_k);
        // The string is parsed as a full registry id, so a value with no namespace falls into the
        // default one.
        this.mushroomItemId = new ResourceLocation(mushroomItemId);
        this.func_149711_c(0.0F);
        this.func_149672_a(SoundType.field_185850_c);
        // Random ticks are what drive natural growth in the tick handler below.
        this.func_149675_a(true);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(AGE, 0));
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return SHAPES[state.func_177229_b(AGE)];
    }

    protected boolean func_185514_i(IBlockState state) {
        return state.func_185913_b();
    }

    public boolean func_180671_f(World worldIn, BlockPos pos, IBlockState state) {
        BlockPos downPos = pos.func_177977_b();
        IBlockState downState = worldIn.func_180495_p(downPos);
        // Mushroom ground ignores light entirely, so a colony on mycelium stays even in full
        // daylight.
        if (isMushroomGrowBlock(downState)) {
            return true;
        }
        // Any other ground needs both low light and a block that accepts this plant from above;
        // any ground at light 15 fails here.
        return worldIn.func_175699_k(pos) < PLACING_LIGHT_LEVEL && downState.func_177230_c().canSustainPlant(downState, worldIn, downPos, EnumFacing.UP, this);
    }

    private boolean isMushroomGrowBlock(IBlockState groundState) {
        if (groundState.func_177230_c() == Blocks.field_150391_bh) {
            return true;
        }
        // Only the podzol variant of dirt counts; other dirt variants fall through to the mod's
        // soils.
        if (groundState.func_177230_c() == Blocks.field_150346_d && groundState.func_177229_b(BlockDirt.field_176386_a) == BlockDirt.DirtType.PODZOL) {
            return true;
        }
        return groundState.func_177230_c() == ModBlocks.ORGANIC_COMPOST || groundState.func_177230_c() == ModBlocks.RICH_SOIL;
    }

    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        int age = state.func_177229_b(AGE);
        ItemStack held = playerIn.func_184586_b(hand);
        boolean shears = SHEARS.matches(held);
        // The click is refused, so other handling can proceed, for an age-0 colony, for any tool
        // other than shears or a knife, for spectators, and where the player may not edit the
        // block.
        if (age <= 0 || (!shears && !ItemKnife.isKnife(held)) || playerIn.func_175149_v() || !playerIn.func_175151_a(pos, facing, held)) {
            return false;
        }
        // The client only reports success; the state change, drop and tool damage happen on the
        // server.
        if (worldIn.field_72995_K) {
            return true;
        }
        // Shears trim one stage and a knife clears to age 0. For example, shears at age 3 leave
        // age 2 and drop 1 mushroom, while a knife at age 3 leaves age 0 and drops 3. If the world
        // rejects the new state, nothing is dropped.
        if (!worldIn.func_180501_a(pos, state.func_177226_a(AGE, shears ? age - 1 : 0), 2)) {
            return false;
        }
        func_180635_a(worldIn, pos, new ItemStack(this.getMushroomItem(), shears ? 1 : age));
        held.func_77972_a(1, playerIn);
        worldIn.func_184133_a(null, pos, shears ? SoundEvents.field_187763_eJ : this.getSoundType(state, worldIn, pos, playerIn).func_185845_c(), SoundCategory.BLOCKS, 1.0F, 1.0F);
        // Shears give a small burst of 3 particles and a knife gives 10 wider ones; particles are
        // spawned only through a server world.
        if (worldIn instanceof WorldServer) {
            double spread = shears ? 0.1 : 0.2;
            ((WorldServer) worldIn).func_175739_a(EnumParticleTypes.BLOCK_CRACK, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, shears ? 3 : 10, spread, spread, spread, shears ? 0.001 : 0.1, func_176210_f(state));
        }
        return true;
    }

    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
        if (worldIn.field_72995_K) {
            return;
        }
        // A colony that can no longer stay is handed to the bush's own tick and does not grow.
        if (!func_180671_f(worldIn, pos, state)) {
            super.func_180650_b(worldIn, pos, state, rand);
            return;
        }
        int age = state.func_177229_b(AGE);
        IBlockState groundState = worldIn.func_180495_p(pos.func_177977_b());
        // Growth needs an age below max, ground on the configured list or in the category, and the
        // Forge pre-grow hook. The hook's default answer is a 1-in-4 roll, which listeners may
        // override.
        if (age < this.getMaxAge()
                && (BlockRichSoil.matchesBlockList(groundState, Configuration.mushroomColonyGrowableOn)
                || BlockCategories.contains("fdMushroomColonyGrowableOn", groundState))
                && ForgeHooks.onCropsGrowPre(worldIn, pos, state, rand.nextInt(4) == 0)) {
            worldIn.func_180501_a(pos, state.func_177226_a(AGE, age + 1), 2);
            // The post hook receives the old state and the new state read back from the world.
            ForgeHooks.onCropsGrowPost(worldIn, pos, state, worldIn.func_180495_p(pos));
        }
    }

    public boolean func_176473_a(World worldIn, BlockPos pos, IBlockState state, boolean isClient) {
        return state.func_177229_b(AGE) < this.getMaxAge();
    }

    public boolean func_180670_a(World worldIn, Random rand, BlockPos pos, IBlockState state) {
        // Every bonemeal use is accepted here; the age check above stops it at max.
        return true;
    }

    public void func_176474_b(World worldIn, Random rand, BlockPos pos, IBlockState state) {
        // Bonemeal adds 1 or 2 stages, capped at max: from age 1 it reaches 2 or 3, and from age 2
        // it always reaches 3.
        int age = Math.min(this.getMaxAge(), state.func_177229_b(AGE) + 1 + rand.nextInt(2));
        worldIn.func_180501_a(pos, state.func_177226_a(AGE, age), 2);
    }

    public int getMaxAge() {
        return MAX_AGE;
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, AGE);
    }

    /**
     * The metadata is the age itself, 0 to 3.
     */
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(AGE);
    }

    public IBlockState func_176203_a(int meta) {
        // Out-of-range metadata is clamped into 0..3 rather than rejected; for example, 7 gives
        // age 3 and -1 gives age 0.
        return this.func_176223_P().func_177226_a(AGE, Math.max(0, Math.min(this.getMaxAge(), meta)));
    }

    /**
     * Breaking by a player records the stat and exhaustion. Then, on the server and outside
     * creative mode, it builds the drops with the held tool taken into account.
     */
    public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
        player.func_71029_a(StatList.func_188055_a(this));
        player.func_71020_j(0.005F);
        if (!worldIn.field_72995_K && !player.field_71075_bZ.field_75098_d) {
            NonNullList<ItemStack> drops = NonNullList.func_191196_a();
            this.addConfiguredDrops(drops, state.func_177229_b(AGE), SHEARS.matches(stack));
            // Forge harvest listeners may change the list and the chance. Each drop is then kept
            // only if a random float is at or below that chance, so the default 1.0 keeps every
            // drop.
            float chance = ForgeEventFactory.fireBlockHarvesting(drops, worldIn, pos, state, 0, 1.0F, false, player);
            for (ItemStack drop : drops) {
                if (worldIn.field_73012_v.nextFloat() <= chance) {
                    func_180635_a(worldIn, pos, drop);
                }
            }
        }
    }

    /**
     * Drops gathered without a player never count as shears, so they are always mushrooms.
     */
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        this.addConfiguredDrops(drops, state.func_177229_b(AGE), false);
    }

    private void addConfiguredDrops(NonNullList<ItemStack> drops, int age, boolean usingShears) {
        // Shears on a full-grown colony drop the colony block itself. Every other case, including
        // shears below max age, drops age plus 2 mushrooms: 2 at age 0 and 5 at age 3.
        if (usingShears && age == this.getMaxAge()) {
            drops.add(new ItemStack(this));
            return;
        }
        drops.add(new ItemStack(this.getMushroomItem(), age + 2));
    }

    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        return new ItemStack(this.getMushroomItem());
    }

    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        return new ItemStack(this.getMushroomItem());
    }

    /**
     * Throws instead of returning null, so a missing registry entry surfaces at the first drop or
     * pick instead of producing an empty stack.
     */
    private Item getMushroomItem() {
        Item item = ForgeRegistries.ITEMS.getValue(mushroomItemId);
        if (item == null) {
            throw new IllegalStateException("Missing mushroom item: " + mushroomItemId);
        }
        return item;
    }
}
