// Stand-in for Minecraft's net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher: the tile entity renderers by
// class, and what a frame draws with (world, texture manager, font, viewer); a tile is handed to its renderer at its offset
// from the viewer.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher(); // instance
    public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> field_147559_m = new HashMap<>(); // renderers
    public TextureManager field_147553_e; // renderEngine
    public World field_147550_f; // world
    public Entity field_147551_g; // entity
    private FontRenderer field_147557_n; // fontRenderer

    /** prepare: what the frame draws with, before its tile entities are drawn */
    public void func_190056_a(World world, TextureManager textureManager, FontRenderer font, Entity viewer, RayTraceResult hit, float partialTicks) {
        // The hit and partialTicks are dropped; Minecraft keeps the hit and interpolates the
        // viewer's position by partialTicks, where this stub later uses the current position.
        field_147550_f = world;
        field_147553_e = textureManager;
        field_147557_n = font;
        field_147551_g = viewer;
    }

    /** getRenderer: the one bound to the class or its nearest superclass */
    @SuppressWarnings("unchecked")
    public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147547_b(TileEntity te) {
        for (Class<?> type = te.getClass(); TileEntity.class.isAssignableFrom(type); type = type.getSuperclass()) {
            if (field_147559_m.containsKey(type)) {
                return (TileEntitySpecialRenderer<T>) field_147559_m.get(type);
            }
        }
        return null;
    }

    /** render: the tile's renderer draws it at its offset from the viewer */
    public void func_180546_a(TileEntity te, float partialTicks, int destroyStage) {
        TileEntitySpecialRenderer<TileEntity> renderer = func_147547_b(te);
        // Every tile that has a renderer is drawn; Minecraft first skips tiles beyond their
        // maximum render distance and sets their lighting.
        if (renderer != null) {
            BlockPos pos = te.func_174877_v();
            renderer.func_192841_a(te, pos.func_177958_n() - field_147551_g.field_70165_t, pos.func_177956_o() - field_147551_g.field_70163_u,
                    pos.func_177952_p() - field_147551_g.field_70161_v, partialTicks, destroyStage, 1.0F);
        }
    }

    /** getFontRenderer */
    public FontRenderer func_147548_a() {
        return field_147557_n;
    }
}
