/*
 * Lets one stack act as a melee tool, a placeable block and a hand-held pan. Right-clicking near
 * heat with a campfire-cookable item in the other hand moves one of that item into the skillet's
 * tag with a cooking time, then starts the use, whose length is read back from that tag. Finishing
 * the use hands out the recipe result. Stopping early, or leaving the skillet idle in the
 * inventory, hands the raw item back, and the keys are removed each time. SkilletFlip shares the
 * same tag and must not change the cooking state, or the use is cut short.
 */
package com.rendario.farmersdelightlegacy.common.item;

import com.rendario.farmersdelightlegacy.common.block.BlockSkillet;
import com.rendario.farmersdelightlegacy.common.recipe.CampfireCookingRecipe;
import com.rendario.farmersdelightlegacy.common.recipe.manager.CampfireCookingRecipeManager;
import com.rendario.farmersdelightlegacy.common.registry.ModSounds;
import com.rendario.farmersdelightlegacy.common.util.HeatSourceHelper;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

/**
 * The skillet in hand: a weapon, a block placed while sneaking, and a pan to cook in. Using it
 * near a heat source takes one cookable item from the other hand into the pan; holding the use
 * for the skillet cooking time hands out the result, and letting go early gives the item back.
 */
public class ItemSkillet extends ItemBlock {
    /**
     * The stack being cooked, kept in the skillet's tag while it is in use.
     */
    public static final String COOKING = "Cooking";
    /**
     * Use length in ticks, written when cooking starts and read back as the length of the use.
     */
    private static final String COOKING_TIME = "CookingTime";

    public ItemSkillet(Block block) {
        super(block);
        // Stack size 1 keeps the per-stack cooking tag tied to a single skillet, and the
        // durability comes from the iron tool material.
        func_77625_d(1);
        func_77656_e(Item.ToolMaterial.IRON.func_77997_a());
        func_77664_n();
    }

    /**
     * The stack in the pan, or field_190927_a when nothing is cooking.
     */
    public static ItemStack getCookingStack(ItemStack skillet) {
        // Returns a new stack read from the stored compound, so editing it leaves the skillet's
        // tag unchanged.
        return skillet.func_77942_o() && skillet.func_77978_p().func_150297_b(COOKING, 10)
                ? new ItemStack(skillet.func_77978_p().func_74775_l(COOKING)) : ItemStack.field_190927_a;
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Only a sneaking player sets the skillet down; otherwise the click goes on to cooking.
        return player.func_70093_af() ? super.func_180614_a(player, worldIn, pos, hand, facing, hitX, hitY, hitZ) : EnumActionResult.PASS;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand) {
        ItemStack skillet = playerIn.func_184586_b(hand);
        // The food always comes from the hand the skillet is not in.
        ItemStack food = playerIn.func_184586_b(hand == EnumHand.MAIN_HAND ? EnumHand.OFF_HAND : EnumHand.MAIN_HAND);
        CampfireCookingRecipe recipe = CampfireCookingRecipeManager.findRecipe(food);
        // A second use while food is already in the pan is ignored, so it cannot overwrite the
        // first stack.
        if (recipe == null || !getCookingStack(skillet).func_190926_b()) {
            return new ActionResult<>(EnumActionResult.PASS, skillet);
        }
        // Heat is checked only when cooking starts; nothing later in the use checks it again.
        if (!isNearHeatSource(worldIn, playerIn.func_180425_c())) {
            playerIn.func_146105_b(new TextComponentTranslation("farmersdelight.item.skillet.not_heated"), true);
            return new ActionResult<>(EnumActionResult.FAIL, skillet);
        }
        // Creative players keep their food.
        ItemStack cooking = playerIn.field_71075_bZ.field_75098_d ? food.func_77946_l() : food.func_77979_a(1);
        // A creative copy carries the whole count, so it is cut to one here.
        cooking.func_190920_e(1);
        // Writing into the existing compound keeps whatever else the skillet's tag already holds.
        NBTTagCompound tag = skillet.func_77942_o() ? skillet.func_77978_p() : new NBTTagCompound();
        tag.func_74782_a(COOKING, cooking.func_77955_b(new NBTTagCompound()));
        // The enchantment level read from the skillet goes to BlockSkillet.getSkilletCookingTime
        // together with the recipe time.
        tag.func_74768_a(COOKING_TIME, BlockSkillet.getSkilletCookingTime(recipe.getCookingTime(),
                EnchantmentHelper.func_77506_a(Enchantments.field_77334_n, skillet)));
        skillet.func_77982_d(tag);
        // The use starts only after the tag is written, so the length read for this use is the new
        // cooking time.
        playerIn.func_184598_c(hand);
        return new ActionResult<>(EnumActionResult.SUCCESS, skillet);
    }

