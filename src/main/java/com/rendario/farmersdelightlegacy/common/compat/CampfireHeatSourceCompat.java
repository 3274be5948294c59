/*
 * Registers lit campfire-like blocks from other mods as direct heat sources, one predicate per
 * block id found in the registry. Ids that are not registered are skipped, and blocks without a
 * boolean lit property are logged and skipped.
 */
package com.rendario.farmersdelightlegacy.common.compat;

import com.rendario.farmersdelightlegacy.FarmersDelightLegacy;
import com.rendario.farmersdelightlegacy.api.heat.HeatSourceApi;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class CampfireHeatSourceCompat {

    private CampfireHeatSourceCompat() {
    }

    public static void registerAll() {
        for (String blockName : new String[]{
                "campfire:campfire",
                "campfire:brazier",
                "futuremc:campfire",
                "futuremc:soul_campfire",
                "nb:soul_campfire"}) {
            ResourceLocation id = new ResourceLocation(blockName);
            if (!ForgeRegistries.BLOCKS.containsKey(id)) {
                continue;
            }

            Block block = ForgeRegistries.BLOCKS.getValue(id);
            IProperty<?> litProperty = block.func_176194_O().func_185920_a("lit");
            if (litProperty == null || litProperty.func_177699_b() != Boolean.class) {
                FarmersDelightLegacy.LOGGER.error(
                        "Cannot register campfire heat source without a boolean lit property: {}", id);
                continue;
            }
            // The predicate also checks block identity, so a lit state of another block never
            // counts.
            HeatSourceApi.registerDirectHeatSourcePredicate(blockName,
                    (world, pos, state) -> state.func_177230_c() == block && isLit(state));
        }
    }

    /**
     * Looks the property up on the state's own block, so it works for any block; a missing lit
     * property or a false value yields false.
     */
    static boolean isLit(IBlockState state) {
        IProperty<?> litProperty = state.func_177230_c().func_176194_O().func_185920_a("lit");
        return litProperty != null && Boolean.TRUE.equals(state.func_177228_b().get(litProperty));
    }
}
