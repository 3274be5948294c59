/*
 * Block item for rope that, when clicked on this rope block or on a block BellCompat reports as a
 * bell, places the new rope at the far end of a chain rather than beside the clicked block. The
 * server placement in func_180614_a and the client check in func_179222_a pick the same spot
 * through findTarget. They search downward normally, or along the clicked face while func_70093_af
 * returns true. A lowest-priority event handler denies the clicked bell's own use, so the item's
 * placement runs instead.
 */
package com.rendario.farmersdelightlegacy.common.item;

import com.rendario.farmersdelightlegacy.common.compat.BellCompat;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = "farmersdelight")
public class ItemRope extends ItemBlock
{
	public ItemRope(Block block)
	{
		super(block);
	}

	/**
	 * Lowest priority lets other handlers act first; only the block-use result is denied, and the
	 * item use is left alone.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onUseBell(PlayerInteractEvent.RightClickBlock event)
	{
		if (event.getItemStack().func_77973_b() instanceof ItemRope && BellCompat.isBell(event.getWorld().func_180495_p(event.getPos())))
		{
			event.setUseBlock(Event.Result.DENY);
		}
	}

	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing face, float hitX, float hitY, float hitZ)
	{
		// Clicks on anything other than this rope or a bell fall back to plain ItemBlock placement
		// against the clicked face.
		if (world.func_180495_p(pos).func_177230_c() != this.field_150939_a && !BellCompat.isBell(world.func_180495_p(pos)))
		{
			return super.func_180614_a(player, world, pos, hand, face, hitX, hitY, hitZ);
		}

		EnumFacing direction = player.func_70093_af() ? face : EnumFacing.DOWN;
		BlockPos target = findTarget(world, pos, direction);

		if (target == null)
		{
			return EnumActionResult.FAIL;
		}

		// Passing the block one step back from target, with face set to direction, makes
		// ItemBlock's offset land on target. For example, with rope at y=10 and y=9 and air at
		// y=8, target is y=8 and y=9 is passed.
		return super.func_180614_a(player, world, target.func_177972_a(direction.func_176734_d()), hand, direction, hitX, hitY, hitZ);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean func_179222_a(World world, BlockPos pos, EnumFacing face, EntityPlayer player, ItemStack stack)
	{
		if (world.func_180495_p(pos).func_177230_c() != this.field_150939_a && !BellCompat.isBell(world.func_180495_p(pos)))
		{
			return super.func_179222_a(world, pos, face, player, stack);
		}

		EnumFacing direction = player.func_70093_af() ? face : EnumFacing.DOWN;
		BlockPos target = findTarget(world, pos, direction);

		// This mirrors func_180614_a, so it fails when there is no target or when func_175151_a or
		// func_190527_a rejects it.
		return target != null && player.func_175151_a(target, direction, stack) && world.func_190527_a(this.field_150939_a, target, false, direction, player);
	}

	/**
	 * Tries to find a valid rope placement location.
	 *
	 * @param world     The world to check.
	 * @param pos       The starting position.
	 * @param direction The direction to attempt placement in.
	 * @return The block position to place at, or null for an invalid placement.
	 */
	@Nullable
	private BlockPos findTarget(World world, BlockPos pos, EnumFacing direction)
	{
		BlockPos target = pos.func_177972_a(direction);

		// A search that leaves the range 0 to func_72800_K (exclusive) ends with null.
		while (target.func_177956_o() >= 0 && target.func_177956_o() < world.func_72800_K())
		{
			// The first non-rope block ends the search; it is returned only if it is not a liquid
			// other than water and func_176200_f holds for it.
			if (world.func_180495_p(target).func_177230_c() != this.field_150939_a)
			{
				Material material = world.func_180495_p(target).func_185904_a();
				boolean blockingLiquid = material.func_76224_d() && material != Material.field_151586_h;
				return blockingLiquid || !world.func_180495_p(target).func_177230_c().func_176200_f(world, target) ? null : target;
			}
			else if (direction != EnumFacing.DOWN)
			{
				return null;
			}

			// This step is reached only when going down, so the search follows a hanging rope to
			// its bottom.
			target = target.func_177977_b();
		}

		return null;
	}
}
