/*
 * Lets vanilla animals use this mod's crops and foods. registerAll adds items to the static
 * chicken, parrot and pig item sets. On the server, onAnimalJoin widens the item sets of existing
 * rabbit and ocelot tempt tasks and gives entity ids listed in horseFeedTempted an extra horse
 * feed tempt task. onFeedAnimal feeds rabbits given cabbage and ocelots given fish slices through
 * feedForBreeding or tameCat, then cancels the event.
 */
package com.rendario.farmersdelightlegacy.common.compat;

import com.rendario.farmersdelightlegacy.FarmersDelightLegacy;
import com.rendario.farmersdelightlegacy.common.Configuration;
import com.rendario.farmersdelightlegacy.common.registry.ModItems;

import java.util.Arrays;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityAITempt;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.entity.passive.EntityParrot;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntityRabbit;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "farmersdelight")
public final class AnimalFoodCompat {

    private AnimalFoodCompat() {
    }

    public static void registerAll() {
        // Each poultry feed goes into both the chicken and the parrot set; these are static sets
        // shared by all instances, so adding an item twice has no further effect.
        for (String poultryFeed : new String[]{"cabbage_seeds", "tomato_seeds", "rice"}) {
            Item item = ModItems.get(poultryFeed);
            EntityChicken.field_184761_bD.add(item);
            EntityParrot.field_192016_bJ.add(item);
        }

        EntityPig.field_184764_bw.add(ModItems.get("cabbage"));
        EntityPig.field_184764_bw.add(ModItems.get("tomato"));
    }

    @SubscribeEvent
    public static void onAnimalJoin(EntityJoinWorldEvent event) {
        // Client worlds and entities that are not EntityCreature are skipped.
        if (event.getWorld().field_72995_K || !(event.getEntity() instanceof EntityCreature)) {
            return;
        }

        EntityCreature creature = (EntityCreature) event.getEntity();
        for (EntityAITasks.EntityAITaskEntry entry : creature.field_70714_bg.field_75782_a) {
            if (!(entry.field_75733_a instanceof EntityAITempt)) {
                continue;
            }

            EntityAITempt temptation = (EntityAITempt) entry.field_75733_a;
            // Only tempt tasks whose set already holds the species' vanilla food get the extra
            // items, so other tempt tasks stay unchanged.
            if (creature instanceof EntityRabbit && temptation.field_151484_k.contains(Items.field_151172_bF)) {
                temptation.field_151484_k.add(ModItems.get("cabbage"));
            }
            if (creature instanceof EntityOcelot && temptation.field_151484_k.contains(Items.field_151115_aP)) {
                temptation.field_151484_k.add(ModItems.get("cod_slice"));
                temptation.field_151484_k.add(ModItems.get("salmon_slice"));
            }
        }

        ResourceLocation key = EntityList.func_191301_a(creature);
        // Entity ids are compared as strings against the configured list, so an entry must read
        // like minecraft:horse to match a horse.
        if (key == null || !Arrays.asList(Configuration.horseFeedTempted).contains(key.toString())) {
            return;
        }

        // The join event fires again when the same entity re-enters a world, so the marker
        // subclass is used to avoid stacking duplicate tasks.
        boolean alreadyAdded = creature.field_70714_bg.field_75782_a.stream()
                .anyMatch(entry -> entry.field_75733_a instanceof HorseFeedTemptation);
        if (alreadyAdded) {
            return;
        }

        // EntityAITempt moves the entity through ground navigation, so entities with other
        // navigators are logged and skipped.
        if (!(creature.func_70661_as() instanceof PathNavigateGround)) {
            FarmersDelightLegacy.LOGGER.warn("Horse feed temptation requires ground navigation: {}", key);
            return;
        }
        creature.field_70714_bg.func_75776_a(3, new HorseFeedTemptation(creature));
    }

