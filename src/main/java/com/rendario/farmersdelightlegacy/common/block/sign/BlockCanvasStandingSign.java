/*
 * Standing canvas sign that reuses the vanilla standing sign's rotation property and behaviour,
 * while giving each sign its own texture and a canvas sign tile entity. Its block state goes
 * through the fluidlogging compatibility helper, and its neighbor check drops the sign and clears
 * it through that same helper. Right-clicks go to the shared canvas sign interaction helper, and
 * pick-block and drops always return the item for this block.
 */
package com.rendario.farmersdelightlegacy.common.block.sign;

import com.rendario.farmersdelightlegacy.common.compat.FluidloggingCompat;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCanvasSign;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockStandingSign;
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

public class BlockCanvasStandingSign extends BlockStandingSign {

    private final ResourceLocation textureLocation;

    @Override
    protected BlockStateContainer func_180661_e() {
        // Passes the inherited rotation property so the compatibility helper can build the state.
        return FluidloggingCompat.createBlockState(this, field_176413_a);
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbor, BlockPos fromPos) {
        // Checks only the block below; the sign stays only while that block's material is solid.
        if (!world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76220_a()) {
            // Drops the item first, while the sign is still in the world, then removes it.
            func_176226_b(world, pos, state, 0);
            FluidloggingCompat.removeBlock(world, pos);
        }
    }

    /**
     * Texture stays fixed per block instance and is read by getTextureLocation.
     */
    public BlockCanvasStandingSign(ResourceLocation textureLocation) {
        super();
        this.textureLocation = textureLocation;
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
        // Pick-block gives this block's own item.
        return new ItemStack(Item.func_150898_a(this));
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Item.func_150898_a(this);
    }

}
