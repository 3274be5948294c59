// Stand-in for Minecraft's net.minecraft.item.ItemSword: a weapon of a tool material.
package net.minecraft.item;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemSword extends Item {
    private final Item.ToolMaterial material;

    /**
     * Minecraft's constructor also puts the sword on the combat creative tab and keeps 3 plus the
     * material's damage for its attack attribute; this one does neither.
     */
    public ItemSword(Item.ToolMaterial material) {
        this.material = material;
        this.field_77777_bU = 1;
        func_77656_e(material.func_77997_a());
    }

    /** getAttackDamage */
    public float func_150931_i() {
        return material.func_78000_c();
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        if (state.func_177230_c() == Blocks.field_150321_G) {
            return 15.0F;
        }
        Material blockMaterial = state.func_185904_a();
        return blockMaterial == Material.field_151585_k || blockMaterial == Material.field_151582_l || blockMaterial == Material.field_151584_j
                || blockMaterial == Material.field_151572_C ? 1.5F : 1.0F;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(1, attacker);
        return true;
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity) {
        if (state.func_185887_b(world, pos) != 0.0F) {
            stack.func_77972_a(2, entity);
        }
        return true;
    }

    @Override
    public boolean func_150897_b(IBlockState state) {
        return state.func_177230_c() == Blocks.field_150321_G;
    }

    @Override
    public int func_77619_b() {
        return material.func_77995_e();
    }

    /** getToolMaterialName */
    public String func_150932_j() {
        return material.toString();
    }

}
