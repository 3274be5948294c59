// Stand-in for Minecraft's net.minecraft.nbt.NBTBase: the common type of all tags, with its type id.
package net.minecraft.nbt;

import java.util.Arrays;

public abstract class NBTBase {
    /** getId */
    public abstract byte func_74732_a();

    /** copy */
    public abstract NBTBase func_74737_b();

    @Override public boolean equals(Object other) {
        return other instanceof NBTBase && func_74732_a() == ((NBTBase) other).func_74732_a();
    }

    @Override public int hashCode() { return func_74732_a(); }

    // One tag of the number, string and int array types (ids 1-8, 11), holding a boxed value.
    static final class Value extends NBTBase {
        final byte id;
        final Object value;

        Value(int id, Object value) {
            this.id = (byte) id;
            this.value = value;
        }

        @Override public byte func_74732_a() { return id; }

        @Override public NBTBase func_74737_b() { return new Value(id, value instanceof int[] ? ((int[]) value).clone() : value); }

        @Override public boolean equals(Object other) {
            if (!super.equals(other)) return false;
            Object that = ((Value) other).value;
            return value instanceof int[] ? Arrays.equals((int[]) value, (int[]) that) : value.equals(that);
        }

        @Override public int hashCode() {
            return id ^ (value instanceof int[] ? Arrays.hashCode((int[]) value) : value.hashCode());
        }

        @Override public String toString() {
            switch (id) {
                case 1: return value + "b";
                case 2: return value + "s";
                case 4: return value + "L";
                case 5: return value + "f";
                case 6: return value + "d";
                case 8: return quote((String) value);
                case 11: {
                    StringBuilder builder = new StringBuilder("[I;");
                    int[] array = (int[]) value;
                    for (int i = 0; i < array.length; i++) builder.append(i == 0 ? "" : ",").append(array[i]);
                    return builder.append(']').toString();
                }
                default: return String.valueOf(value);
            }
        }
    }

    static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
