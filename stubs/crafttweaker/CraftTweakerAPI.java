// Stand-in for CraftTweaker's crafttweaker.CraftTweakerAPI: the script error log, crafttweaker.log in the game's working
// folder, begun afresh by the first line of a game start. Like the rest of CraftTweaker, there only while it is loaded.
package crafttweaker;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;

import net.minecraftforge.fml.common.Loader;

public final class CraftTweakerAPI {
    private static PrintWriter log;

    private CraftTweakerAPI() {
    }

    public static void logError(String message) {
        logError(message, null);
    }

    public static void logError(String message, Throwable exception) {
        if (log == null) {
            if (!Loader.isModLoaded("crafttweaker")) {
                throw new NoClassDefFoundError("crafttweaker/CraftTweakerAPI");
            }
            try {
                log = new PrintWriter(new FileWriter("crafttweaker.log"), true);
            } catch (IOException failure) {
                throw new UncheckedIOException(failure);
            }
        }
        log.println("[ERROR] " + message + (exception == null ? "" : ": " + exception));
    }
}
