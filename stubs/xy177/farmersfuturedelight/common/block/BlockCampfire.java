// Stand-in for the Farmers Future Delight mod's xy177.farmersfuturedelight.common.block.BlockCampfire: a campfire that
// is lit or not; a waterlogged one stays out.
package xy177.farmersfuturedelight.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import xy177.farmersfuturedelight.api.WaterloggedBlockApi;

public class BlockCampfire extends Block {
    public static final PropertyBool LIT = PropertyBool.func_177716_a("lit");

    public BlockCampfire() {
        super(Material.field_151575_d);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(LIT, true));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{LIT});
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(LIT, meta == 1);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(LIT) ? 1 : 0;
    }

    public static boolean isLit(IBlockState state, World world, BlockPos pos) {
        return state.func_177230_c() instanceof BlockCampfire && state.func_177229_b(LIT) && !WaterloggedBlockApi.isWaterlogged(world, pos);
    }
}
