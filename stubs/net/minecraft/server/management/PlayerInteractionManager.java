// Stand-in for Minecraft's net.minecraft.server.management.PlayerInteractionManager with Forge's hooks: how the server
// handles a player's right-click on a block and the breaking of a block.
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerInteractionManager {
    public EntityPlayerMP field_73090_b; // player
    public World field_73092_a; // world

    public PlayerInteractionManager(World world) {
        this.field_73092_a = world;
    }

    /** processRightClickBlock: the block's use, then the held item's, as the events allow */
    public EnumActionResult func_187251_a(EntityPlayer player, World world, ItemStack stack, EnumHand hand, BlockPos pos, EnumFacing facing,
                                          float hitX, float hitY, float hitZ) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, facing,
                new Vec3d(pos.func_177958_n() + hitX, pos.func_177956_o() + hitY, pos.func_177952_p() + hitZ));
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return event.getCancellationResult();
        }
        EnumActionResult result = EnumActionResult.PASS;
        if (event.getUseBlock() != Event.Result.DENY && (!player.func_70093_af() || event.getUseBlock() == Event.Result.ALLOW)) {
            IBlockState state = world.func_180495_p(pos);
            if (state.func_177230_c().func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ)) {
                result = EnumActionResult.SUCCESS;
            }
        }
        if (stack.func_190926_b()) {
            return result;
        }
        if (result != EnumActionResult.SUCCESS && event.getUseItem() != Event.Result.DENY
                || result == EnumActionResult.SUCCESS && event.getUseItem() == Event.Result.ALLOW) {
            int count = stack.func_190916_E();
            result = stack.func_77973_b().func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
            if (field_73090_b != null && field_73090_b.field_71075_bZ.field_75098_d && stack.func_190916_E() < count) {
                stack.func_190920_e(count);
            }
        }
        return result;
    }

    /** processRightClick: a right-click in the air uses the held item; the stack it hands back is held (creative keeps the count) */
    public EnumActionResult func_187250_a(EntityPlayer player, World world, ItemStack stack, EnumHand hand) {
        int count = stack.func_190916_E();
        net.minecraft.util.ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(world, player, hand);
        ItemStack held = result.func_188398_b();
        if (player.field_71075_bZ.field_75098_d) {
            held.func_190920_e(count);
        }
        player.func_184611_a(hand, held.func_190926_b() ? ItemStack.field_190927_a : held);
        return result.func_188397_a();
    }

    /** tryHarvestBlock: removes the block as the player breaking it, with drops when the player can harvest it */
    public boolean func_180237_b(BlockPos pos) {
        IBlockState state = field_73092_a.func_180495_p(pos);
        TileEntity te = field_73092_a.func_175625_s(pos);
        Block block = state.func_177230_c();
        EntityPlayer player = field_73090_b;
        if (block == net.minecraft.init.Blocks.field_150350_a) {
            return false;
        }
        boolean canHarvest = block.canHarvestBlock(field_73092_a, pos, player);
        // A creative player removes the block without harvesting it.
        boolean removed = block.removedByPlayer(state, field_73092_a, pos, player, canHarvest && !player.field_71075_bZ.field_75098_d);
        if (player.field_71075_bZ.field_75098_d) {
            return removed;
        }
        ItemStack stack = player.func_184614_ca();
        ItemStack copy = stack.func_190926_b() ? ItemStack.field_190927_a : stack.func_77946_l();
        if (!stack.func_190926_b()) {
            stack.func_77973_b().func_179218_a(stack, field_73092_a, state, pos, player);
        }
        if (removed && canHarvest) {
            block.func_180657_a(field_73092_a, player, pos, state, te, copy);
        }
        return removed;
    }
}