    @SubscribeEvent
    public static void onFeedAnimal(PlayerInteractEvent.EntityInteract event) {
        EntityPlayer player = event.getEntityPlayer();
        ItemStack stack = event.getItemStack();
        if (event.isCanceled() || player.func_175149_v() || stack.func_190926_b()
                || !(event.getTarget() instanceof EntityAnimal) || !event.getTarget().func_70089_S()) {
            return;
        }

        EntityAnimal animal = (EntityAnimal) event.getTarget();
        // Right-clicking an animal leashed to this player is left to vanilla, so the leash can be
        // removed.
        if (animal.func_110167_bD() && animal.func_110166_bE() == player) {
            return;
        }

        boolean handled;
        // Only these two pairings are handled, and any other item or animal returns without
        // touching the event. Tamed ocelots breed; wild ones go to taming.
        if (animal instanceof EntityRabbit && stack.func_77973_b() == ModItems.get("cabbage")) {
            handled = feedForBreeding(animal, player, stack);
        } else if (animal instanceof EntityOcelot
                && (stack.func_77973_b() == ModItems.get("cod_slice") || stack.func_77973_b() == ModItems.get("salmon_slice"))) {
            EntityOcelot cat = (EntityOcelot) animal;
            handled = cat.func_70909_n() ? feedForBreeding(cat, player, stack) : tameCat(cat, player, stack);
        } else {
            return;
        }

        // Reached only for a handled pairing, so the event is cancelled even when feeding failed,
        // with PASS as its result.
        finishInteraction(event, handled);
    }

    /**
     * The client returns true at once. On the server, an adult with growing age 0 that is not in
     * love eats and enters love. A baby eats and ages up by a tenth of its remaining time; for
     * example, age -24000 gives 24000 / 20 * 0.1 = 120 passed to the age-up call. Any other adult,
     * such as one on cooldown or already in love, returns false and keeps the item.
     */
    private static boolean feedForBreeding(EntityAnimal animal, EntityPlayer player, ItemStack stack) {
        if (animal.field_70170_p.field_72995_K) {
            return true;
        }
        if (animal.func_70874_b() == 0 && !animal.func_70880_s()) {
            consume(player, stack);
            animal.func_146082_f(player);
            return true;
        }
        if (animal.func_70631_g_()) {
            consume(player, stack);
            animal.func_175501_a((int) (-animal.func_70874_b() / 20 * 0.1F), true);
            return true;
        }
        return false;
    }

    /**
     * Fails at a squared distance of 9 or more (3 blocks), and also when no tempt task on the cat
     * is running, so the cat must already be following the player. Otherwise the item is used, and
     * taming succeeds one time in three unless a tame event listener cancels it. A tamed cat gets
     * the player as owner, a type from 1 to 3, and sits.
     */
    private static boolean tameCat(EntityOcelot cat, EntityPlayer player, ItemStack stack) {
        if (player.func_70068_e(cat) >= 9.0) {
            return false;
        }
        if (cat.field_70170_p.field_72995_K) {
            return true;
        }

        boolean tempted = cat.field_70714_bg.field_75782_a.stream()
                .anyMatch(entry -> entry.field_75733_a instanceof EntityAITempt
                        && ((EntityAITempt) entry.field_75733_a).func_75277_f());
        if (!tempted) {
            return false;
        }

        consume(player, stack);
        if (cat.func_70681_au().nextInt(3) == 0 && !ForgeEventFactory.onAnimalTame(cat, player)) {
            cat.func_193101_c(player);
            cat.func_70912_b(1 + cat.field_70170_p.field_73012_v.nextInt(3));
            cat.func_70907_r().func_75270_a(true);
            cat.field_70170_p.func_72960_a(cat, (byte) 7);
        } else {
            cat.field_70170_p.func_72960_a(cat, (byte) 6);
        }
        return true;
    }

    private static void consume(EntityPlayer player, ItemStack stack) {
        if (!player.field_71075_bZ.field_75098_d) {
            stack.func_190918_g(1);
        }
    }

    private static void finishInteraction(PlayerInteractEvent.EntityInteract event, boolean handled) {
        event.setCancellationResult(handled ? EnumActionResult.SUCCESS : EnumActionResult.PASS);
        event.setCanceled(true);
    }

    /**
     * Marker type with speed 1.25 that is not scared off by player movement; being a distinct
     * class lets onAnimalJoin find an existing task.
     */
    private static final class HorseFeedTemptation extends EntityAITempt {
        private HorseFeedTemptation(EntityCreature creature) {
            super(creature, 1.25D, ModItems.get("horse_feed"), false);
        }
    }
}
