// Stand-in for Minecraft's net.minecraft.block.BlockDispenser: a block facing one of six ways that, on its scheduled tick
// (as after a redstone pulse), dispenses one stack from its tile entity through the behaviour registered for the item.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.dispenser.BehaviorDefaultDispenseItem;
import net.minecraft.dispenser.BlockSourceImpl;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryDefaulted;
import net.minecraft.world.World;

public class BlockDispenser extends BlockContainer {
    public static final PropertyDirection field_176441_a = BlockDirectional.field_176387_N; // FACING
    /** DISPENSE_BEHAVIOR_REGISTRY: an item without its own behaviour is thrown out as an item */
    public static final RegistryDefaulted<Item, IBehaviorDispenseItem> field_149943_a = new RegistryDefaulted<>(new BehaviorDefaultDispenseItem());

    public BlockDispenser() {
        super(Material.field_151576_e);
        // There is no triggered property and no neighbour handling here, so redstone never
        // schedules the dispense tick as it does in Minecraft.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176441_a, EnumFacing.NORTH));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{field_176441_a});
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176441_a).func_176745_a();
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityDispenser();
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        if (!world.field_72995_K) {
            func_176439_d(world, pos);
        }
    }

    /** dispense: a random filled slot's stack goes through its item's behaviour; what it gives back fills the slot */
    protected void func_176439_d(World world, BlockPos pos) {
        BlockSourceImpl source = new BlockSourceImpl(world, pos);
        TileEntityDispenser dispenser = (TileEntityDispenser) source.func_150835_j();
        int slot = dispenser == null ? -1 : dispenser.func_146017_i();
        // An empty dispenser does nothing here, where Minecraft plays its failure click.
        if (slot >= 0) {
            ItemStack stack = dispenser.func_70301_a(slot);
            dispenser.func_70299_a(slot, field_149943_a.func_82594_a(stack.func_77973_b()).func_82482_a(source, stack));
        }
    }
}
