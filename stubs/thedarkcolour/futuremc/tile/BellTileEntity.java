// Stand-in for the Future MC mod's thedarkcolour.futuremc.tile.BellTileEntity: a bell's swing, which lasts 50 ticks
// from the last strike.
package thedarkcolour.futuremc.tile;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;

public class BellTileEntity extends TileEntity implements ITickable {
    public boolean isRinging;
    public int ringingTicks;
    public EnumFacing ringDirection;

    /** Starts (or restarts) the swing, struck from the given side; the caller plays the sound. */
    public void ring(EnumFacing direction) {
        ringDirection = direction;
        ringingTicks = 0;
        isRinging = true;
    }

    @Override
    public void func_73660_a() {
        if (isRinging && ++ringingTicks >= 50) {
            isRinging = false;
            ringingTicks = 0;
        }
    }
}
