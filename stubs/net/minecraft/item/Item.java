// Stand-in for Minecraft's net.minecraft.item.Item with Forge's additions: an item's settings and the default
// behaviour of use, eating, mining and repair that items override.
package net.minecraft.item;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    /** Block to item form, filled as item blocks are registered. */
    public static final Map<Block, Item> field_179220_a = new HashMap<>(); // BLOCK_TO_ITEM

    protected int field_77777_bU = 64; // maxStackSize
    private int maxDamage;
    protected boolean field_77787_bX; // hasSubtypes
    private Item containerItem;
    private String translationKey;
    private final Set<String> toolClasses = new HashSet<>();
    private net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer teisr;

    /** getItemFromBlock */
    public static Item func_150898_a(Block block) {
        return field_179220_a.getOrDefault(block, Items.field_190931_a);
    }

    /** getIdFromItem */
    public static int func_150891_b(Item item) {
        // This gives the item's index in the registry's value list, while Minecraft asks the item
        // registry for the item's numeric id.
        return item == null ? 0 : ForgeRegistries.ITEMS.getValues().indexOf(item);
    }

    /** getByNameOrId */
    public static Item func_111206_d(String id) {
        // This only looks the item up by name, while Minecraft, when the name finds nothing, also
        // tries the string as a numeric item id.
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    /** setMaxStackSize */
    public Item func_77625_d(int size) {
        field_77777_bU = size;
        return this;
    }

    /** getItemStackLimit */
    public int func_77639_j() {
        return field_77777_bU;
    }

    /** setMaxDamage */
    public Item func_77656_e(int damage) {
        // Unlike Minecraft 1.12, where setMaxDamage only stores the damage, this stub also drops
        // the stack size to 1 for any positive damage.
        maxDamage = damage;
        if (damage > 0) {
            field_77777_bU = 1;
        }
        return this;
    }

    /** getMaxDamage */
    public int func_77612_l() {
        return maxDamage;
    }

    /** setHasSubtypes */
    public Item func_77627_a(boolean value) {
        field_77787_bX = value;
        return this;
    }

    /** getHasSubtypes */
    public boolean func_77614_k() {
        return field_77787_bX;
    }

    /** setFull3D */
    public Item func_77664_n() {
        return this;
    }

    /** setContainerItem */
    public Item func_77642_a(Item item) {
        containerItem = item;
        return this;
    }

    public ItemStack getContainerItem(ItemStack stack) {
        return containerItem == null ? ItemStack.field_190927_a : new ItemStack(containerItem);
    }

    public boolean hasContainerItem(ItemStack stack) {
        return containerItem != null;
    }

    /** setCreativeTab */
    public Item func_77637_a(CreativeTabs tab) {
        return this;
    }

    /** setTranslationKey */
    public Item func_77655_b(String key) {
        translationKey = key;
        return this;
    }

    /** getTranslationKey */
    public String func_77658_a() {
        return "item." + translationKey;
    }

    /** getTranslationKey (stack) */
    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    /** getItemStackDisplayName */
    public String func_77653_i(ItemStack stack) {
        return net.minecraft.util.text.translation.I18n.func_74838_a(func_77667_c(stack) + ".name").trim();
    }

    /** onItemUse */
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX,
                                          float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }

    /** onItemRightClick */
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    /** onItemUseFinish */
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
        return stack;
    }

    /** getMaxItemUseDuration */
    public int func_77626_a(ItemStack stack) {
        return 0;
    }

    /** getItemUseAction */
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.NONE;
    }

    /** Called each tick the item is in use; count is the use ticks left. */
    public void onUsingTick(ItemStack stack, EntityLivingBase player, int count) {
    }

    /** onPlayerStoppedUsing: the use was let go with timeLeft ticks left */
    public void func_77615_a(ItemStack stack, World world, EntityLivingBase entity, int timeLeft) {
    }

    /** onUpdate: each tick the stack is in an entity's inventory */
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
    }

    /** Whether a use goes on when the held stack is replaced by newStack (e.g. after a tag change). */
    public boolean canContinueUsing(ItemStack oldStack, ItemStack newStack) {
        return ItemStack.func_77989_b(oldStack, newStack);
    }

    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return !oldStack.equals(newStack);
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack, net.minecraft.enchantment.Enchantment enchantment) {
        return enchantment.field_77351_y.func_77557_a(this);
    }

    /** itemInteractionForEntity */
    public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target, EnumHand hand) {
        return false;
    }

    /** hitEntity */
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        return false;
    }

    /** onBlockDestroyed */
    public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity) {
        return false;
    }

    /** getDestroySpeed */
    public float func_150893_a(ItemStack stack, IBlockState state) {
        return 1.0F;
    }

    /** canHarvestBlock */
    public boolean func_150897_b(IBlockState state) {
        return false;
    }

    public boolean canHarvestBlock(IBlockState state, ItemStack stack) {
        return func_150897_b(state);
    }

    /** getItemEnchantability */
    public int func_77619_b() {
        return 0;
    }

    /** getIsRepairable */
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        return false;
    }

    /** addInformation */
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
    }

    /**
     * Only the tool class name is kept and the level is dropped, while Forge stores the level per
     * class and reports it back through getHarvestLevel.
     */
    public void setHarvestLevel(String toolClass, int level) {
        if (level < 0) {
            toolClasses.remove(toolClass);
        } else {
            toolClasses.add(toolClass);
        }
    }

    public Set<String> getToolClasses(ItemStack stack) {
        return Collections.unmodifiableSet(toolClasses);
    }

    /** Forge: true only for the vanilla shield, which the stand-in does not have; shield items override it. */
    public boolean isShield(ItemStack stack, EntityLivingBase entity) {
        return false;
    }

    /** Forge: the renderer that draws this item when its model is a built-in renderer. */
    public final void setTileEntityItemStackRenderer(net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer renderer) {
        this.teisr = renderer;
    }

    public final net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer getTileEntityItemStackRenderer() {
        return teisr;
    }

    public int getItemBurnTime(ItemStack itemStack) {
        return -1;
    }

    public boolean doesSneakBypassUse(ItemStack stack, net.minecraft.world.IBlockAccess world, BlockPos pos, EntityPlayer player) {
        return false;
    }

    public boolean hasCustomEntity(ItemStack stack) {
        return false;
    }

    public Entity createEntity(World world, Entity location, ItemStack itemstack) {
        return null;
    }

    public enum ToolMaterial {
        WOOD(0, 59, 2.0F, 0.0F, 15), STONE(1, 131, 4.0F, 1.0F, 5), IRON(2, 250, 6.0F, 2.0F, 14),
        DIAMOND(3, 1561, 8.0F, 3.0F, 10), GOLD(0, 32, 12.0F, 0.0F, 22);

        private final int harvestLevel;
        private final int maxUses;
        private final float efficiency;
        private final float attackDamage;
        private final int enchantability;

        ToolMaterial(int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability) {
            this.harvestLevel = harvestLevel;
            this.maxUses = maxUses;
            this.efficiency = efficiency;
            this.attackDamage = attackDamage;
            this.enchantability = enchantability;
        }

        /** getMaxUses */
        public int func_77997_a() {
            return maxUses;
        }

        /** getEfficiency */
        public float func_77998_b() {
            return efficiency;
        }

        /** getAttackDamage */
        public float func_78000_c() {
            return attackDamage;
        }

        /** getHarvestLevel */
        public int func_77996_d() {
            return harvestLevel;
        }

        /** getEnchantability */
        public int func_77995_e() {
            return enchantability;
        }
    }
}
