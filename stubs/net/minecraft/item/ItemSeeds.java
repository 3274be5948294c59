// Stand-in for Minecraft's net.minecraft.item.ItemSeeds: plants its crop on the top of soil that sustains it.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

public class ItemSeeds extends Item implements IPlantable {
    private final Block crops;

    public ItemSeeds(Block crops, Block soil) {
        this.crops = crops;
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX,
                                          float hitY, float hitZ) {
        return plant(this, crops, player, world, pos, hand, facing);
    }

    /** Plants the crop on the top face of soil that sustains the plantable item, using up one item. */
    static EnumActionResult plant(IPlantable item, Block crops, EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing) {
        ItemStack stack = player.func_184586_b(hand);
        IBlockState soil = world.func_180495_p(pos);
        if (facing == EnumFacing.UP && player.func_175151_a(pos.func_177972_a(facing), facing, stack)
                && soil.func_177230_c().canSustainPlant(soil, world, pos, EnumFacing.UP, item) && world.func_175623_d(pos.func_177984_a())) {
            // No placed-block advancement trigger fires here, while Minecraft fires one for
            // server-side players.
            world.func_175656_a(pos.func_177984_a(), crops.func_176223_P());
            stack.func_190918_g(1);
            return EnumActionResult.SUCCESS;
        }
        return EnumActionResult.FAIL;
    }

    @Override
    public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
        // The result is always Crop, while Minecraft's seeds report Nether for nether wart.
        return EnumPlantType.Crop;
    }

    @Override
    public IBlockState getPlant(IBlockAccess world, BlockPos pos) {
        return crops.func_176223_P();
    }
}
