// Stand-in for the Farmers Future Delight mod's xy177.farmersfuturedelight.api.IWaterloggableBlock: a block that
// decides itself which of its states count as waterlogged.
package xy177.farmersfuturedelight.api;

import net.minecraft.block.state.IBlockState;

public interface IWaterloggableBlock {
    boolean isWaterloggedState(IBlockState state);

    /** The state with waterlogged set as asked, or null when this state cannot be changed so. */
    IBlockState setWaterloggedState(IBlockState state, boolean waterlogged);
}
