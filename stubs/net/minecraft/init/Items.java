// Stand-in for Minecraft's net.minecraft.init.Items: the game's items the mod names, with the item forms of the
// game's blocks, registered under their minecraft ids when this class loads.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemFireball;
import net.minecraft.item.ItemFlintAndSteel;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemShears;
import net.minecraft.item.ItemSword;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Items {
    public static final Item field_190931_a = register("air", new ItemBlock(Blocks.field_150350_a)); // AIR
    public static final Item field_151145_ak = register("flint", new Item()); // FLINT
    public static final Item field_151040_l = register("iron_sword", new ItemSword(Item.ToolMaterial.IRON)); // IRON_SWORD
    public static final Item field_151019_K = register("iron_hoe", new ItemHoe(Item.ToolMaterial.IRON)); // IRON_HOE
    /**
     * Wheat and beetroot seeds are plain items here, so using one plants nothing, unlike the
     * game's seed items.
     */
    public static final Item field_151014_N = register("wheat_seeds", new Item()); // WHEAT_SEEDS
    public static final Item field_151015_O = register("wheat", new Item()); // WHEAT
    public static final Item field_151025_P = register("bread", new ItemFood(5, 0.6F, false)); // BREAD
    public static final Item field_151054_z = register("bowl", new Item()); // BOWL
    public static final Item field_151133_ar = register("bucket", new Item().func_77625_d(16)); // BUCKET
    /**
     * Water bucket is a plain item here, with no bucket set as its container item and no placing
     * of water, unlike the game's.
     */
    public static final Item field_151131_as = register("water_bucket", new Item().func_77625_d(1)); // WATER_BUCKET
    public static final Item field_151115_aP = register("fish", new ItemFood(2, 0.1F, false).func_77627_a(true)); // FISH
    public static final Item field_151100_aR = register("dye", new ItemDye()); // DYE
    public static final Item field_151103_aS = register("bone", new Item()); // BONE
    public static final Item field_151097_aZ = register("shears", new ItemShears()); // SHEARS
    public static final Item field_151127_ba = register("melon", new ItemFood(2, 0.3F, false)); // MELON
    /**
     * Carrot and potato are only food here, while in the game using one on farmland also plants
     * its crop.
     */
    public static final Item field_151172_bF = register("carrot", new ItemFood(3, 0.6F, false)); // CARROT
    public static final Item field_151174_bG = register("potato", new ItemFood(1, 0.3F, false)); // POTATO
    public static final Item field_151158_bO = register("pumpkin_pie", new ItemFood(8, 0.3F, false)); // PUMPKIN_PIE
    public static final Item field_185164_cV = register("beetroot", new ItemFood(1, 0.6F, false)); // BEETROOT
    public static final Item field_185163_cU = register("beetroot_seeds", new Item()); // BEETROOT_SEEDS

    static {
        register("apple", new ItemFood(4, 0.3F, false));
        register("flint_and_steel", new ItemFlintAndSteel());
        register("fire_charge", new ItemFireball());
        // Mushroom, rabbit and beetroot stews are ItemFood here rather than the game's soup class,
        // which hands back a bowl when eaten.
        register("mushroom_stew", new ItemFood(6, 0.6F, false).func_77625_d(1));
        register("porkchop", new ItemFood(3, 0.3F, true));
        register("cooked_porkchop", new ItemFood(8, 0.8F, true));
        register("golden_apple", new ItemFood(4, 1.2F, false).func_77627_a(true));
        register("milk_bucket", new Item().func_77625_d(1).func_77642_a(field_151133_ar));
        register("egg", new Item().func_77625_d(16));
        register("cooked_fish", new ItemFood(5, 0.6F, false).func_77627_a(true));
        register("cookie", new ItemFood(2, 0.1F, false));
        register("beef", new ItemFood(3, 0.3F, true));
        register("cooked_beef", new ItemFood(8, 0.8F, true));
        register("chicken", new ItemFood(2, 0.3F, true));
        register("cooked_chicken", new ItemFood(6, 0.6F, true));
        register("glass_bottle", new Item());
        register("baked_potato", new ItemFood(5, 0.6F, false));
        register("golden_carrot", new ItemFood(6, 1.2F, false));
        register("rabbit", new ItemFood(3, 0.3F, true));
        register("cooked_rabbit", new ItemFood(5, 0.6F, true));
        register("rabbit_stew", new ItemFood(10, 0.6F, false).func_77625_d(1));
        register("mutton", new ItemFood(2, 0.3F, true));
        register("cooked_mutton", new ItemFood(6, 0.8F, true));
        register("chorus_fruit", new ItemFood(4, 0.3F, false));
        register("beetroot_soup", new ItemFood(6, 0.6F, false).func_77625_d(1));
        register("cake", new ItemBlock(Blocks.field_150414_aQ).func_77625_d(1));
        register("sugar", new Item());
        register("log", new ItemBlock(Blocks.field_150364_r).func_77627_a(true));
        register("log2", new ItemBlock(Blocks.field_150363_s).func_77627_a(true));
        for (Block block : new Block[]{Blocks.field_150348_b, Blocks.field_150349_c, Blocks.field_150346_d, Blocks.field_150347_e,
                Blocks.field_150344_f, Blocks.field_150354_m, Blocks.field_150322_A, Blocks.field_150321_G, Blocks.field_150325_L,
                Blocks.field_150338_P, Blocks.field_150337_Q, Blocks.field_150434_aF, Blocks.field_150423_aK, Blocks.field_150428_aP,
                Blocks.field_150440_ba, Blocks.field_150391_bh, Blocks.field_150404_cg, Blocks.field_150407_cf, Blocks.field_185774_da,
                Blocks.field_150458_ak}) {
            ForgeRegistries.ITEMS.register(new ItemBlock(block).setRegistryName(block.getRegistryName()));
        }
    }

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(item.setRegistryName("minecraft", id).func_77655_b(id));
        return item;
    }
}
