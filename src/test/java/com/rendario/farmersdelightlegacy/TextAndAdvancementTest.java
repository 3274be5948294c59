/*
 * Checks that the language file has a line for every key the mod uses. It gathers candidate keys
 * from the main source text, from every registered block and item in the farmersdelight namespace,
 * from config categories and properties, and from two fixed keys. It then drops each key that
 * translates to something other than itself. Whatever is left has no line, and the assertion
 * against an empty string prints those keys sorted, one per line.
 */
package com.rendario.farmersdelightlegacy;

import com.rendario.farmersdelightlegacy.common.Configuration;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import host.Launcher;
import net.minecraft.block.Block;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;

/** The language file against the code's keys and names; the jobs that grant advancements check those. */
public class TextAndAdvancementTest {
    /**
     * The game directory that Launcher.start() boots into, created and deleted by JUnit around the
     * class.
     */
    @ClassRule
    public static TemporaryFolder game = new TemporaryFolder();
    /**
     * Matches a double-quoted literal that starts with "farmersdelight." or
     * "container.farmersdelight.", uses only lowercase letters, underscores and dots, and ends in
     * a letter. "farmersdelight.item.skillet.not_heated" is collected, but a prefix ending in a
     * dot, such as "farmersdelight.item.", is not.
     */
    private static final Pattern CODE_KEY = Pattern.compile("\"((?:farmersdelight|container\\.farmersdelight)\\.[a-z_.]+[a-z])\"");

    @BeforeClass
    public static void start() throws Exception {
        Launcher.start(game.getRoot());
    }

    @Test
    public void everyKeyTheCodeNamesAndEveryRegisteredNameHasALine() throws IOException {
        Set<String> keys = new TreeSet<>();
        // The source root is src/main/java under the basedir system property, or under ".." when
        // that property is unset; try-with-resources closes the walk.
        try (Stream<Path> files = Files.walk(new File(System.getProperty("basedir", ".."), "src/main/java").toPath())) {
            // The stream's iterator is cast to Iterable so that a plain for-each can read each
            // regular file; directories are filtered out first.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Matcher matcher = CODE_KEY.matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                while (matcher.find()) {
                    keys.add(matcher.group(1));
                }
            }
        }
        for (Block block : ForgeRegistries.BLOCKS) {
            if ("farmersdelight".equals(block.getRegistryName().func_110624_b())) {
                // A block's key is its unlocalized name plus ".name".
                keys.add(block.func_149739_a() + ".name");
            }
        }
        for (Item item : ForgeRegistries.ITEMS) {
            if ("farmersdelight".equals(item.getRegistryName().func_110624_b())) {
                // For items the name is read from a stack of the item, plus ".name".
                keys.add(item.func_77667_c(new ItemStack(item)) + ".name");
            }
        }
        for (ConfigCategory category : Configuration.getConfigCategories()) {
            keys.add(category.getName());
            for (Property property : category.getOrderedValues()) {
                keys.add(property.getName());
            }
        }
        keys.add("itemGroup.farmersdelight");
        keys.add("enchantment.backstabbing");
        // A key with no translation comes back from I18n unchanged, so only the untranslated keys
        // stay.
        keys.removeIf(key -> !I18n.func_74838_a(key).equals(key));
        // The TreeSet keeps the leftovers sorted, so a failure lists the missing keys in order.
        assertEquals("", String.join("\n", keys));
    }
}
