// Stand-in for Minecraft's net.minecraft.client.renderer.entity.RenderPlayer: the player renderer and its player model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelPlayer;
import net.minecraft.entity.player.EntityPlayer;

public class RenderPlayer extends RenderLivingBase<EntityPlayer> {
    /**
     * Unlike Minecraft, takes no render manager or slim-arms flag.
     */
    public RenderPlayer() {
        super(new ModelPlayer());
    }

    @Override
    public ModelPlayer func_177087_b() {
        return (ModelPlayer) super.func_177087_b();
    }
}
