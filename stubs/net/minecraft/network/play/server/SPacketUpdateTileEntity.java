// Stand-in for Minecraft's net.minecraft.network.play.server.SPacketUpdateTileEntity: a tile entity's data for clients.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity {
    private final NBTTagCompound nbt;

    /**
     * The position and type are dropped, while Minecraft's packet keeps and sends both.
     */
    public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound compound) {
        this.nbt = compound;
    }

    /** getNbtCompound */
    public NBTTagCompound func_148857_g() {
        return nbt;
    }
}
