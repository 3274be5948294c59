// Stand-in for Forge's net.minecraftforge.oredict.OreDictionary: ore names with their stacks, each registration
// posted as an OreRegisterEvent.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.Event;

public class OreDictionary {
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;
    private static final List<String> idToName = new ArrayList<>();
    private static final Map<String, Integer> nameToId = new HashMap<>();
    private static final List<List<ItemStack>> idToStack = new ArrayList<>();

    public static int getOreID(String name) {
        Integer id = nameToId.get(name);
        if (id == null) {
            id = idToName.size();
            idToName.add(name);
            nameToId.put(name, id);
            idToStack.add(new ArrayList<>());
        }
        return id;
    }

    public static String getOreName(int id) {
        return id >= 0 && id < idToName.size() ? idToName.get(id) : "Unknown";
    }

    public static boolean doesOreNameExist(String name) {
        return nameToId.containsKey(name);
    }

    /** The stacks under a name; an unknown name gives an empty list. */
    public static List<ItemStack> getOres(String name, boolean alwaysCreateEntry) {
        // alwaysCreateEntry is ignored here; in Forge a true value registers the name first, so an
        // unknown name gets an id.
        Integer id = nameToId.get(name);
        return id == null ? Collections.emptyList() : Collections.unmodifiableList(idToStack.get(id));
    }

    /** The ids of every name holding this stack's item with its metadata or the wildcard. */
    public static int[] getOreIDs(ItemStack stack) {
        if (stack.func_190926_b()) {
            throw new IllegalArgumentException("Stack can not be invalid!");
        }
        List<Integer> ids = new ArrayList<>();
        for (int id = 0; id < idToStack.size(); id++) {
            for (ItemStack ore : idToStack.get(id)) {
                if (itemMatches(ore, stack, false)) {
                    ids.add(id);
                    break;
                }
            }
        }
        return ids.stream().mapToInt(Integer::intValue).toArray();
    }

    public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
        if (input == null && target != null || input != null && target == null) {
            return false;
        }
        return target.func_77973_b() == input.func_77973_b()
                && (target.func_77960_j() == WILDCARD_VALUE && !strict || target.func_77960_j() == input.func_77960_j());
    }

    public static void registerOre(String name, Item ore) {
        registerOre(name, new ItemStack(ore, 1, WILDCARD_VALUE));
    }

    public static void registerOre(String name, Block ore) {
        registerOre(name, new ItemStack(ore, 1, WILDCARD_VALUE));
    }

    public static void registerOre(String name, ItemStack ore) {
        if (name == null || name.isEmpty() || ore.func_190926_b()) {
            return;
        }
        ItemStack copy = ore.func_77946_l();
        idToStack.get(getOreID(name)).add(copy);
        MinecraftForge.EVENT_BUS.post(new OreRegisterEvent(name, copy));
    }

    public static class OreRegisterEvent extends Event {
        private final String name;
        private final ItemStack ore;

        public OreRegisterEvent(String name, ItemStack ore) {
            this.name = name;
            this.ore = ore;
        }

        public String getName() {
            return name;
        }

        public ItemStack getOre() {
            return ore;
        }
    }
}
