/*
 * Decides whether a village start piece comes from Village Names by walking its class chain and
 * comparing each class name against a fixed package prefix.
 */
package com.rendario.farmersdelightlegacy.common.compat;

import net.minecraft.world.gen.structure.StructureVillagePieces;

/** Village Names（villagenames）兼容：识别由该模组布置的村庄起点。 */
public final class VillageNamesVillageCompat {
    /**
     * The trailing dot stops matches on a different package whose name only begins with the same
     * letters.
     */
    private static final String PACKAGE = "astrotibs.villagenames.";

    private VillageNamesVillageCompat() {}

    /**
     * Whether the start piece, or one of its superclasses, comes from Village Names. Matched by
     * class name, so nothing of that mod is loaded here.
     */
    public static boolean isVillageStart(StructureVillagePieces.Start start) {
        // The walk stops after Object, whose superclass is null. A class in another package still
        // matches if any of its superclasses lies in the prefix package.
        for (Class<?> type = start.getClass(); type != null; type = type.getSuperclass())
            if (type.getName().startsWith(PACKAGE)) return true;
        return false;
    }
}
