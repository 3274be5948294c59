// Stand-in for Forge's net.minecraftforge.fml.common.network.NetworkRegistry: the mods' GUI handlers and message channels.
package net.minecraftforge.fml.common.network;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<Object, IGuiHandler> guiHandlers = new LinkedHashMap<>();
    private final Set<String> channels = new HashSet<>();

    /** A new message channel; each name may be taken once. */
    public SimpleNetworkWrapper newSimpleChannel(String name) {
        if (!channels.add(name)) {
            throw new RuntimeException("Channel " + name + " is already registered");
        }
        return new SimpleNetworkWrapper(name);
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    /** The server side of screen id, from the handler that knows it. */
    public Container getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        // Every handler is asked in registration order and the first Container wins, whatever mod
        // opened the screen, unlike Forge, which asks only the handler registered for that mod.
        for (IGuiHandler handler : guiHandlers.values()) {
            Object element = handler.getServerGuiElement(id, player, world, x, y, z);
            if (element instanceof Container) {
                return (Container) element;
            }
        }
        return null;
    }

    /** The client side of screen id, from the handler that knows it. */
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        for (IGuiHandler handler : guiHandlers.values()) {
            Object element = handler.getClientGuiElement(id, player, world, x, y, z);
            if (element != null) {
                return element;
            }
        }
        return null;
    }
}
