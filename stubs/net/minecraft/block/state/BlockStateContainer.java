// Stand-in for Minecraft's net.minecraft.block.state.BlockStateContainer: builds every combination of a block's
// property values once; withProperty moves between them.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public class BlockStateContainer {
    private final Block block;
    private final Map<String, IProperty<?>> properties = new LinkedHashMap<>();
    private final Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> states = new LinkedHashMap<>();
    private final List<IBlockState> validStates;

    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this.block = block;
        List<IProperty<?>> sorted = new ArrayList<>();
        Collections.addAll(sorted, properties);
        sorted.sort(Comparator.comparing(IProperty::func_177701_a));
        // Only duplicate names are rejected here. Minecraft also rejects property and value names
        // outside lower-case letters, digits and underscores, and any property with fewer than two
        // values.
        for (IProperty<?> property : sorted) {
            if (this.properties.put(property.func_177701_a(), property) != null) {
                throw new IllegalArgumentException("Duplicate property " + property.func_177701_a() + " on " + block);
            }
        }
        List<Map<IProperty<?>, Comparable<?>>> combinations = new ArrayList<>();
        combinations.add(new LinkedHashMap<>());
        for (IProperty<?> property : sorted) {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<IProperty<?>, Comparable<?>> combination : combinations) {
                for (Comparable<?> value : property.func_177700_c()) {
                    Map<IProperty<?>, Comparable<?>> extended = new LinkedHashMap<>(combination);
                    extended.put(property, value);
                    next.add(extended);
                }
            }
            combinations = next;
        }
        for (Map<IProperty<?>, Comparable<?>> combination : combinations) {
            Map<IProperty<?>, Comparable<?>> values = Collections.unmodifiableMap(combination);
            states.put(values, new StateImplementation(block, values));
        }
        validStates = Collections.unmodifiableList(new ArrayList<>(states.values()));
    }

    /** getValidStates */
    public List<IBlockState> func_177619_a() {
        return validStates;
    }

    /** getBaseState */
    public IBlockState func_177621_b() {
        return validStates.get(0);
    }

    /** getProperty */
    public IProperty<?> func_185920_a(String name) {
        return properties.get(name);
    }

    @Override
    public String toString() {
        return "BlockStateContainer{block=" + block.getRegistryName() + ", properties=" + properties.keySet() + "}";
    }

    public class StateImplementation implements IBlockState {
        private final Block block;
        private final Map<IProperty<?>, Comparable<?>> values;

        protected StateImplementation(Block block, Map<IProperty<?>, Comparable<?>> values) {
            this.block = block;
            this.values = values;
        }

        @Override
        public Collection<IProperty<?>> func_177227_a() {
            return values.keySet();
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            Comparable<?> value = values.get(property);
            if (value == null) {
                throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block.func_176194_O());
            }
            return (T) value;
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            Comparable<?> current = values.get(property);
            if (current == null) {
                throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block.func_176194_O());
            }
            if (current.equals(value)) {
                return this;
            }
            if (!property.func_177700_c().contains(value)) {
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + block.getRegistryName());
            }
            Map<IProperty<?>, Comparable<?>> wanted = new LinkedHashMap<>(values);
            wanted.put(property, value);
            return states.get(wanted);
        }

        @Override
        public Map<IProperty<?>, Comparable<?>> func_177228_b() {
            return values;
        }

        @Override
        public Block func_177230_c() {
            return block;
        }

        @Override
        public String toString() {
            StringBuilder out = new StringBuilder(String.valueOf(block.getRegistryName()));
            if (!values.isEmpty()) {
                out.append('[');
                values.forEach((property, value) -> out.append(property.func_177701_a()).append('=').append(value).append(','));
                out.setCharAt(out.length() - 1, ']');
            }
            return out.toString();
        }
    }
}
