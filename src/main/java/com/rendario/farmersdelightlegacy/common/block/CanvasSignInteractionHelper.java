/*
 * Handles a right-click on a canvas sign. On the server it calls a method on the sign's tile
 * entity with the player and then sends that player a packet to open the editor at the sign's
 * position.
 */
package com.rendario.farmersdelightlegacy.common.block;

import com.rendario.farmersdelightlegacy.common.network.ModNetworkHandler;
import com.rendario.farmersdelightlegacy.common.network.PacketOpenCanvasSignEditor;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCanvasSign;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

final class CanvasSignInteractionHelper {
    private CanvasSignInteractionHelper() {
    }

    static boolean openEditor(World worldIn, BlockPos pos, EntityPlayer playerIn) {
        // The client returns at once, so only the server sends the packet.
        if (worldIn.field_72995_K) {
            return true;
        }
        TileEntity tileEntity = worldIn.func_175625_s(pos);
        // With no canvas sign tile or no server-side player, nothing happens, but true is still
        // returned.
        if (tileEntity instanceof TileEntityCanvasSign && playerIn instanceof EntityPlayerMP) {
            ((TileEntityCanvasSign)tileEntity).func_145912_a(playerIn);
            ModNetworkHandler.INSTANCE.sendTo(new PacketOpenCanvasSignEditor(pos), (EntityPlayerMP)playerIn);
        }
        return true;
    }
}
