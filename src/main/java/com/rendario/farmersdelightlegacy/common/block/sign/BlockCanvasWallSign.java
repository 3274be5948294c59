/*
 * Wall-mounted canvas sign built on the vanilla wall sign, adding a per-sign texture and a canvas
 * sign tile entity. Its block state goes through the fluidlogging compatibility helper. When a
 * neighbor changes, the block behind the sign is checked and the sign is dropped and removed
 * through that helper if support is gone. Pick-block and drops return the matching standing canvas
 * sign item, found by registry path.
 */
package com.rendario.farmersdelightlegacy.common.block.sign;

import com.rendario.farmersdelightlegacy.common.compat.FluidloggingCompat;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCanvasSign;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockWallSign;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class BlockCanvasWallSign extends BlockWallSign {

    private final ResourceLocation textureLocation;
    /**
     * Registry path under the farmersdelight namespace for the standing sign item that this wall
     * sign gives back.
     */
    private final String standingSignPath;

    @Override
    protected BlockStateContainer func_180661_e() {
        // Passes the inherited facing property so the compatibility helper can build the state.
        return FluidloggingCompat.createBlockState(this, field_176412_a);
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbor, BlockPos fromPos) {
        // Looks at the block opposite the facing, the one the sign is fixed to; a north-facing
        // sign checks the block to its south.
        if (!world.func_180495_p(pos.func_177972_a(state.func_177229_b(field_176412_a).func_176734_d())).func_185904_a().func_76220_a()) {
            // Drops the item before the block is cleared, while its state is still present.
            func_176226_b(world, pos, state, 0);
            FluidloggingCompat.removeBlock(world, pos);
        }
    }

    public BlockCanvasWallSign(ResourceLocation textureLocation, String standingSignPath) {
        super();
        this.textureLocation = textureLocation;
        this.standingSignPath = standingSignPath;
        this.func_149711_c(1.0f);
        this.func_149672_a(SoundType.field_185848_a);
    }

    public ResourceLocation getTextureLocation() {
        return textureLocation;
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityCanvasSign();
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return CanvasSignInteractionHelper.interact(worldIn, pos, playerIn, hand, true);
    }

    @Override
    public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state) {
        Item standingSignItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("farmersdelight", standingSignPath));
        // Pick-block gives the standing sign item, or an empty stack if it is not registered.
        return standingSignItem == null ? ItemStack.field_190927_a : new ItemStack(standingSignItem);
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        Item standingSignItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("farmersdelight", standingSignPath));
        // Drops the standing sign item, falling back to this block's own item when the lookup
        // finds nothing.
        return standingSignItem == null ? Item.func_150898_a(this) : standingSignItem;
    }

}
