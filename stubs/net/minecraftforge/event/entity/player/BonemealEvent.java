// Stand-in for Forge's net.minecraftforge.event.entity.player.BonemealEvent: bone meal used on a block.
package net.minecraftforge.event.entity.player;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
@Event.HasResult
public class BonemealEvent extends PlayerEvent {
    private final World world;
    private final BlockPos pos;
    private final IBlockState block;

    /**
     * Hand and stack are ignored here; Forge's event keeps them for getHand and getStack.
     */
    public BonemealEvent(EntityPlayer player, World world, BlockPos pos, IBlockState block, EnumHand hand, ItemStack stack) {
        super(player);
        this.world = world;
        this.pos = pos;
        this.block = block;
    }

    public World getWorld() {
        return world;
    }

    public BlockPos getPos() {
        return pos;
    }

    public IBlockState getBlock() {
        return block;
    }
}
