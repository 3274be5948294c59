// Stand-in for Minecraft's net.minecraft.dispenser.BehaviorDefaultDispenseItem: throws one item out of the dispenser's
// front face; its sound and particles are not played.
package net.minecraft.dispenser;

import net.minecraft.block.BlockDispenser;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class BehaviorDefaultDispenseItem implements IBehaviorDispenseItem {
    @Override
    public final ItemStack func_82482_a(IBlockSource source, ItemStack stack) {
        return func_82487_b(source, stack);
    }

    /** dispenseStack: one item flies out 0.7 blocks in front of the dispenser's centre */
    protected ItemStack func_82487_b(IBlockSource source, ItemStack stack) {
        EnumFacing facing = source.func_189992_e().func_177229_b(BlockDispenser.field_176441_a);
        BlockPos pos = source.func_180699_d();
        EntityItem item = new EntityItem(source.func_82618_k(), pos.func_177958_n() + 0.5D + 0.7D * facing.func_82601_c(),
                pos.func_177956_o() + 0.5D + 0.7D * facing.func_96559_d() - 0.15D, pos.func_177952_p() + 0.5D + 0.7D * facing.func_82599_e(), stack.func_77979_a(1));
        // Fixed speed with no random spread; Minecraft picks a speed between 0.2 and 0.3 and adds
        // gaussian jitter.
        item.field_70159_w = 0.3D * facing.func_82601_c();
        item.field_70181_x = 0.2D;
        item.field_70179_y = 0.3D * facing.func_82599_e();
        source.func_82618_k().func_72838_d(item);
        return stack;
    }
}
