// Stand-in for Minecraft's net.minecraft.init.Blocks: the game's blocks the mod names, registered under their
// minecraft ids when this class loads (the Bootstrap does it first).
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockDispenser;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.BlockFire;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.BlockSandStone;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Blocks {
    public static final Block field_150350_a = register("air", new BlockAir()); // AIR
    public static final Block field_150348_b = register("stone", new Block(Material.field_151576_e).func_149711_c(1.5F)); // STONE
    public static final Block field_150349_c = register("grass", new Block(Material.field_151577_b).func_149711_c(0.6F).func_149672_a(SoundType.field_185850_c)); // GRASS
    public static final Block field_150346_d = register("dirt", new BlockDirt() { }.func_149711_c(0.5F)); // DIRT
    public static final Block field_150347_e = register("cobblestone", new Block(Material.field_151576_e).func_149711_c(2.0F)); // COBBLESTONE
    public static final Block field_150344_f = register("planks", new Block(Material.field_151575_d).func_149711_c(2.0F).func_149672_a(SoundType.field_185848_a)); // PLANKS
    /**
     * Still and flowing water and lava are all the same BlockLiquid here, while the game uses a
     * static class for the still ids and a dynamic one for the flowing ids.
     */
    public static final Block field_150358_i = register("flowing_water", new BlockLiquid(Material.field_151586_h)); // FLOWING_WATER
    public static final Block field_150355_j = register("water", new BlockLiquid(Material.field_151586_h)); // WATER
    public static final Block field_150356_k = register("flowing_lava", new BlockLiquid(Material.field_151587_i)); // FLOWING_LAVA
    public static final Block field_150353_l = register("lava", new BlockLiquid(Material.field_151587_i)); // LAVA
    public static final Block field_150354_m = register("sand", new Block(Material.field_151595_p).func_149711_c(0.5F)); // SAND
    public static final Block field_150322_A = register("sandstone", new BlockSandStone().func_149711_c(0.8F)); // SANDSTONE
    public static final Block field_150321_G = register("web", new Block(Material.field_151569_G).func_149711_c(4.0F)); // WEB
    public static final Block field_150325_L = register("wool", new Block(Material.field_151580_n).func_149711_c(0.8F).func_149672_a(SoundType.field_185854_g)); // WOOL
    public static final Block field_150338_P = register("brown_mushroom", new BlockBush()); // BROWN_MUSHROOM
    public static final Block field_150337_Q = register("red_mushroom", new BlockBush()); // RED_MUSHROOM
    public static final BlockFire field_150480_ab = (BlockFire) register("fire", new BlockFire()); // FIRE
    public static final Block field_150464_aj = register("wheat", new BlockCrops() { }); // WHEAT
    public static final Block field_150458_ak = register("farmland", new BlockFarmland() { }.func_149711_c(0.6F)); // FARMLAND
    /**
     * Cactus is a plain Block here rather than the game's cactus class, which hurts entities that
     * touch it and grows upward.
     */
    public static final Block field_150434_aF = register("cactus", new Block(Material.field_151570_A).func_149711_c(0.4F)); // CACTUS
    public static final Block field_150423_aK = register("pumpkin", new Block(Material.field_151572_C).func_149711_c(1.0F)); // PUMPKIN
    public static final Block field_150428_aP = register("lit_pumpkin", new Block(Material.field_151572_C).func_149711_c(1.0F)); // LIT_PUMPKIN
    public static final Block field_150414_aQ = register("cake", new Block(Material.field_151568_F).func_149711_c(0.5F)); // CAKE
    public static final Block field_150440_ba = register("melon_block", new Block(Material.field_151572_C).func_149711_c(1.0F)); // MELON_BLOCK
    /**
     * Both stems are bushes here, not the game's stem class that grows a pumpkin or melon beside
     * it.
     */
    public static final Block field_150393_bb = register("pumpkin_stem", new BlockBush()); // PUMPKIN_STEM
    public static final Block field_150394_bc = register("melon_stem", new BlockBush()); // MELON_STEM
    public static final Block field_150391_bh = register("mycelium", new Block(Material.field_151577_b).func_149711_c(0.6F)); // MYCELIUM
    public static final Block field_150459_bM = register("carrots", new BlockCrops() {
        @Override
        protected net.minecraft.item.Item func_149866_i() {
            return Items.field_151172_bF;
        }

        @Override
        protected net.minecraft.item.Item func_149865_P() {
            return Items.field_151172_bF;
        }
    }); // CARROTS
    public static final Block field_150469_bN = register("potatoes", new BlockCrops() {
        @Override
        protected net.minecraft.item.Item func_149866_i() {
            return Items.field_151174_bG;
        }

        @Override
        protected net.minecraft.item.Item func_149865_P() {
            return Items.field_151174_bG;
        }
    }); // POTATOES
    public static final Block field_150404_cg = register("carpet", new Block(Material.field_151593_r).func_149711_c(0.1F)); // CARPET
    public static final Block field_150407_cf = register("hay_block", new Block(Material.field_151577_b).func_149711_c(0.5F)); // HAY_BLOCK
    public static final Block field_185773_cZ = register("beetroots", new BlockCrops() {
        @Override
        protected net.minecraft.item.Item func_149866_i() {
            return Items.field_185163_cU;
        }

        @Override
        protected net.minecraft.item.Item func_149865_P() {
            return Items.field_185164_cV;
        }
    }); // BEETROOTS
    public static final Block field_185774_da = register("grass_path", new Block(Material.field_151578_c).func_149711_c(0.65F)); // GRASS_PATH
    public static final Block field_150364_r = register("log", new Block(Material.field_151575_d).func_149711_c(2.0F).func_149672_a(SoundType.field_185848_a)); // LOG
    public static final Block field_150363_s = register("log2", new Block(Material.field_151575_d).func_149711_c(2.0F).func_149672_a(SoundType.field_185848_a)); // LOG2
    public static final Block field_150362_t = register("leaves", new Block(Material.field_151584_j).func_149711_c(0.2F).func_149672_a(SoundType.field_185850_c)); // LEAVES
    /**
     * Sapling is a plain bush here, without the game's growth into a tree.
     */
    public static final Block field_150345_g = register("sapling", new BlockBush()); // SAPLING
    public static final Block field_150367_z = register("dispenser", new BlockDispenser()); // DISPENSER

    static {
        // Only four flammability entries are set, while the game's fire setup also covers logs,
        // leaves, grass and many more blocks.
        field_150480_ab.func_180686_a(field_150344_f, 5, 20);
        field_150480_ab.func_180686_a(field_150325_L, 30, 60);
        field_150480_ab.func_180686_a(field_150404_cg, 60, 20);
        field_150480_ab.func_180686_a(field_150407_cf, 60, 20);
    }

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(block.setRegistryName("minecraft", id).func_149663_c(id));
        return block;
    }
}
