// Stand-in for Minecraft's net.minecraft.entity.player.EntityPlayerMP: the server's player, with its advancements.
package net.minecraft.entity.player;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer implements net.minecraft.inventory.IContainerListener {
    private final PlayerAdvancements advancements = new PlayerAdvancements(this);
    public final PlayerInteractionManager field_71134_c; // interactionManager

    public EntityPlayerMP(WorldServer world, String name, PlayerInteractionManager interactionManager) {
        super(world, name);
        this.field_71134_c = interactionManager;
        interactionManager.field_73090_b = this;
    }

    /** onUpdate: then the open container sends what changed */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Minecraft also closes the container once canInteractWith fails; this stub never does.
        if (field_71070_bA != null) {
            field_71070_bA.func_75142_b();
        }
    }

    /** sendWindowProperty: single player, so the value goes straight to the container of the client's open screen */
    @Override
    public void func_71112_a(net.minecraft.inventory.Container container, int varToUpdate, int newValue) {
        net.minecraft.client.gui.GuiScreen screen = net.minecraft.client.Minecraft.func_71410_x().field_71462_r;
        if (screen instanceof net.minecraft.client.gui.inventory.GuiContainer) {
            ((net.minecraft.client.gui.inventory.GuiContainer) screen).field_147002_h.func_75137_b(varToUpdate, newValue);
        }
    }

    /** sendAllWindowProperties */
    @Override
    public void func_175173_a(net.minecraft.inventory.Container container, net.minecraft.inventory.IInventory inventory) {
        for (int i = 0; i < inventory.func_174890_g(); i++) {
            func_71112_a(container, i, inventory.func_174887_a_(i));
        }
    }

    /** getServerWorld */
    public WorldServer func_71121_q() {
        return (WorldServer) field_70170_p;
    }

    /** getAdvancements */
    public PlayerAdvancements func_192039_O() {
        return advancements;
    }
}
