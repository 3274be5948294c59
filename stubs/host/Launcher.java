// The stand-in host's launcher: does the mod loader's part. It finds the @Mod class, creates it, registers every
// @Mod.EventBusSubscriber class, runs the lifecycle (pre-init, registry events, init, post-init) and prints what the
// mod registered. Run: mvn -q compile exec:java [-Dexec.args="--dir DIR --mods futuremc,oe"]; the game folder is run/ by default.
package host;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Bootstrap;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public final class Launcher {
    /** The loaded mod's instance and its @Mod annotation. */
    public static Object mod;
    public static Mod modInfo;
    /** The world and the player left behind for code and tests to act on. */
    public static WorldServer world;
    public static EntityPlayerMP player;

    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        List<String> argList = Arrays.asList(args);
        int dir = argList.indexOf("--dir");
        int mods = argList.indexOf("--mods");
        start(new File(dir >= 0 ? args[dir + 1] : "run"), mods >= 0 ? args[mods + 1].split(",") : new String[0]);
        System.out.println("Loaded mod " + modInfo.modid() + " (" + mod.getClass().getName() + ")");
        for (Field field : ForgeRegistries.class.getFields()) {
            IForgeRegistry<?> registry = (IForgeRegistry<?>) field.get(null);
            List<String> ids = registry.getKeys().stream().filter(id -> id.func_110624_b().equals(modInfo.modid()))
                    .map(ResourceLocation::toString).collect(Collectors.toList());
            System.out.println(field.getName() + " (" + ids.size() + "): " + String.join(" ", ids));
        }
    }

    /** Loads the mod with its game folder at gameDir; loadedMods are the other mods that count as present. */
    public static Object start(File gameDir, String... loadedMods) throws Exception {
        // Minecraft's own log4j setup is not here: log at INFO to the console through log4j-api's simple logger.
        System.setProperty("org.apache.logging.log4j.simplelog.StatusLogger.level", "OFF");
        System.setProperty("org.apache.logging.log4j.simplelog.level", "INFO");
        List<Class<?>> classes = scanClasses();
        // Only the first @Mod class in name order is loaded, whereas FML constructs every mod it
        // finds.
        Class<?> modClass = classes.stream().filter(type -> type.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class found"));
        modInfo = modClass.getAnnotation(Mod.class);
        Set<String> present = new HashSet<>(Arrays.asList(loadedMods));
        present.addAll(Arrays.asList("minecraft", "forge", modInfo.modid()));
        Loader.instance().setLoadedMods(present);
        Bootstrap.func_151354_b();
        Loader.instance().setActiveModId(modInfo.modid());

        mod = modClass.getDeclaredConstructor().newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            // The value of @Mod.Instance is ignored and every static field marked with it gets
            // this mod, unlike FML, which injects the instance of the mod that the value names.
            if (field.isAnnotationPresent(Mod.Instance.class) && Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                field.set(null, mod);
            }
        }
        for (Class<?> type : classes) {
            // Each @Mod.EventBusSubscriber class is registered whatever sides and modid it names,
            // unlike FML, which skips a subscriber whose sides leave out the running one.
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                MinecraftForge.EVENT_BUS.register(type);
            }
        }

        fire(new FMLPreInitializationEvent(new File(gameDir, "config"), modInfo.modid()));
        for (Field field : ForgeRegistries.class.getFields()) {
            if (field.get(null) != ForgeRegistries.RECIPES) {
                fireRegistry((IForgeRegistry<?>) field.get(null), field.getName().toLowerCase());
            }
        }
        // The client's model set-up, as Forge runs it after the registries: item renderers are named, then the models baked.
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.ModelRegistryEvent());
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.ModelBakeEvent(net.minecraftforge.client.model.ModelLoader.setupModelRegistry()));
        // As Forge does at the start of init: the mod's recipe condition factories from its _factories.json, then the
        // recipe registry event, in which CraftTweaker runs its scripts at low priority.
        net.minecraftforge.common.crafting.CraftingHelper.loadFactories(modInfo.modid());
        fireRegistry(ForgeRegistries.RECIPES, "recipes");
        fire(new FMLInitializationEvent());
        fire(new FMLPostInitializationEvent());
        Loader.instance().setActiveModId("minecraft");
        world = new WorldServer();
        player = new EntityPlayerMP(world, "Player", new PlayerInteractionManager(world));
        player.func_70107_b(0.5D, 64.0D, 0.5D);
        world.func_72838_d(player);
        // A single-player game: the client sees the same world and player.
        Minecraft.func_71410_x().field_71441_e = world;
        Minecraft.func_71410_x().field_71439_g = player;
        return mod;
    }

    private static <T extends net.minecraftforge.registries.IForgeRegistryEntry<T>> void fireRegistry(IForgeRegistry<T> registry, String name) {
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation(name), registry));
    }

    /** Calls each @Mod.EventHandler method of the mod that takes this lifecycle event. */
    private static void fire(Object event) throws Exception {
        for (Method method : mod.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1
                    && method.getParameterTypes()[0].isInstance(event)) {
                method.setAccessible(true);
                method.invoke(mod, event);
            }
        }
    }

    /** Every class compiled beside this one: the mod and the stand-ins share one output folder. */
    private static List<Class<?>> scanClasses() throws IOException, URISyntaxException, ClassNotFoundException {
        Path root = Paths.get(Launcher.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> names;
        try (Stream<Path> files = Files.walk(root)) {
            names = files.map(root::relativize).map(Path::toString).filter(path -> path.endsWith(".class"))
                    .map(path -> path.substring(0, path.length() - 6).replace(File.separatorChar, '.')).sorted()
                    .collect(Collectors.toList());
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            classes.add(Class.forName(name, false, Launcher.class.getClassLoader()));
        }
        return classes;
    }
}
