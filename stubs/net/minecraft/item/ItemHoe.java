// Stand-in for Minecraft's net.minecraft.item.ItemHoe: tills grass and dirt into farmland, after Forge's hoe event.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public class ItemHoe extends Item {
    public ItemHoe(Item.ToolMaterial material) {
        func_77625_d(1);
        func_77656_e(material.func_77997_a());
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX,
                                          float hitY, float hitZ) {
        ItemStack stack = player.func_184586_b(hand);
        if (!player.func_175151_a(pos.func_177972_a(facing), facing, stack)) {
            return EnumActionResult.FAIL;
        }
        int hook = ForgeEventFactory.onHoeUse(stack, player, world, pos);
        if (hook != 0) {
            return hook > 0 ? EnumActionResult.SUCCESS : EnumActionResult.FAIL;
        }
        Block block = world.func_180495_p(pos).func_177230_c();
        // Every dirt variant becomes farmland here, while Minecraft turns coarse dirt into plain
        // dirt.
        if (facing != EnumFacing.DOWN && world.func_175623_d(pos.func_177984_a())
                && (block == Blocks.field_150349_c || block == Blocks.field_185774_da || block == Blocks.field_150346_d)) {
            func_185071_a(stack, player, world, pos, Blocks.field_150458_ak.func_176223_P());
            return EnumActionResult.SUCCESS;
        }
        return EnumActionResult.PASS;
    }

    /** setBlock: tills the block and wears the hoe */
    protected void func_185071_a(ItemStack stack, EntityPlayer player, World world, BlockPos pos, IBlockState state) {
        // Minecraft plays the hoe-till sound before this, which this stub skips.
        if (!world.field_72995_K) {
            world.func_180501_a(pos, state, 11);
            stack.func_77972_a(1, player);
        }
    }
}