    /**
     * Heat counts from any block in the 3x3 area at the user's feet or the layer below.
     */
    private static boolean isNearHeatSource(World world, BlockPos feet) {
        // The box runs x and z from -1 to 1 and y from -1 to 0 around the feet, 18 positions in
        // all, and stops at the first heat source.
        for (BlockPos near : BlockPos.func_177980_a(feet.func_177982_a(-1, -1, -1), feet.func_177982_a(1, 0, 1))) {
            if (HeatSourceHelper.isHeatSource(world, near)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        // A missing tag or missing key gives 0, so an empty skillet has no use length.
        return stack.func_77942_o() ? stack.func_77978_p().func_74762_e(COOKING_TIME) : 0;
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.NONE;
    }

    @Override
    public void onUsingTick(ItemStack stack, EntityLivingBase player, int count) {
        // The landing sound plays on the server only, while SkilletFlip.tick runs on both sides
        // with the same world time.
        long time = player.field_70170_p.func_82737_E();
        if (!player.field_70170_p.field_72995_K && SkilletFlip.isLandingSoundTick(stack, time)) {
            player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
                    ModSounds.SKILLET_ADD_FOOD, SoundCategory.PLAYERS, 0.8F, 1.0F);
        }
        SkilletFlip.tick(stack, time);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
        // The food is taken out before anything is given, so the tag is already clear. If no
        // recipe matches any more, the raw stack comes back instead of a result.
        ItemStack cooking = takeCookingStack(stack);
        CampfireCookingRecipe recipe = CampfireCookingRecipeManager.findRecipe(cooking);
        give(entityLiving, recipe != null ? recipe.getResultStack() : cooking);
        // The skillet itself is returned; only its tag was changed.
        return stack;
    }

    @Override
    public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft) {
        // Stopping early returns the uncooked item rather than a result.
        give(entityLiving, takeCookingStack(stack));
    }

    /**
     * A skillet that still holds food while nobody cooks with it, for example after switching
     * slots, gives the food back; a flip that outlived the use still ends.
     */
    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        SkilletFlip.tick(stack, worldIn.func_82737_E());
        // The active item is compared by identity, so any skillet that is not the one in use
        // counts as idle. Only the server hands the food back.
        if (!worldIn.field_72995_K && entityIn instanceof EntityLivingBase && ((EntityLivingBase) entityIn).func_184607_cu() != stack
                && !getCookingStack(stack).func_190926_b()) {
            give((EntityLivingBase) entityIn, takeCookingStack(stack));
        }
    }

    /**
     * Removes the cooking keys and the flip keys, and drops an emptied tag.
     */
    private static ItemStack takeCookingStack(ItemStack skillet) {
        ItemStack cooking = getCookingStack(skillet);
        if (skillet.func_77942_o()) {
            NBTTagCompound tag = skillet.func_77978_p();
            tag.func_82580_o(COOKING);
            tag.func_82580_o(COOKING_TIME);
            SkilletFlip.clear(tag);
            // An emptied compound is removed, so a skillet that has finished cooking carries no
            // tag, like one that never cooked.
            if (tag.func_82582_d()) {
                skillet.func_77982_d(null);
            }
        }
        return cooking;
    }

    private static void give(EntityLivingBase entity, ItemStack stack) {
        // Items are handed out only on the server, and an empty stack is ignored.
        if (stack.func_190926_b() || entity.field_70170_p.field_72995_K) {
            return;
        }
        // A non-player, or a player whose inventory cannot take the stack, gets it dropped at
        // their position instead.
        if (!(entity instanceof EntityPlayer) || !((EntityPlayer) entity).func_191521_c(stack)) {
            Block.func_180635_a(entity.field_70170_p, entity.func_180425_c(), stack);
        }
    }

    /**
     * Only the flip keys changed: the skillet is still the same one in use.
     */
    @Override
    public boolean canContinueUsing(ItemStack oldStack, ItemStack newStack) {
        return SkilletFlip.sameCookingState(oldStack, newStack);
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // A slot change always replays the equip animation. Within one slot, only a change in
        // cooking state does, so flips do not.
        return slotChanged || !SkilletFlip.sameCookingState(oldStack, newStack);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // Every hit costs one point of durability and counts as handled.
        stack.func_77972_a(1, attacker);
        return true;
    }

    @Override
    public int func_77619_b() {
        return Item.ToolMaterial.IRON.func_77995_e();
    }

    /**
     * Weapon enchantments fit, so Fire Aspect can speed up cooking.
     */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return enchantment.field_77351_y == EnumEnchantmentType.WEAPON || super.canApplyAtEnchantingTable(stack, enchantment);
    }
}
