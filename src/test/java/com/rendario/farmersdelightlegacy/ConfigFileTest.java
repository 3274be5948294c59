/*
 * Writes a hand-edited settings file into a fresh game folder before the first start, then checks
 * that start reads the edited values, replaces an ill-typed one with its default and honours a
 * content group switch.
 */
package com.rendario.farmersdelightlegacy;

import com.rendario.farmersdelightlegacy.common.Configuration;
import com.rendario.farmersdelightlegacy.common.registry.BackportContent;
import com.rendario.farmersdelightlegacy.common.registry.ModItems;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import host.Launcher;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A start on a settings file that a player edited. */
public class ConfigFileTest {
    @ClassRule
    public static TemporaryFolder game = new TemporaryFolder();

    @BeforeClass
    public static void start() throws Exception {
        File config = new File(game.getRoot(), "config/farmersdelight.cfg");
        config.getParentFile().mkdirs();
        // The file is written before Launcher.start so that start finds it; "perhaps" is not a
        // boolean, and the dogFoodUsers list uses the < ... > form with one entry per line.
        Files.write(config.toPath(), String.join("\n",
                "blocks {", "    B:enableRopeReeling=false", "    B:enableCanvasSignEditing=perhaps", "}",
                "animals {", "    S:dogFoodUsers <", "        minecraft:ocelot", "     >", "}",
                "backport_content {", "    B:enableKelpContent=false", "}", "").getBytes(StandardCharsets.UTF_8));
        Launcher.start(game.getRoot());
    }

    @Test
    public void editedValuesAreRead() {
        assertFalse(Configuration.enableRopeReeling);
        assertArrayEquals(new String[]{"minecraft:ocelot"}, Configuration.dogFoodUsers);
    }

    @Test
    public void wrongTypeFallsBackToDefault() throws Exception {
        assertTrue(Configuration.enableCanvasSignEditing);
        // Besides the default taking effect in memory, the file itself is rewritten with the
        // default value in place of "perhaps".
        assertTrue(new String(Files.readAllBytes(new File(game.getRoot(), "config/farmersdelight.cfg").toPath()), StandardCharsets.UTF_8)
                .contains("B:enableCanvasSignEditing=true"));
    }

    @Test
    public void groupSwitchOffDisablesOnlyItsPaths() {
        // Only enableKelpContent is off: its paths, such as kelp_roll and noodle_soup, are neither
        // enabled, nor fetchable through ModItems, nor registered as items or blocks, while paths
        // outside it such as honey_cookie and tomato stay.
        assertFalse(BackportContent.isEnabled("kelp_roll"));
        assertFalse(BackportContent.isEnabled("noodle_soup"));
        assertTrue(BackportContent.isEnabled("honey_cookie"));
        assertTrue(BackportContent.isEnabled("tomato"));
        assertNull(ModItems.get("kelp_roll"));
        assertFalse(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("farmersdelight", "noodle_soup")));
        assertFalse(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("farmersdelight", "rice_roll_medley_block")));
        assertNotNull(ModItems.get("honey_cookie"));
    }
}
