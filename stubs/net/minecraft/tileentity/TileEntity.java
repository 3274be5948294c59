// Stand-in for Minecraft's net.minecraft.tileentity.TileEntity with Forge's additions: data kept at a block, saved
// to NBT under its registered id.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

public abstract class TileEntity {
    private static final Map<ResourceLocation, Class<? extends TileEntity>> REGISTRY = new HashMap<>();
    private static final Map<Class<? extends TileEntity>, ResourceLocation> NAMES = new HashMap<>();

    protected World field_145850_b; // world
    protected BlockPos field_174879_c = BlockPos.field_177992_a; // pos
    protected boolean field_145846_f; // tileEntityInvalid
    protected Block field_145854_h; // blockType

    /** register */
    public static void func_190560_a(String id, Class<? extends TileEntity> type) {
        ResourceLocation name = new ResourceLocation(id);
        REGISTRY.put(name, type);
        NAMES.put(type, name);
    }

    /** getKey */
    public static ResourceLocation func_190559_a(Class<? extends TileEntity> type) {
        return NAMES.get(type);
    }

    /** setWorld */
    public void func_145834_a(World world) {
        field_145850_b = world;
    }

    /** getPos */
    public BlockPos func_174877_v() {
        return field_174879_c;
    }

    /** setPos */
    public void func_174878_a(BlockPos pos) {
        field_174879_c = pos.func_185334_h();
    }

    /** getBlockType */
    public Block func_145838_q() {
        if (field_145854_h == null && field_145850_b != null) {
            field_145854_h = field_145850_b.func_180495_p(field_174879_c).func_177230_c();
        }
        return field_145854_h;
    }

    /** readFromNBT */
    public void func_145839_a(NBTTagCompound compound) {
        // Unlike Forge, ForgeData and attached capabilities are neither read here nor written by
        // writeToNBT.
        field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    }

    /** writeToNBT */
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        ResourceLocation id = NAMES.get(getClass());
        if (id == null) {
            throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        }
        compound.func_74778_a("id", id.toString());
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        return compound;
    }

    /** markDirty */
    public void func_70296_d() {
    }

    /** isInvalid */
    public boolean func_145837_r() {
        return field_145846_f;
    }

    /** invalidate */
    public void func_145843_s() {
        field_145846_f = true;
    }

    /** validate */
    public void func_145829_t() {
        field_145846_f = false;
    }

    /** getUpdateTag */
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    /** getUpdatePacket */
    public SPacketUpdateTileEntity func_189518_D_() {
        return null;
    }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
    }

    public void handleUpdateTag(NBTTagCompound tag) {
        func_145839_a(tag);
    }

    public void onLoad() {
    }

    /** Whether the block-breaking overlay is drawn over this tile entity's own renderer. */
    public boolean canRenderBreaking() {
        // This is always false here, while Forge answers true for chests, ender chests, signs and
        // skulls.
        return false;
    }

    /** As Forge: the game's own tile entities stay while their block does; any other is replaced on any state change. */
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        return getClass().getName().startsWith("net.minecraft.") ? oldState.func_177230_c() != newState.func_177230_c() : oldState != newState;
    }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        // This is always false, and getCapability always gives null, while Forge's base class
        // answers for capabilities attached through AttachCapabilitiesEvent.
        return false;
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return null;
    }
}
