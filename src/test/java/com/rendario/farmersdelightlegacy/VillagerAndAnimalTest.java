/*
 * Checks the mod's villager and animal behaviour in the shared Launcher world: which AI tasks
 * villagers get and at what priority, farming, picking up and sharing food, breeding in a village,
 * and how the mod's foods tempt, breed, tame and heal animals. Each test moves to a fresh area
 * 1000 blocks further along x, and spawn() places entities relative to it, so entities left by one
 * test stay far from the next. Villager tests wait a fixed number of ticks or loop until a result
 * appears. Animal feeding goes through interact(), which posts a Forge entity-interact event and
 * then reads whether a handler cancelled it and with what result.
 */
package com.rendario.farmersdelightlegacy;

import com.rendario.farmersdelightlegacy.common.Configuration;
import com.rendario.farmersdelightlegacy.common.entity.VillagerFarmTask;
import com.rendario.farmersdelightlegacy.common.entity.VillagerFood;
import com.rendario.farmersdelightlegacy.common.entity.VillagerMateTask;
import com.rendario.farmersdelightlegacy.common.entity.VillagerShareTask;
import com.rendario.farmersdelightlegacy.common.registry.ModBlocks;

import java.util.List;
import java.util.stream.Collectors;

import host.Launcher;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockFarmland;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAIHarvestFarmland;
import net.minecraft.entity.ai.EntityAITempt;
import net.minecraft.entity.ai.EntityAIVillagerInteract;
import net.minecraft.entity.ai.EntityAIVillagerMate;
import net.minecraft.entity.ai.EntityAIWatchClosest2;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.entity.passive.EntityParrot;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntityRabbit;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.village.Village;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Villagers farming, sharing and mating on the mod's food, and animals tempted and fed with it, in the stand-in world. */
public class VillagerAndAnimalTest {
    @ClassRule
    public static TemporaryFolder game = new TemporaryFolder();
    private static WorldServer world;
    private static EntityPlayerMP player;
    /** Each test works in its own area, far from the others' entities. */
    private static int area;

    @BeforeClass
    public static void start() throws Exception {
        Launcher.start(game.getRoot());
        world = Launcher.world;
        player = Launcher.player;
    }

    @Before
    public void reset() {
        // Turned back on every time because the harvest test switches it off.
        world.func_82736_K().func_82764_b("mobGriefing", "true");
        player.field_71075_bZ.field_75098_d = false;
        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        // The area moves to x = 1000, 2000 and so on, one step per test.
        area += 1000;
        player.func_70107_b(area + 0.5, 64, 0.5);
    }

