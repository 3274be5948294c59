// Stand-in for Minecraft's net.minecraft.entity.ai.EntityAIHarvestFarmland: a farmer villager walks to farmland with a
// grown crop while it wants food and breaks the crop (vanilla's planting of wheat, carrots and potatoes is left out).
package net.minecraft.entity.ai;

import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityAIHarvestFarmland extends EntityAIMoveToBlock {
    private final EntityVillager villager;

    public EntityAIHarvestFarmland(EntityVillager villager, double speed) {
        super(villager, speed, 16);
        this.villager = villager;
    }

    @Override
    public boolean func_75250_a() {
        // Needs both mob griefing and the wish for food; vanilla needs only mob griefing here.
        if (field_179496_a <= 0 && !(villager.field_70170_p.func_82736_K().func_82766_b("mobGriefing") && villager.func_175557_cr())) {
            return false;
        }
        return super.func_75250_a();
    }

    @Override
    public void func_75246_d() {
        super.func_75246_d();
        // Vanilla also turns the villager's head toward the crop each tick.
        if (func_179487_f() && func_179488_a(villager.field_70170_p, field_179494_b)) {
            villager.field_70170_p.func_175655_b(field_179494_b.func_177984_a(), true);
            field_179496_a = 10;
        }
    }

    @Override
    protected boolean func_179488_a(World world, BlockPos pos) {
        IBlockState crop = world.func_180495_p(pos.func_177984_a());
        return world.func_180495_p(pos).func_177230_c() instanceof BlockFarmland && crop.func_177230_c() instanceof BlockCrops
                && ((BlockCrops) crop.func_177230_c()).func_185525_y(crop);
    }
}
