// Stand-in for the Farmers Future Delight mod's xy177.farmersfuturedelight.common.block.BlockBell: a horizontal-facing
// bell whose tile entity swings when it is rung.
package xy177.farmersfuturedelight.common.block;

import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import xy177.farmersfuturedelight.common.tile.TileEntityBell;

public class BlockBell extends BlockHorizontal implements ITileEntityProvider {
    public static final SoundEvent BELL_USE = new SoundEvent(new ResourceLocation("farmers_future_delight", "block.bell.use"));

    public BlockBell() {
        super(Material.field_151573_f);
        func_149711_c(5.0F);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_185512_D, EnumFacing.NORTH));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{field_185512_D});
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_185512_D, EnumFacing.func_176731_b(meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_185512_D).func_176736_b();
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityBell();
    }

    /** Rings the bell at pos, struck from direction: on the server its tile swings and it sounds. */
    public boolean ring(World world, BlockPos pos, EnumFacing direction) {
        TileEntity tile = world.func_175625_s(pos);
        if (world.field_72995_K || !(tile instanceof TileEntityBell)) {
            return false;
        }
        ((TileEntityBell) tile).ring(direction);
        world.func_184133_a(null, pos, BELL_USE, SoundCategory.BLOCKS, 2.0F, 1.0F);
        return true;
    }
}
