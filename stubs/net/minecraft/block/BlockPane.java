// Stand-in for Minecraft's net.minecraft.block.BlockPane: a thin block joining the panes and solid sides around it.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockPane extends Block {
    public static final PropertyBool field_176241_b = PropertyBool.func_177716_a("north"); // NORTH
    public static final PropertyBool field_176242_M = PropertyBool.func_177716_a("east"); // EAST
    public static final PropertyBool field_176243_N = PropertyBool.func_177716_a("south"); // SOUTH
    public static final PropertyBool field_176244_O = PropertyBool.func_177716_a("west"); // WEST
    private final boolean canDrop;

    protected BlockPane(Material material, boolean canDrop) {
        super(material);
        this.canDrop = canDrop;
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176241_b, false).func_177226_a(field_176242_M, false)
                .func_177226_a(field_176243_N, false).func_177226_a(field_176244_O, false));
    }

    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_177226_a(field_176241_b, canPaneConnectTo(world, pos, EnumFacing.NORTH))
                .func_177226_a(field_176243_N, canPaneConnectTo(world, pos, EnumFacing.SOUTH))
                .func_177226_a(field_176244_O, canPaneConnectTo(world, pos, EnumFacing.WEST))
                .func_177226_a(field_176242_M, canPaneConnectTo(world, pos, EnumFacing.EAST));
    }

    public boolean canPaneConnectTo(IBlockAccess world, BlockPos pos, EnumFacing dir) {
        BlockPos other = pos.func_177972_a(dir);
        IBlockState state = world.func_180495_p(other);
        // Minecraft joins any neighbour whose facing side is MIDDLE_POLE_THIN, but this stub joins
        // only BlockPane subclasses, so other thin-pole blocks stay unjoined.
        return state.func_177230_c().canBeConnectedTo(world, other, dir.func_176734_d())
                || !func_193394_e(state.func_177230_c()) && state.func_193401_d(world, other, dir.func_176734_d()) == BlockFaceShape.SOLID
                || state.func_177230_c() instanceof BlockPane;
    }

    /** isExcepBlockForAttachWithPiston: blocks a pane never joins although their side is solid */
    protected static boolean func_193394_e(Block block) {
        // Minecraft's exceptions are shulker boxes, leaves, glass, stained glass, ice, glowstone,
        // sea lanterns, beacons and cauldrons, but this stub excepts only liquids.
        return block instanceof BlockLiquid;
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return canDrop ? super.func_180660_a(state, rand, fortune) : Items.field_190931_a;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return 0;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{field_176241_b, field_176242_M, field_176244_O, field_176243_N});
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        return face != EnumFacing.UP && face != EnumFacing.DOWN ? BlockFaceShape.MIDDLE_POLE_THIN : BlockFaceShape.CENTER_SMALL;
    }
}
