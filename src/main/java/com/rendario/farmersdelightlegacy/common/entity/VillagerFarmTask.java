/*
 * AI task that walks a villager to farmland within 16 blocks at speed 0.6. It then either breaks a
 * fully grown crop above that farmland or plants a seed from the villager's inventory in the air
 * block above it. shouldMoveTo picks the target and sets the shared harvest and active flags.
 * updateTask acts once the villager stands above the target, then clears active and sets a run
 * delay of 10. Each check is gated on the mob-griefing event, so the task stops when griefing is
 * denied.
 */
package com.rendario.farmersdelightlegacy.common.entity;

import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.ai.EntityAIMoveToBlock;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.event.ForgeEventFactory;

public final class VillagerFarmTask extends EntityAIMoveToBlock {
	private final EntityVillager villager;
	/**
	 * True when the current target is a mature crop to break, false when it is empty farmland to
	 * seed.
	 */
	private boolean harvest;
	/**
	 * Set once a target is chosen; while set, shouldMoveTo only accepts targets of the same kind,
	 * so one search cannot switch between harvesting and planting.
	 */
	private boolean active;

	public VillagerFarmTask(EntityVillager villager) {
		super(villager, 0.6, 16);
		this.villager = villager;
	}

	@Override
	public boolean func_75250_a() { // shouldExecute
		if (!ForgeEventFactory.getMobGriefingEvent(villager.field_70170_p, villager)) return false;
		// A runDelay at or below zero means the superclass is about to search again, so the
		// previous target's mode is dropped.
		if (field_179496_a <= 0) active = false;
		return super.func_75250_a();
	}

	@Override
	public boolean func_75253_b() { // shouldContinueExecuting
		return active && ForgeEventFactory.getMobGriefingEvent(villager.field_70170_p, villager) && super.func_75253_b();
	}

	@Override
	protected boolean func_179488_a(World world, BlockPos pos) { // shouldMoveTo
		if (!(world.func_180495_p(pos).func_177230_c() instanceof BlockFarmland)) return false;
		IBlockState state = world.func_180495_p(pos.func_177984_a()); // func_177984_a: up
		boolean mature = state.func_177230_c() instanceof BlockCrops && ((BlockCrops) state.func_177230_c()).func_185525_y(state); // func_185525_y: isMaxAge
		// Harvesting takes priority over planting on the same block and only happens while the
		// villager still wants food.
		if (mature && VillagerFood.wantsMoreFood(villager) && (!active || harvest)) {
			harvest = true;
			active = true;
			return true;
		} else if (world.func_175623_d(pos.func_177984_a()) // func_175623_d: isAirBlock
				&& (!active || !harvest) && findSeed(world, pos) >= 0) {
			harvest = false;
			active = true;
			return true;
		} else
			return false;
	}

	@Override
	public void func_75246_d() { // updateTask
		super.func_75246_d();
		villager.func_70671_ap() // func_70671_ap: getLookHelper
				.func_75650_a(field_179494_b.func_177958_n() + 0.5, field_179494_b.func_177956_o() + 1, field_179494_b.func_177952_p() + 0.5, 10.0F, villager.func_70646_bf()); // func_70646_bf: getVerticalFaceSpeed
		if (func_179487_f() && ForgeEventFactory.getMobGriefingEvent(villager.field_70170_p, villager)) { // func_179487_f: getIsAboveDestination
			BlockPos pos = field_179494_b.func_177984_a(); // func_177984_a: up
			IBlockState state = villager.field_70170_p.func_180495_p(pos);
			if (harvest && state.func_177230_c() instanceof BlockCrops && ((BlockCrops) state.func_177230_c()).func_185525_y(state)) { // func_185525_y: isMaxAge
				// Breaks the crop with drops enabled, so its items land in the world, not in the
				// villager's inventory.
				villager.field_70170_p.func_175655_b(pos, true);
			} else if (!harvest && villager.field_70170_p.func_175623_d(pos)) { // func_175623_d: isAirBlock
				int seedSlot = findSeed(villager.field_70170_p, field_179494_b);
				if (seedSlot >= 0) {
					InventoryBasic inventory = villager.func_175551_co(); // func_175551_co: getVillagerInventory
					IPlantable seed = (IPlantable) inventory.func_70301_a(seedSlot).func_77973_b(); // func_70301_a: getStack
					// The seed is taken from the stack only when the plant block was actually set.
					if (villager.field_70170_p.func_180501_a(pos, seed.getPlant(villager.field_70170_p, pos), 3)) // func_180501_a: setBlockState, flags 1 | 2
						inventory.func_70298_a(seedSlot, 1); // func_70298_a: decrStackSize
				}
			}
			// Runs once the villager is above the target, whether or not anything was broken or
			// planted, so shouldContinueExecuting ends the task and the next search is delayed.
			active = false;
			field_179496_a = 10; // runDelay
		}
	}

	/**
	 * Returns the first slot holding a Crop-type plantable that the soil can sustain and whose
	 * plant block can be placed above soilPos, or -1 when none fits; empty stacks are skipped.
	 */
	private int findSeed(World world, BlockPos soilPos) {
		IBlockState soil = world.func_180495_p(soilPos);
		InventoryBasic inventory = villager.func_175551_co();
		for (int slot = 0; slot < inventory.func_70302_i_(); slot++) { // func_70302_i_: getSizeInventory
			ItemStack stack = inventory.func_70301_a(slot);
			if (!stack.func_190926_b() && stack.func_77973_b() instanceof IPlantable) {
				IPlantable seed = (IPlantable) stack.func_77973_b();
				if (seed.getPlantType(world, soilPos.func_177984_a()) == EnumPlantType.Crop // func_177984_a: up
						&& soil.func_177230_c().canSustainPlant(soil, world, soilPos, EnumFacing.UP, seed)
						&& seed.getPlant(world, soilPos.func_177984_a()).func_177230_c().func_176196_c(world, soilPos.func_177984_a())) // func_176196_c: canPlaceBlockAt
					return slot;
			}
		}
		return -1;
	}
}
