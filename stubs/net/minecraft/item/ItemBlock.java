// Stand-in for Minecraft's net.minecraft.item.ItemBlock with Forge's placeBlockAt: the item form of a block and its
// placement.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    protected final Block field_150939_a; // block

    public ItemBlock(Block block) {
        this.field_150939_a = block;
    }

    /** getBlock */
    public Block func_179223_d() {
        return field_150939_a;
    }

    /** getMetadata: the block metadata an item damage places */
    public int func_77647_b(int damage) {
        return 0;
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX,
                                          float hitY, float hitZ) {
        if (!world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) {
            pos = pos.func_177972_a(facing);
        }
        ItemStack stack = player.func_184586_b(hand);
        if (!stack.func_190926_b() && player.func_175151_a(pos, facing, stack) && world.func_190527_a(field_150939_a, pos, false, facing, null)) {
            IBlockState state = field_150939_a.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, func_77647_b(stack.func_77960_j()), player, hand);
            if (placeBlockAt(stack, player, world, pos, facing, hitX, hitY, hitZ, state)) {
                state = world.func_180495_p(pos);
                SoundType sound = state.func_177230_c().getSoundType(state, world, pos, player);
                world.func_184133_a(player, pos, sound.func_185841_e(), SoundCategory.BLOCKS, (sound.func_185843_a() + 1.0F) / 2.0F, sound.func_185847_b() * 0.8F);
                // No placed-block advancement trigger fires here, while Minecraft fires one for
                // server-side players.
                stack.func_190918_g(1);
            }
            return EnumActionResult.SUCCESS;
        }
        return EnumActionResult.FAIL;
    }

    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY,
                                float hitZ, IBlockState newState) {
        if (!world.func_180501_a(pos, newState, 11)) {
            return false;
        }
        IBlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() == field_150939_a) {
            func_179224_a(world, player, pos, stack);
            // Minecraft also fires the placed-block advancement trigger at this point for
            // server-side players, which this stub skips.
            field_150939_a.func_180633_a(world, pos, state, player, stack);
        }
        return true;
    }

    /** canPlaceBlockOnSide */
    public boolean func_179222_a(World world, BlockPos pos, EnumFacing side, EntityPlayer player, ItemStack stack) {
        // Unlike Minecraft, this has no snow layer case, where a replaceable snow layer keeps the
        // position and counts the side as up.
        if (!world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) {
            pos = pos.func_177972_a(side);
        }
        return world.func_190527_a(field_150939_a, pos, false, side, null);
    }

    /** setTileEntityNBT: copies the stack's BlockEntityTag into the placed tile entity */
    public static boolean func_179224_a(World world, EntityPlayer player, BlockPos pos, ItemStack stack) {
        // This skips Minecraft's check that refuses tile entities only operators may set, unless
        // the player may use command blocks.
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null || !tag.func_150297_b("BlockEntityTag", 10)) {
            return false;
        }
        TileEntity te = world.func_175625_s(pos);
        if (te == null) {
            return false;
        }
        NBTTagCompound merged = te.func_189515_b(new NBTTagCompound());
        NBTTagCompound saved = tag.func_74775_l("BlockEntityTag");
        for (String key : saved.func_150296_c()) {
            merged.func_74782_a(key, saved.func_74781_a(key).func_74737_b());
        }
        merged.func_74768_a("x", pos.func_177958_n());
        merged.func_74768_a("y", pos.func_177956_o());
        merged.func_74768_a("z", pos.func_177952_p());
        te.func_145839_a(merged);
        te.func_70296_d();
        return true;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return field_150939_a.func_149739_a();
    }

    @Override
    public String func_77658_a() {
        return field_150939_a.func_149739_a();
    }
}
