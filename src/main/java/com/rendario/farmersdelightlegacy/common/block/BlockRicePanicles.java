/*
 * Rice panicles, the upper half of the rice plant: a crop aging 0 to 3 that can only stay on top
 * of the rice stalk block and needs light. Harvesting a mature panicle by hand drops one item
 * chosen by the tool, rice with a knife and a rice panicle otherwise. The drop list yields one
 * rice panicle only when mature, and bonemeal growth is a third of the parent crop's.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.common.item.ItemKnife;
import com.rendario.farmersdelightlegacy.common.registry.ModBlocks;
import com.rendario.farmersdelightlegacy.common.registry.ModItems;

import javax.annotation.Nullable;

import net.minecraft.block.BlockCrops;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockRicePanicles extends BlockCrops {
    public static final PropertyInteger AGE = PropertyInteger.func_177719_a("age", 0, 3);
    private static final AxisAlignedBB[] SHAPE_BY_AGE = new AxisAlignedBB[]{
            new AxisAlignedBB(0.1875D, 0.0D, 0.1875D, 0.8125D, 0.5D, 0.8125D),
            new AxisAlignedBB(0.1875D, 0.0D, 0.1875D, 0.8125D, 0.625D, 0.8125D),
            new AxisAlignedBB(0.125D, 0.0D, 0.125D, 0.875D, 0.75D, 0.875D),
            new AxisAlignedBB(0.0625D, 0.0D, 0.0625D, 0.9375D, 1.0D, 0.9375D)
    };

    public BlockRicePanicles() {
        this.func_149675_a(true);
        this.func_149711_c(0.0F);
        this.func_149672_a(SoundType.field_185850_c);
        // New panicles start at age 0; the stalk passes a higher age when bonemeal overflows.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(this.func_185524_e(), 0));
    }

    protected PropertyInteger func_185524_e() {
        return AGE;
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{AGE});
    }

    public int func_176201_c(IBlockState state) {
        // Metadata is the age alone, clamped to 0..3.
        return Math.max(0, Math.min(3, this.func_185527_x(state)));
    }

    public IBlockState func_176203_a(int meta) {
        // Only the two low bits are read, so any meta maps to a valid age.
        return this.func_185528_e(meta & 3);
    }

    /**
     * Full age is 3, matching the AGE property range and the four boxes.
     */
    public int func_185526_g() {
        return 3;
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return SHAPE_BY_AGE[Math.max(0, Math.min(this.func_185526_g(), this.func_185527_x(state)))];
    }

    protected Item func_149866_i() {
        return ModItems.ITEMS.get("rice");
    }

    protected Item func_149865_P() {
        return ModItems.ITEMS.get("rice_panicle");
    }

    // Mature panicles drop a single item chosen by the tool; nothing drops otherwise or in creative mode.
    public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
        // Statistics and exhaustion apply on every harvest, including client side, creative mode
        // and immature panicles.
        player.func_71029_a(StatList.func_188055_a(this));
        player.func_71020_j(0.005F);
        // Items spawn only on the server, outside creative mode and at full age; immature panicles
        // drop nothing by this path.
        if (!worldIn.field_72995_K && !player.field_71075_bZ.field_75098_d && this.func_185525_y(state)) {
            Item droppedItem = this.getMatureDropItem(stack);
            if (droppedItem != null) {
                this.func_180635_a(worldIn, pos, new ItemStack(droppedItem));
            }
        } else {
            return;
        }
    }

    /**
     * Separate from the harvest path above: mature panicles list exactly one rice panicle,
     * immature ones an empty list.
     */
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        if (!this.func_185525_y(state)) {
            return;
        }

        Item panicleItem = ModItems.ITEMS.get("rice_panicle");
        if (panicleItem != null) {
            drops.add(new ItemStack(panicleItem));
        }
    }

    protected int func_185529_b(World worldIn) {
        // Integer division shrinks the parent's bonemeal step; a parent value of 5 gives 1, and
        // anything below 3 gives 0.
        return super.func_185529_b(worldIn) / 3;
    }

    protected boolean func_185514_i(IBlockState state) {
        // The rice stalk is the only accepted block below.
        return state.func_177230_c() == ModBlocks.RICE;
    }

    public boolean func_180671_f(World worldIn, BlockPos pos, IBlockState state) {
        // Light of at least 8 or an open view of the sky is enough, and the block below must be
        // the rice stalk.
        boolean goodLight = worldIn.func_175671_l(pos) >= 8 || worldIn.func_175678_i(pos);
        return goodLight && this.func_185514_i(worldIn.func_180495_p(pos.func_177977_b()));
    }

    private Item getMatureDropItem(ItemStack toolStack) {
        // A knife yields rice; any other tool, or an empty hand, yields a rice panicle.
        if (this.isKnifeTool(toolStack)) {
            return ModItems.ITEMS.get("rice");
        }
        return ModItems.ITEMS.get("rice_panicle");
    }

    private boolean isKnifeTool(ItemStack toolStack) {
        if (toolStack.func_190926_b()) {
            return false;
        }
        return ItemKnife.isKnife(toolStack);
    }
}
