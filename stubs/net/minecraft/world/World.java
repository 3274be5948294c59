// Stand-in for Minecraft's net.minecraft.world.World: block states, tile entities and entities kept in maps, with
// Minecraft's update order on setBlockState (break, add, tile entity, neighbour updates) and scheduled ticks.
// Light, sky access, weather and biome are plain settable fields.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.village.VillageCollection;
import net.minecraft.world.biome.Biome;

public abstract class World implements IBlockAccess {
    /** rand: seeded, so a run of the same steps repeats its rolls */
    public final Random field_73012_v = new Random(0L);
    public final boolean field_72995_K; // isRemote
    public final List<Entity> field_72996_f = new ArrayList<>(); // loadedEntityList
    public final List<EntityPlayer> field_73010_i = new ArrayList<>(); // playerEntities
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    private final VillageCollection villages = new VillageCollection();
    private long totalTime;
    /** The light level every position has (0-15). */
    public int lightLevel = 15;
    /** Whether positions see the sky. */
    public boolean skyVisible = true;
    public boolean raining;
    public Biome biome = new Biome(0.8F, 0.4F, false);

    protected World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    // ---- blocks ----

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = blocks.get(pos.func_185334_h());
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    /** isAirBlock */
    @Override
    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    /** setBlockState: flag 1 updates neighbours, 2 sends to clients */
    public boolean func_180501_a(BlockPos pos, IBlockState newState, int flags) {
        if (pos.func_177956_o() < 0 || pos.func_177956_o() >= 256) {
            return false;
        }
        pos = pos.func_185334_h();
        IBlockState old = func_180495_p(pos);
        if (old == newState) {
            return false;
        }
        Block oldBlock = old.func_177230_c();
        Block block = newState.func_177230_c();
        if (block == Blocks.field_150350_a) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, newState);
        }
        if (oldBlock != block) {
            if (!field_72995_K) {
                oldBlock.func_180663_b(this, pos, old);
            } else if (oldBlock.hasTileEntity(old)) {
                func_175713_t(pos);
            }
        } else if (oldBlock.hasTileEntity(old)) {
            TileEntity te = tileEntities.get(pos);
            if (te != null && te.shouldRefresh(this, pos, old, newState)) {
                func_175713_t(pos);
            }
        }
        // A spot changed by breakBlock or the tile-entity step returns true here and skips the
        // rest; vanilla's setBlockState returns false then.
        if (func_180495_p(pos) != newState) {
            return true;
        }
        if (!field_72995_K && oldBlock != block) {
            block.func_176213_c(this, pos, newState);
        }
        if (block.hasTileEntity(newState) && func_180495_p(pos) == newState && tileEntities.get(pos) == null) {
            func_175690_a(pos, block.createTileEntity(this, newState));
        }
        // Flag 2 and light are ignored: func_184138_a and func_175664_x are never called, unlike
        // vanilla.
        if (!field_72995_K && (flags & 1) != 0) {
            func_175685_c(pos, oldBlock, true);
            if (newState.func_177230_c().func_149740_M(newState)) {
                func_175666_e(pos, block);
            }
        }
        return true;
    }

    /** setBlockState */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return func_180501_a(pos, state, 3);
    }

    /** setBlockToAir */
    public boolean func_175698_g(BlockPos pos) {
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    /** destroyBlock */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        IBlockState state = func_180495_p(pos);
        if (state.func_177230_c() == Blocks.field_150350_a) {
            return false;
        }
        func_175718_b(2001, pos, Block.func_176210_f(state));
        if (dropBlock) {
            state.func_177230_c().func_176226_b(this, pos, state, 0);
        }
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    /** notifyNeighborsOfStateChange */
    public void func_175685_c(BlockPos pos, Block block, boolean updateObservers) {
        // updateObservers is ignored and no Forge NeighborNotifyEvent is posted, unlike the Forge
        // world.
        for (EnumFacing facing : new EnumFacing[]{EnumFacing.WEST, EnumFacing.EAST, EnumFacing.DOWN, EnumFacing.UP, EnumFacing.NORTH, EnumFacing.SOUTH}) {
            func_190524_a(pos.func_177972_a(facing), block, pos);
        }
    }

    /** neighborChanged */
    public void func_190524_a(BlockPos pos, Block block, BlockPos fromPos) {
        if (!field_72995_K) {
            func_180495_p(pos).func_189546_a(this, pos, block, fromPos);
        }
    }

    /** notifyBlockUpdate: sends the change to clients */
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
    }

    /** updateComparatorOutputLevel */
    public void func_175666_e(BlockPos pos, Block block) {
    }

    /** checkLight */
    public boolean func_175664_x(BlockPos pos) {
        // Always true, with no lighting done.
        return true;
    }

    /** isBlockLoaded */
    public boolean func_175667_e(BlockPos pos) {
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256;
    }

    /** isAreaLoaded */
    public boolean func_175697_a(BlockPos center, int radius) {
        return true;
    }

    /** mayPlace: the spot is replaceable, the block accepts it and no living entity stands in the way */
    public boolean func_190527_a(Block block, BlockPos pos, boolean skipCollisionCheck, EnumFacing sidePlacedOn, Entity placer) {
        IBlockState old = func_180495_p(pos);
        net.minecraft.util.math.AxisAlignedBB box = skipCollisionCheck ? null : block.func_176223_P().func_185890_d(this, pos);
        if (box != null) {
            // Any living entity but the placer blocks here; vanilla counts entities with
            // preventEntitySpawning and lets an anvil replace a circuits-material block.
            for (Entity entity : func_72872_a(net.minecraft.entity.EntityLivingBase.class, box.func_186670_a(pos))) {
                if (entity != placer) {
                    return false;
                }
            }
        }
        return old.func_177230_c().func_176200_f(this, pos) && block.func_176198_a(this, pos, sidePlacedOn);
    }

    /** isBlockModifiable */
    public boolean func_175660_a(EntityPlayer player, BlockPos pos) {
        return true;
    }

    /** isBlockPowered: a neighbour gives redstone power toward the position */
    public boolean func_175640_z(BlockPos pos) {
        for (EnumFacing facing : EnumFacing.values()) {
            BlockPos from = pos.func_177972_a(facing);
            IBlockState state = func_180495_p(from);
            // Only weak power counts; vanilla reads a solid neighbour's strong power instead, so
            // power carried through a block is missed.
            if (state.func_177230_c().func_180656_a(state, this, from, facing) > 0) {
                return true;
            }
        }
        return false;
    }

    /** getHeight */
    public int func_72800_K() {
        return 256;
    }

    /** rayTraceBlocks: the first block along the segment whose collision ray trace hits */
    public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
        double length = Math.sqrt(start.func_72436_e(end));
        // stopOnLiquid and returnLastUncollidableBlock are ignored, and points are sampled rather
        // than walked cell by cell as in vanilla: a 2-block segment takes 16 steps of 1/8 block,
        // so a corner it only clips can be missed.
        int steps = Math.max(1, (int) Math.ceil(length * 8));
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            BlockPos pos = new BlockPos(start.field_72450_a + (end.field_72450_a - start.field_72450_a) * t,
                    start.field_72448_b + (end.field_72448_b - start.field_72448_b) * t, start.field_72449_c + (end.field_72449_c - start.field_72449_c) * t);
            if (pos.equals(last)) {
                continue;
            }
            last = pos;
            IBlockState state = func_180495_p(pos);
            if (state.func_177230_c() != Blocks.field_150350_a && (!ignoreBlockWithoutBoundingBox || state.func_185890_d(this, pos) != null)) {
                RayTraceResult hit = state.func_177230_c().func_180636_a(state, this, pos, start, end);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    // ---- tile entities ----

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos.func_185334_h());
    }

    /** setTileEntity */
    public void func_175690_a(BlockPos pos, TileEntity te) {
        pos = pos.func_185334_h();
        if (te == null) {
            return;
        }
        TileEntity old = tileEntities.remove(pos);
        if (old != null) {
            old.func_145843_s();
        }
        // Kept even where the block has no tile entity; vanilla's chunk stores it only if the
        // block there has one.
        te.func_145834_a(this);
        te.func_174878_a(pos);
        te.func_145829_t();
        tileEntities.put(pos, te);
        te.onLoad();
    }

    /** removeTileEntity */
    public void func_175713_t(BlockPos pos) {
        TileEntity te = tileEntities.remove(pos.func_185334_h());
        if (te != null) {
            te.func_145843_s();
        }
    }

    // ---- entities ----

    /** spawnEntity: Forge's EntityJoinWorldEvent may keep any entity but a player out */
    public boolean func_72838_d(Entity entity) {
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityJoinWorldEvent(entity, this))
                && !(entity instanceof EntityPlayer)) {
            return false;
        }
        // A dead or already listed entity is skipped, yet true is returned; vanilla adds without
        // these checks.
        if (entity.func_70089_S() && !field_72996_f.contains(entity)) {
            field_72996_f.add(entity);
            if (entity instanceof EntityPlayer) {
                field_73010_i.add((EntityPlayer) entity);
            }
        }
        return true;
    }

    /** removeEntity */
    public void func_72900_e(Entity entity) {
        // Riders are not detached and the entity leaves the loaded list at once; vanilla drops it
        // on the next entity update.
        entity.func_70106_y();
        field_72996_f.remove(entity);
        field_73010_i.remove(entity);
    }

    /** getEntitiesWithinAABB */
    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        return func_175647_a(type, box, entity -> true);
    }

    /** getEntitiesWithinAABB */
    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : field_72996_f) {
            // Dead entities are dropped and spectators kept; vanilla's default filter drops
            // spectators and does not check isDead.
            if (type.isInstance(entity) && !entity.field_70128_L && entity.func_174813_aQ().func_72326_a(box) && filter.test((T) entity)) {
                found.add((T) entity);
            }
        }
        return found;
    }

    /** getEntitiesWithinAABBExcludingEntity */
    public List<Entity> func_72839_b(Entity excluded, AxisAlignedBB box) {
        List<Entity> found = func_72872_a(Entity.class, box);
        found.remove(excluded);
        return found;
    }

    /** findNearestEntityWithinAABB */
    public <T extends Entity> T func_72857_a(Class<? extends T> type, AxisAlignedBB box, T closestTo) {
        T nearest = null;
        double best = Double.MAX_VALUE;
        for (T entity : this.<T>func_72872_a(type, box)) {
            if (entity != closestTo && closestTo.func_70068_e(entity) < best) {
                best = closestTo.func_70068_e(entity);
                nearest = entity;
            }
        }
        return nearest;
    }

    /** setEntityState: sends an entity status byte to clients */
    public void func_72960_a(Entity entity, byte state) {
    }

    /** Moves every entity one tick, removing the dead. */
    public void updateEntities() {
        for (Entity entity : new ArrayList<>(field_72996_f)) {
            if (!entity.field_70128_L) {
                entity.func_70071_h_();
            }
            if (entity.field_70128_L) {
                field_72996_f.remove(entity);
                field_73010_i.remove(entity);
            }
        }
    }

    // ---- time and ticks ----

    /** scheduleUpdate */
    public void func_175684_a(BlockPos pos, Block block, int delay) {
        // Duplicates for one spot and block all run; vanilla skips a tick already pending for that
        // pair.
        scheduledTicks.add(new ScheduledTick(pos.func_185334_h(), block, totalTime + delay));
    }

    /** tick: advances time by one tick and runs the scheduled updates that are due */
    public void func_72835_b() {
        totalTime++;
        List<ScheduledTick> due = new ArrayList<>();
        for (Iterator<ScheduledTick> it = scheduledTicks.iterator(); it.hasNext(); ) {
            ScheduledTick tick = it.next();
            if (tick.time <= totalTime) {
                due.add(tick);
                it.remove();
            }
        }
        // Run in the order scheduled; vanilla sorts them by time, then priority.
        for (ScheduledTick tick : due) {
            IBlockState state = func_180495_p(tick.pos);
            if (state.func_177230_c() == tick.block) {
                tick.block.func_180650_b(this, tick.pos, state, field_73012_v);
            }
        }
        for (TileEntity te : new ArrayList<>(tileEntities.values())) {
            if (te instanceof net.minecraft.util.ITickable && !te.func_145837_r()) {
                ((net.minecraft.util.ITickable) te).func_73660_a();
            }
        }
        updateEntities();
    }

    /** getTotalWorldTime */
    public long func_82737_E() {
        return totalTime;
    }

    /** getGameRules */
    public GameRules func_82736_K() {
        return gameRules;
    }

    /** getVillageCollection */
    public VillageCollection func_175714_ae() {
        return villages;
    }

    /** getMinecraftServer */
    public MinecraftServer func_73046_m() {
        return MinecraftServer.INSTANCE;
    }

    // ---- light, weather, biome ----

    /** getLightFromNeighbors */
    public int func_175671_l(BlockPos pos) {
        return lightLevel;
    }

    /** getLight */
    public int func_175699_k(BlockPos pos) {
        return lightLevel;
    }

    /** canSeeSky */
    public boolean func_175678_i(BlockPos pos) {
        return skyVisible;
    }

    /** isRainingAt */
    public boolean func_175727_C(BlockPos pos) {
        // Biome, snow and precipitation height go unchecked, unlike vanilla.
        return raining && skyVisible;
    }

    @Override
    public Biome func_180494_b(BlockPos pos) {
        return biome;
    }

    // ---- sounds, particles and events: nothing is played or drawn ----

    /** playSound */
    public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }

    /** playSound */
    public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        func_184133_a(player, new BlockPos(x, y, z), sound, category, volume, pitch);
    }

    /** playSound */
    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
        func_184133_a(null, new BlockPos(x, y, z), sound, category, volume, pitch);
    }

    /** spawnParticle */
    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
    }

    /** playEvent */
    public void func_175718_b(int type, BlockPos pos, int data) {
    }

    private static final class ScheduledTick {
        final BlockPos pos;
        final Block block;
        final long time;

        ScheduledTick(BlockPos pos, Block block, long time) {
            this.pos = pos;
            this.block = block;
            this.time = time;
        }
    }
}
