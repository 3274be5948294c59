// Stand-in for the Serene Seasons mod's sereneseasons.api.SSBlocks: its blocks; crops under greenhouse glass grow in
// any season.
package sereneseasons.api;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class SSBlocks {
    public static Block greenhouse_glass = new Block(Material.field_151576_e).func_149711_c(0.3F);
}
