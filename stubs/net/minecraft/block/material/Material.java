// Stand-in for Minecraft's net.minecraft.block.material.Material: what a block is made of.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, false, true, false); // AIR
    public static final Material field_151577_b = new Material(true, false, false, false); // GRASS
    public static final Material field_151578_c = new Material(true, false, false, false); // GROUND
    public static final Material field_151575_d = new Material(true, false, false, true); // WOOD
    public static final Material field_151576_e = new Material(true, false, false, false).func_76221_f(); // ROCK
    public static final Material field_151573_f = new Material(true, false, false, false).func_76221_f(); // IRON
    public static final Material field_151586_h = new Material(false, true, true, false); // WATER
    public static final Material field_151587_i = new Material(false, true, true, false); // LAVA
    public static final Material field_151584_j = new Material(true, false, false, true); // LEAVES
    public static final Material field_151585_k = new Material(false, false, false, false); // PLANTS
    public static final Material field_151582_l = new Material(false, false, true, true); // VINE
    public static final Material field_151580_n = new Material(true, false, false, true); // CLOTH
    public static final Material field_151581_o = new Material(false, false, true, false); // FIRE
    public static final Material field_151595_p = new Material(true, false, false, false); // SAND
    public static final Material field_151593_r = new Material(true, false, false, true); // CARPET
    public static final Material field_151570_A = new Material(true, false, false, false); // CACTUS
    public static final Material field_151572_C = new Material(true, false, false, false); // GOURD
    public static final Material field_151568_F = new Material(true, false, false, false); // CAKE
    public static final Material field_151569_G = new Material(true, false, false, false).func_76221_f(); // WEB

    private final boolean solid;
    private final boolean liquid;
    private final boolean replaceable;
    private boolean requiresNoTool = true;

    /**
     * The canBurn argument is ignored and no burning flag is kept, but Minecraft's material
     * records it and reports it through getCanBurn.
     */
    public Material(boolean solid, boolean liquid, boolean replaceable, boolean canBurn) {
        this.solid = solid;
        this.liquid = liquid;
        this.replaceable = replaceable;
    }

    /** isLiquid */
    public boolean func_76224_d() {
        return liquid;
    }

    /** isSolid */
    public boolean func_76220_a() {
        return solid;
    }

    /** blocksMovement */
    public boolean func_76230_c() {
        // This mirrors solid, so this stub's web blocks movement, but Minecraft's cobweb does not
        // block movement although it is solid.
        return solid;
    }

    /** isReplaceable */
    public boolean func_76222_j() {
        return replaceable;
    }

    /** setRequiresTool */
    protected Material func_76221_f() {
        requiresNoTool = false;
        return this;
    }

    /** isToolNotRequired */
    public boolean func_76229_l() {
        return requiresNoTool;
    }

}