    private static Item item(String path) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("farmersdelight", path));
    }

    /**
     * The spawn must succeed, otherwise the test stops here rather than ticking a world that lacks
     * the entity.
     */
    private static <T extends Entity> T spawn(T entity, double x, double z) {
        entity.func_70107_b(area + x, 64, z);
        assertTrue(world.func_72838_d(entity));
        return entity;
    }

    private static EntityVillager villager(int profession, double x, double z, ItemStack... food) {
        EntityVillager villager = spawn(new EntityVillager(world, profession), x, z);
        for (ItemStack stack : food) {
            // The food goes into the villager's own inventory.
            villager.func_175551_co().func_174894_a(stack);
        }
        return villager;
    }

    private static void tick(int times) {
        for (int i = 0; i < times; i++) {
            world.func_72835_b();
        }
    }

    private static List<Class<?>> taskTypes(EntityLiving entity) {
        // One class per task entry, in the order the task list holds them, with duplicates kept.
        return entity.field_70714_bg.field_75782_a.stream().map(entry -> entry.field_75733_a.getClass()).collect(Collectors.toList());
    }

    private static int priorityOf(EntityLiving entity, Class<? extends EntityAIBase> type) {
        // Finds the first entry whose class is exactly type, so a subclass does not match, and
        // returns its priority; get() throws if there is none.
        return entity.field_70714_bg.field_75782_a.stream().filter(entry -> entry.field_75733_a.getClass() == type).findFirst().get().field_75731_b;
    }

    private static List<EntityAITempt> tempts(EntityLiving entity) {
        // Tempt tasks come back in list order, so index 0 is the first one in the list.
        return entity.field_70714_bg.field_75782_a.stream().map(entry -> entry.field_75733_a).filter(task -> task instanceof EntityAITempt)
                .map(task -> (EntityAITempt) task).collect(Collectors.toList());
    }

    private static PlayerInteractEvent.EntityInteract interact(Entity target) {
        // The event is posted straight onto Forge's bus; the mod's handlers may cancel it and set
        // a cancellation result, which the caller then reads.
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(player, EnumHand.MAIN_HAND, target);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    @Test
    public void joiningAndGrowingVillagersGetTheModsTasksAtTheVanillaPriorities() {
        // Profession 0 ends up with the mod's farm, mate and share tasks and none of vanilla's
        // harvesting, mating or interaction tasks.
        EntityVillager farmer = villager(0, 0, 0);
        List<Class<?>> types = taskTypes(farmer);
        assertFalse(types.contains(EntityAIHarvestFarmland.class) || types.contains(EntityAIVillagerMate.class) || types.contains(EntityAIVillagerInteract.class));
        // Matching is by exact class: the plain watcher of players, a superclass of the interaction task, stays.
        assertTrue(types.contains(EntityAIWatchClosest2.class));
        assertEquals(6, priorityOf(farmer, VillagerFarmTask.class));
        assertEquals(6, priorityOf(farmer, VillagerMateTask.class));
        assertEquals(9, priorityOf(farmer, VillagerShareTask.class));
        // Profession 1 gets no farm task.
        assertFalse(taskTypes(villager(1, 0, 20)).contains(VillagerFarmTask.class));

        // A farmer growing up gets vanilla's harvesting task again; the 20-tick re-check swaps it.
        EntityVillager child = new EntityVillager(world, 0);
        // At growing age −5 the child grows up within a few ticks.
        child.func_70873_a(-5);
        spawn(child, 20, 0);
        // 25 ticks cover the 5 it takes to grow up plus one 20-tick re-check.
        tick(25);
        assertFalse(taskTypes(child).contains(EntityAIHarvestFarmland.class));
        // After the swap, two VillagerFarmTask entries are in the list.
        assertEquals(2, taskTypes(child).stream().filter(type -> type == VillagerFarmTask.class).count());
    }

    @Test
    public void farmerHarvestsGrownCropsOnlyWithMobGriefingAndPicksUpTheFood() {
        BlockPos soil = new BlockPos(area + 4, 63, 3);
        // Farmland at moisture 7 with fully grown cabbages (age 7) on top.
        world.func_175656_a(soil, Blocks.field_150458_ak.func_176223_P().func_177226_a(BlockFarmland.field_176531_a, 7));
        world.func_175656_a(soil.func_177984_a(), ((BlockCrops) ModBlocks.CABBAGES).func_185528_e(7));
        EntityVillager farmer = villager(0, 0.5, 0.5);
        // Turned off after the farmer spawns; for 100 ticks the crop stays.
        world.func_82736_K().func_82764_b("mobGriefing", "false");
        tick(100);
        assertSame(ModBlocks.CABBAGES, world.func_180495_p(soil.func_177984_a()).func_177230_c());
        world.func_82736_K().func_82764_b("mobGriefing", "true");
        // With griefing back on, 600 ticks give the farmer time to walk over, harvest and collect.
        tick(600);
        // Harvested (and maybe replanted with a picked-up seed).
        assertFalse(world.func_180495_p(soil.func_177984_a()) == ((BlockCrops) ModBlocks.CABBAGES).func_185528_e(7));
        // At least one food point in its inventory shows that it picked up produce.
        assertTrue(VillagerFood.inventoryPoints(farmer) >= 1);
    }

    @Test
    public void farmerPlantsASeedFromItsInventoryOnEmptyFarmland() {
        BlockPos soil = new BlockPos(area - 3, 63, 2);
        world.func_175656_a(soil, Blocks.field_150458_ak.func_176223_P());
        EntityVillager farmer = villager(0, 0.5, 0.5, new ItemStack(item("cabbage_seeds"), 4));
        tick(200);
        assertSame(ModBlocks.CABBAGES, world.func_180495_p(soil.func_177984_a()).func_177230_c());
        // Four seeds went in; after one is planted, 3 remain in slot 0.
        assertEquals(3, farmer.func_175551_co().func_70301_a(0).func_190916_E());
    }

    @Test
    public void villagerPicksUpOnlyTheModsFoodWhileItsAIRuns() {
        EntityVillager villager = villager(1, 0.5, 0.5);
        // With this flag set, 3 ticks pass with food at its feet and nothing is picked up; once
        // cleared, a single tick picks up the cabbages.
        villager.func_94061_f(true);
        EntityItem cabbage = spawn(new EntityItem(world, 0, 0, 0, new ItemStack(item("cabbage"), 5)), 1.2, 0.5);
        EntityItem bread = spawn(new EntityItem(world, 0, 0, 0, new ItemStack(Items.field_151025_P, 2)), 1.2, 0.5);
        tick(3);
        assertTrue(villager.func_175551_co().func_191420_l());
        villager.func_94061_f(false);
        tick(1);
        assertTrue(cabbage.field_70128_L);
        assertFalse(bread.field_70128_L);
        // The five cabbages count as 5 points, and the bread lies untouched.
        assertEquals(5, VillagerFood.inventoryPoints(villager));
    }

    @Test
    public void wellFedVillagerThrowsHalfAStackToAHungryNeighbour() {
        // A floor under both villagers from x 8 to 15 and z −2 to 2, so the thrown item has a
        // surface to land on.
        for (int x = 8; x < 16; x++) for (int z = -2; z < 3; z++) world.func_175656_a(new BlockPos(area + x, 63, z), Blocks.field_150348_b.func_176223_P());
        // With 7 bread, half rounded down is 3.
        EntityVillager giver = villager(1, 10.5, 0.5, new ItemStack(Items.field_151025_P, 7));
        EntityVillager hungry = villager(1, 12.5, 0.5);
        EntityItem gift = null;
        // Waits up to 5000 ticks for the first item to appear within 4 blocks of the giver.
        for (int i = 0; i < 5000 && gift == null; i++) {
            tick(1);
            gift = world.func_72872_a(EntityItem.class, giver.func_174813_aQ().func_72314_b(4, 4, 4)).stream().findFirst().orElse(null);
        }
        assertNotNull(gift);
        // 3 thrown and 4 kept.
        assertEquals(3, gift.func_92059_d().func_190916_E());
        assertEquals(4, giver.func_175551_co().func_70301_a(0).func_190916_E());
        // Thrown toward the neighbour it looks at.
        assertTrue(gift.field_70159_w > 0.2);
        // Right after the throw the neighbour holds nothing yet.
        assertEquals(0, VillagerFood.inventoryPoints(hungry));
        // It lands within the neighbour's reach for picking up.
        tick(20);
        assertTrue(hungry.func_174813_aQ().func_72314_b(1.0, 0.0, 1.0).func_72326_a(gift.func_174813_aQ()));
    }

    @Test
    public void villagersOfAVillageWithRoomSpendTheModsFoodOnAChild() {
        // A village registered by hand so that the room check has something to read; it is removed
        // at the end so that no other test sees it.
        Village village = new Village();
        village.center = new BlockPos(area, 64, 0);
        village.doors = 20;
        village.villagers = 7;
        world.func_175714_ae().villages.add(village);
        EntityVillager first = villager(1, 0.5, 0.5, new ItemStack(item("rice"), 6));
        // 6 rice each make 24 points together.
        EntityVillager second = villager(2, 3.5, 0.5, new ItemStack(item("rice"), 6));
        // 20 doors leave room for at most 6 villagers.
        tick(3000);
        // With 7 villagers, no rice is spent in 3000 ticks.
        assertEquals(24, VillagerFood.inventoryPoints(first) + VillagerFood.inventoryPoints(second));
        // At 6 there is room for a child; the loop waits up to 40000 ticks for one within 16
        // blocks horizontally.
        village.villagers = 6;
        List<EntityVillager> children = null;
        for (int i = 0; i < 40000 && (children == null || children.isEmpty()); i++) {
            tick(1);
            children = world.func_72872_a(EntityVillager.class, first.func_174813_aQ().func_72314_b(16, 4, 16)).stream()
                    .filter(EntityVillager::func_70631_g_).collect(Collectors.toList());
        }
        assertEquals(1, children.size());
        // Breeding used up all 24 points.
        assertEquals(0, VillagerFood.inventoryPoints(first) + VillagerFood.inventoryPoints(second));
        // The first parent's growing age is 6000, give or take 1.
        assertEquals(6000, first.func_70874_b(), 1);
        // The child gets the mod's mate task as well.
        assertTrue(taskTypes(children.get(0)).contains(VillagerMateTask.class));
        world.func_175714_ae().villages.remove(village);
    }

    @Test
    public void modCropsJoinTheVanillaTemptationsAndLureTheAnimals() {
        // Rice is in the parrot's food set.
        assertTrue(EntityParrot.field_192016_bJ.contains(item("rice")));
        // Four animals stand 7.5 blocks from the player, one on each side.
        EntityChicken chicken = spawn(new EntityChicken(world), 7.5, 0.5);
        EntityPig pig = spawn(new EntityPig(world), -7.5, 0.5);
        EntityRabbit rabbit = spawn(new EntityRabbit(world), 0.5, 7.5);
        EntityOcelot ocelot = spawn(new EntityOcelot(world), 0.5, -7.5);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item("tomato_seeds")));
        tick(40);
        // A squared distance below 9 means within 3 blocks: tomato seeds draw the chicken in,
        // while the pig stays more than √40 ≈ 6.3 blocks away.
        assertTrue(chicken.func_70068_e(player) < 9);
        assertTrue(pig.func_70068_e(player) > 40);
        // Tomato draws the pig in.
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item("tomato")));
        tick(40);
        assertTrue(pig.func_70068_e(player) < 9);
        // Only the carrot temptation of a rabbit, and the fish one of an ocelot, get the extra foods.
        List<EntityAITempt> rabbitTempts = tempts(rabbit);
        assertTrue(rabbitTempts.get(0).field_151484_k.contains(item("cabbage")));
        assertFalse(rabbitTempts.get(1).field_151484_k.contains(item("cabbage")));
        assertTrue(tempts(ocelot).get(0).field_151484_k.contains(item("salmon_slice")));
    }

    @Test
    public void horseFeedTemptsConfiguredWalkersOnce() {
        // The config array is saved here and restored in finally, so the change cannot leak into
        // other tests.
        String[] tempted = Configuration.horseFeedTempted;
        Configuration.horseFeedTempted = new String[]{"minecraft:horse", "minecraft:parrot"};
        try {
            EntityHorse horse = spawn(new EntityHorse(world), 8.5, 0.5);
            // Posting the join event a second time still leaves one tempt task, so the task is not
            // added twice.
            MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(horse, world));
            assertEquals(1, tempts(horse).size());
            assertTrue(tempts(horse).get(0).field_151484_k.contains(item("horse_feed")));
            // A flier cannot be tempted, and a wolf is not listed.
            assertTrue(tempts(spawn(new EntityParrot(world), 0.5, 8.5)).isEmpty());
            assertTrue(tempts(spawn(new EntityWolf(world), 0.5, -8.5)).isEmpty());
            player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item("horse_feed")));
            tick(40);
            assertTrue(horse.func_70068_e(player) < 9);
        } finally {
            Configuration.horseFeedTempted = tempted;
        }
    }

    @Test
    public void cabbageBreedsRabbitsAndGrowsTheirKits() {
        ItemStack cabbages = new ItemStack(item("cabbage"), 10);
        // The hand holds this same stack, so its count shows how many cabbages were used.
        player.func_184611_a(EnumHand.MAIN_HAND, cabbages);
        EntityRabbit adult = spawn(new EntityRabbit(world), 2, 0);
        PlayerInteractEvent.EntityInteract event = interact(adult);
        assertTrue(event.isCanceled());
        assertEquals(EnumActionResult.SUCCESS, event.getCancellationResult());
        // The first cabbage puts the adult in love.
        assertTrue(adult.func_70880_s());
        // Already in love: the click is taken but nothing happens.
        event = interact(adult);
        assertTrue(event.isCanceled());
        assertEquals(EnumActionResult.PASS, event.getCancellationResult());
        // Only one cabbage went: 10 − 1 = 9.
        assertEquals(9, cabbages.func_190916_E());

        EntityRabbit kit = new EntityRabbit(world);
        // A kit at growing age −24000.
        kit.func_70873_a(-24000);
        spawn(kit, -2, 0);
        interact(kit);
        // One cabbage moves the kit's age by 2400, a tenth of 24000, to −21600, and the stack
        // drops to 8.
        assertEquals(-21600, kit.func_70874_b());
        assertEquals(8, cabbages.func_190916_E());
        // In creative, feeding the kit again uses no cabbage.
        player.field_71075_bZ.field_75098_d = true;
        interact(kit);
        assertEquals(8, cabbages.func_190916_E());

        EntityRabbit leashed = spawn(new EntityRabbit(world), 0, 2);
        // A leashed rabbit is not handled, and the event stays uncancelled.
        leashed.func_110162_b(player, true);
        assertFalse(interact(leashed).isCanceled());
    }

    /**
     * While registered, it cancels every tame event, so feeding can be counted without taming
     * taking effect.
     */
    public static class Veto {
        @SubscribeEvent
        public void onTame(AnimalTameEvent event) {
            event.setCanceled(true);
        }
    }

    @Test
    public void fishSlicesTameATemptedOcelotWithinReach() {
        ItemStack slices = new ItemStack(item("cod_slice"), 64);
        player.func_184611_a(EnumHand.MAIN_HAND, slices);
        EntityOcelot far = spawn(new EntityOcelot(world), 0.5, 5.5);
        // The far ocelot stands 5 blocks from the player and the near one 2 blocks away.
        EntityOcelot ocelot = spawn(new EntityOcelot(world), 0.5, -1.5);
        // Not tempted yet: no slice is used.
        assertEquals(EnumActionResult.PASS, interact(ocelot).getCancellationResult());
        tick(1);
        // After one tick the near ocelot takes slices, while the far one, out of reach, is still
        // refused.
        assertEquals(EnumActionResult.PASS, interact(far).getCancellationResult());
        Veto veto = new Veto();
        MinecraftForge.EVENT_BUS.register(veto);
        // Twenty feedings with taming vetoed use a slice each: 64 − 20 = 44, and the ocelot stays
        // untamed.
        for (int i = 0; i < 20; i++) {
            assertEquals(EnumActionResult.SUCCESS, interact(ocelot).getCancellationResult());
        }
        MinecraftForge.EVENT_BUS.unregister(veto);
        assertFalse(ocelot.func_70909_n());
        assertEquals(44, slices.func_190916_E());
        // With the veto gone, up to 40 more feedings until one tames it.
        for (int i = 0; i < 40 && !ocelot.func_70909_n(); i++) {
            interact(ocelot);
        }
        assertTrue(ocelot.func_70909_n());
        assertSame(player, ocelot.func_70902_q());
        // The value read here after taming lies between 1 and 3.
        assertTrue(ocelot.func_70913_u() >= 1 && ocelot.func_70913_u() <= 3);
        // Tamed cats are fed for breeding instead.
        assertEquals(EnumActionResult.SUCCESS, interact(ocelot).getCancellationResult());
        assertTrue(ocelot.func_70880_s());
    }

    @Test
    public void petFoodFeedsOnlyTamedListedPets() {
        ItemStack dogFood = new ItemStack(item("dog_food"), 2);
        player.func_184611_a(EnumHand.MAIN_HAND, dogFood);
        EntityWolf wolf = spawn(new EntityWolf(world), 1.5, 0.5);
        // Health is set to 5 so that healing shows.
        wolf.func_70606_j(5);
        // While the wolf is untamed, the food is not used.
        assertFalse(interact(wolf).isCanceled());
        // Once this call ties the wolf to the player, the click is handled: it restores full
        // health and uses one food, leaving 1.
        wolf.func_193101_c(player);
        PlayerInteractEvent.EntityInteract event = interact(wolf);
        assertTrue(event.isCanceled());
        assertEquals(EnumActionResult.SUCCESS, event.getCancellationResult());
        assertEquals(wolf.func_110138_aP(), wolf.func_110143_aJ(), 0.001F);
        assertEquals(1, dogFood.func_190916_E());
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item("horse_feed")));
        EntityHorse horse = spawn(new EntityHorse(world), 3.5, 0.5);
        horse.func_70606_j(5);
        // The horse is treated the same way: refused while untamed, handled and healed after the
        // call ties it to the player.
        assertFalse(interact(horse).isCanceled());
        horse.func_110263_g(player);
        assertTrue(interact(horse).isCanceled());
        assertEquals(horse.func_110138_aP(), horse.func_110143_aJ(), 0.001F);
    }
}
