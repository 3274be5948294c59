/*
 * Starts the game once in a fresh folder and checks that the settings file it wrote holds every
 * expected default. A second check changes one value through the config screen, then confirms that
 * both the in-memory setting and the saved file show the change. Both tests share that one start
 * and one file. The screen test rewrites the file, but the line it changes is not among those the
 * first test looks for.
 */
package com.rendario.farmersdelightlegacy;

import com.rendario.farmersdelightlegacy.client.gui.ConfigGuiFactory;
import com.rendario.farmersdelightlegacy.common.Configuration;
import com.rendario.farmersdelightlegacy.common.registry.BackportContent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import host.Launcher;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A first start: the mod loads and writes its settings file with the defaults. */
public class StartTest {
    @ClassRule
    public static TemporaryFolder game = new TemporaryFolder();
    /**
     * Where the start writes its settings, under the game root.
     */
    private static File configFile;

    @BeforeClass
    public static void start() throws Exception {
        Launcher.start(game.getRoot());
        configFile = new File(game.getRoot(), "config/farmersdelight.cfg");
    }

    @Test
    public void firstStartWritesEveryDefault() throws Exception {
        String text = new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8);
        // Each fragment is found with contains, so key order and comments in the file don't
        // matter. "S:dogFoodUsers <" matches only the opening of that list.
        for (String line : new String[]{"B:enableCanvasSignEditing=true", "B:enableRopeReeling=true",
                "S:defaultTomatoVineRope=farmersdelight:rope",
                "B:foodEffectTooltip=true", "B:generateVillageCompostHeaps=true", "backport_content {",
                "B:enableBackportContent=true", "B:enableNetheriteKnife=true", "B:enableBambooContent=true",
                "B:enableCherryCabinet=true", "B:enableMangroveCabinet=true", "B:enableNetherFungusContent=true",
                "B:enableSweetBerryContent=true", "B:enableGlowBerryContent=true", "B:enableHoneyContent=true",
                "B:enableKelpContent=true", "B:enableMixedBerryMeals=true", "S:dogFoodUsers <"}) {
            assertTrue(line, text.contains(line));
        }
        // With the default file, backport content such as the netherite knife reports enabled.
        assertTrue(BackportContent.isEnabled("netherite_knife"));
    }

    @Test
    public void configScreenChangeIsReadBackAndSaved() throws Exception {
        // Built with a null parent screen, it must show one top-level element per configuration
        // category.
        GuiConfig screen = (GuiConfig) new ConfigGuiFactory().createConfigGui(null);
        assertEquals(Configuration.getConfigCategories().size(), screen.configElements.size());
        IConfigElement permanence = null;
        // Searches every category's children, so the test does not depend on which category holds
        // the setting.
        for (IConfigElement category : screen.configElements) {
            for (IConfigElement element : category.getChildElements()) {
                if (element.getName().equals("enableTomatoRopePermanence")) {
                    permanence = element;
                }
            }
        }
        // The default is false. After the element is set to true, done() must update Configuration
        // and write the value back to the file.
        assertFalse(Configuration.enableTomatoRopePermanence);
        permanence.set(true);
        screen.done();
        assertTrue(Configuration.enableTomatoRopePermanence);
        String text = new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("B:enableTomatoRopePermanence=true"));
    }
}
