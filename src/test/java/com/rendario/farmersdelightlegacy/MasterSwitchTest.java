/*
 * Writes a settings file whose backport section turns the master switch off, then starts the game
 * over that folder. It checks that every listed backport path reports disabled, while tomato,
 * which is not backport content, stays enabled.
 */
package com.rendario.farmersdelightlegacy;

import com.rendario.farmersdelightlegacy.common.registry.BackportContent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import host.Launcher;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** With the master switch off, every backport group is off. */
public class MasterSwitchTest {
    @ClassRule
    public static TemporaryFolder game = new TemporaryFolder();

    @Test
    public void masterSwitchOffDisablesEveryGroup() throws Exception {
        // The file is written before Launcher.start so that the start reads this value instead of
        // writing defaults; mkdirs creates the config folder inside the fresh temporary root.
        File config = new File(game.getRoot(), "config/farmersdelight.cfg");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), "backport_content {\n    B:enableBackportContent=false\n}\n".getBytes(StandardCharsets.UTF_8));
        Launcher.start(game.getRoot());
        for (String path : new String[]{"netherite_knife", "bamboo_cabinet", "cherry_cabinet", "mangrove_cabinet", "nether_salad",
                "grilled_salmon", "glow_berry_custard", "honey_cookie", "kelp_roll", "fruit_salad"}) {
            assertFalse(path, BackportContent.isEnabled(path));
        }
        assertTrue(BackportContent.isEnabled("tomato"));
    }
}
