/*
 * Stores a feast block's remaining servings and keeps the block state's servings property matching
 * it on load and whenever server data arrives. A negative value means unset:
 * initializeFromBlockDefault fills it once, and syncBlockStateFromTile treats it as the block's
 * maximum. Servings are saved as an NBT int, and the update tag is the full save data. Client
 * packets therefore run the same read, followed by a state sync.
 */
package com.rendario.farmersdelightlegacy.common.tile;

import com.rendario.farmersdelightlegacy.common.block.BlockFeast;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntityFeast extends TileEntity {
    /**
     * -1 is the unset marker, and any negative value is treated as unset.
     */
    private int servings = -1;

    public int getServings() {
        return servings;
    }

    /**
     * Does no clamping; an out-of-range value is corrected only by the next
     * syncBlockStateFromTile.
     */
    public void setServings(int servings) {
        this.servings = servings;
        this.func_70296_d();
    }

    /**
     * Has no effect once servings is set, so it only seeds unset tiles.
     */
    public void initializeFromBlockDefault(int defaultServings) {
        if (servings < 0) {
            servings = defaultServings;
            this.func_70296_d();
        }
    }

    public void onLoad() {
        super.onLoad();
        syncBlockStateFromTile();
    }

    /**
     * Does nothing without a world or position, or when the block is not a BlockFeast. Unset
     * servings become getMaxServings, and clampServings then bounds the value. The property is
     * rewritten with flags 3 only if it differs; lighting is then rechecked and a block update is
     * sent.
     */
    private void syncBlockStateFromTile() {
        if (field_145850_b == null || field_174879_c == null) {
            return;
        }

        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        if (!(state.func_177230_c() instanceof BlockFeast)) {
            return;
        }

        BlockFeast feast = (BlockFeast)state.func_177230_c();
        int clampedServings = feast.clampServings(servings < 0 ? feast.getMaxServings() : servings);
        if (servings != clampedServings) {
            servings = clampedServings;
            this.func_70296_d();
        }

        IBlockState updatedState = state.func_177226_a(feast.getServingsProperty(), clampedServings);
        if (state != updatedState) {
            field_145850_b.func_180501_a(field_174879_c, updatedState, 3);
            state = updatedState;
        }

        field_145850_b.func_175664_x(field_174879_c);
        field_145850_b.func_184138_a(field_174879_c, state, state, 3);
    }

    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74768_a("Servings", servings);
        return compound;
    }

    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // Tag type 3 is an int. A missing entry loads as -1 so the sync step supplies the default.
        servings = compound.func_150297_b("Servings", 3) ? compound.func_74762_e("Servings") : -1;
    }

    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(field_174879_c, 0, func_189517_E_());
    }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        this.func_145839_a(pkt.func_148857_g());
        syncBlockStateFromTile();
    }

    public void handleUpdateTag(NBTTagCompound tag) {
        this.func_145839_a(tag);
        syncBlockStateFromTile();
    }

    /**
     * Also rechecks lighting at the position before sending an unchanged-state block update.
     */
    public void func_70296_d() {
        super.func_70296_d();
        if (field_145850_b != null) {
            field_145850_b.func_175664_x(field_174879_c);
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            field_145850_b.func_184138_a(field_174879_c, state, state, 3);
        }
    }

    /**
     * Keeps this tile when only the servings property changes, as happens when
     * syncBlockStateFromTile rewrites the state.
     */
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        return oldState.func_177230_c() != newState.func_177230_c();
    }
}
