// Stand-in for Minecraft's net.minecraft.item.ItemShears.
package net.minecraft.item;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemShears extends Item {
    public ItemShears() {
        func_77625_d(1);
        func_77656_e(238);
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity) {
        stack.func_77972_a(1, entity);
        return true;
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        // Leaves get the default speed here, while Minecraft's shears also give 15 for leaves.
        if (state.func_177230_c() == Blocks.field_150321_G) {
            return 15.0F;
        }
        return state.func_177230_c() == Blocks.field_150325_L ? 5.0F : super.func_150893_a(stack, state);
    }
}
