// Stand-in for Minecraft's net.minecraft.block.BlockCrops: a crop of eight ages on farmland that grows in light and
// with bone meal and drops its seed, and its crop when grown.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public class BlockCrops extends BlockBush implements IGrowable {
    public static final PropertyInteger field_176488_a = PropertyInteger.func_177719_a("age", 0, 7); // AGE
    private static final AxisAlignedBB[] CROPS_AABB = new AxisAlignedBB[8];

    static {
        for (int i = 0; i < 8; i++) {
            CROPS_AABB[i] = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.125D * (i + 1), 1.0D);
        }
    }

    protected BlockCrops() {
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(func_185524_e(), 0));
        func_149675_a(true);
        func_149711_c(0.0F);
        func_149672_a(SoundType.field_185850_c);
        func_149649_H();
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return CROPS_AABB[Math.min(7, state.func_177229_b(func_185524_e()) * 8 / (func_185526_g() + 1))];
    }

    @Override
    protected boolean func_185514_i(IBlockState state) {
        return state.func_177230_c() == Blocks.field_150458_ak;
    }

    /** getAgeProperty */
    protected PropertyInteger func_185524_e() {
        return field_176488_a;
    }

    /** getMaxAge */
    public int func_185526_g() {
        return 7;
    }

    /** getAge */
    protected int func_185527_x(IBlockState state) {
        return state.func_177229_b(func_185524_e());
    }

    /** withAge */
    public IBlockState func_185528_e(int age) {
        return func_176223_P().func_177226_a(func_185524_e(), age);
    }

    /** isMaxAge */
    public boolean func_185525_y(IBlockState state) {
        return state.func_177229_b(func_185524_e()) >= func_185526_g();
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        super.func_180650_b(world, pos, state, rand);
        if (!world.func_175697_a(pos, 1)) {
            return;
        }
        if (world.func_175671_l(pos.func_177984_a()) >= 9) {
            int age = func_185527_x(state);
            if (age < func_185526_g()) {
                float chance = func_180672_a(this, world, pos);
                if (ForgeHooks.onCropsGrowPre(world, pos, state, rand.nextInt((int) (25.0F / chance) + 1) == 0)) {
                    world.func_180501_a(pos, func_185528_e(age + 1), 2);
                    ForgeHooks.onCropsGrowPost(world, pos, state, world.func_180495_p(pos));
                }
            }
        }
    }

    /** grow: by the bone meal increase */
    public void func_176487_g(World world, BlockPos pos, IBlockState state) {
        int age = Math.min(func_185527_x(state) + func_185529_b(world), func_185526_g());
        world.func_180501_a(pos, func_185528_e(age), 2);
    }

    /** getBonemealAgeIncrease */
    protected int func_185529_b(World world) {
        return MathHelper.func_76136_a(world.field_73012_v, 2, 5);
    }

    /** getGrowthChance: higher on moist farmland, lower beside the same crop */
    protected static float func_180672_a(Block block, World world, BlockPos pos) {
        float chance = 1.0F;
        BlockPos below = pos.func_177977_b();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                float part = 0.0F;
                IBlockState soil = world.func_180495_p(below.func_177982_a(dx, 0, dz));
                if (soil.func_177230_c().canSustainPlant(soil, world, below.func_177982_a(dx, 0, dz), EnumFacing.UP, (net.minecraftforge.common.IPlantable) block)) {
                    part = 1.0F;
                    if (soil.func_177230_c().isFertile(world, below.func_177982_a(dx, 0, dz))) {
                        part = 3.0F;
                    }
                }
                if (dx != 0 || dz != 0) {
                    part /= 4.0F;
                }
                chance += part;
            }
        }
        boolean row = world.func_180495_p(pos.func_177976_e()).func_177230_c() == block || world.func_180495_p(pos.func_177974_f()).func_177230_c() == block;
        boolean column = world.func_180495_p(pos.func_177978_c()).func_177230_c() == block || world.func_180495_p(pos.func_177968_d()).func_177230_c() == block;
        // Only straight neighbours count here. When row and column are not both taken, Minecraft
        // still halves the chance if the same crop sits on any diagonal; this stub skips that
        // check.
        if (row && column) {
            chance /= 2.0F;
        }
        return chance;
    }

    @Override
    public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
        IBlockState soil = world.func_180495_p(pos.func_177977_b());
        return (world.func_175699_k(pos) >= 8 || world.func_175678_i(pos))
                && soil.func_177230_c().canSustainPlant(soil, world, pos.func_177977_b(), EnumFacing.UP, this);
    }

    /** getSeed */
    protected Item func_149866_i() {
        return Items.field_151014_N;
    }

    /** getCrop */
    protected Item func_149865_P() {
        return Items.field_151015_O;
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        super.getDrops(drops, world, pos, state, fortune);
        int age = func_185527_x(state);
        Random rand = world instanceof World ? ((World) world).field_73012_v : new Random();
        if (age >= func_185526_g()) {
            for (int i = 0; i < 3 + fortune; i++) {
                if (rand.nextInt(2 * func_185526_g()) <= age) {
                    drops.add(new ItemStack(func_149866_i(), 1, 0));
                }
            }
        }
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return func_185525_y(state) ? func_149865_P() : func_149866_i();
    }

    @Override
    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        return new ItemStack(func_149866_i());
    }

    @Override
    public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient) {
        return !func_185525_y(state);
    }

    @Override
    public boolean func_180670_a(World world, Random rand, BlockPos pos, IBlockState state) {
        return true;
    }

    @Override
    public void func_176474_b(World world, Random rand, BlockPos pos, IBlockState state) {
        func_176487_g(world, pos, state);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_185528_e(meta);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return func_185527_x(state);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{field_176488_a});
    }
}
