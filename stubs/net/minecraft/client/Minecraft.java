// Stand-in for Minecraft's net.minecraft.client.Minecraft: the client singleton; holds the screen that is open, the client's
// world and player (settable: client and server share this process, so they are the game's world and player), the in-game
// overlay, the particle manager and the block texture atlas. Scheduled tasks run at once, as everything runs on one thread.
package net.minecraft.client;

import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public World field_71441_e; // world
    public EntityPlayer field_71439_g; // player
    public GuiScreen field_71462_r; // currentScreen
    public net.minecraft.client.settings.GameSettings field_71474_y = new net.minecraft.client.settings.GameSettings(); // gameSettings
    public ParticleManager field_71452_i = new ParticleManager(); // effectRenderer
    public boolean field_71445_n; // isGamePaused: a single-player game with a pausing screen open
    public GuiIngame field_71456_v = new GuiIngame(this); // ingameGUI
    private final net.minecraft.client.renderer.RenderItem renderItem = new net.minecraft.client.renderer.RenderItem();
    private final TextureMap textureMapBlocks = new TextureMap("textures");
    private final net.minecraft.client.renderer.texture.TextureManager textureManager = new net.minecraft.client.renderer.texture.TextureManager();

    /** isGamePaused */
    public boolean func_147113_T() {
        return field_71445_n;
    }

    /** getMinecraft */
    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** getRenderItem */
    public net.minecraft.client.renderer.RenderItem func_175599_af() {
        return renderItem;
    }

    /** getTextureManager */
    public net.minecraft.client.renderer.texture.TextureManager func_110434_K() {
        return textureManager;
    }

    /** getTextureMapBlocks */
    public TextureMap func_147117_R() {
        return textureMapBlocks;
    }

    /**
     * A left click, as runTickMouse and processKeyBinds handle it: the attack key takes a press and the mouse input event is
     * posted; then each press left attacks the entity under the cursor (the server's handling runs at once), or is dropped
     * while the player is using an item.
     */
    public void leftClick(net.minecraft.entity.Entity pointed) {
        field_71474_y.field_74312_F.pressTime++;
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.fml.common.gameevent.InputEvent.MouseInputEvent());
        while (field_71474_y.field_74312_F.func_151468_f()) {
            if (!field_71439_g.func_184587_cr() && pointed != null) {
                field_71439_g.func_71059_n(pointed);
            }
        }
    }

    /** addScheduledTask */
    public void func_152344_a(Runnable task) {
        // Always runs the task at once and returns nothing. Minecraft's version returns a future
        // and queues the task when it is called off the client thread.
        task.run();
    }

    /** displayGuiScreen: closes the open screen if another replaces it, then opens the new one (null for none) */
    public void func_147108_a(GuiScreen screen) {
        // Here a null screen stays null. Minecraft opens the main menu instead when no world is
        // loaded, or the game over screen when the player is dead.
        GuiScreen old = field_71462_r;
        if (old != null && screen != old) {
            old.func_146281_b();
        }
        field_71462_r = screen;
        if (screen != null) {
            screen.field_146297_k = this;
            screen.func_73866_w_();
        }
    }
}
