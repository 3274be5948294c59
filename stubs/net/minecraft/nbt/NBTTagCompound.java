// Stand-in for Minecraft's net.minecraft.nbt.NBTTagCompound: named tags kept in a map.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class NBTTagCompound extends NBTBase {
    private static final Pattern SIMPLE_KEY = Pattern.compile("[A-Za-z0-9._+-]+");
    private final Map<String, NBTBase> tagMap = new HashMap<>();

    /** setTag */
    public void func_74782_a(String key, NBTBase value) {
        if (value == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key);
        tagMap.put(key, value);
    }

    /** setByte */
    public void func_74774_a(String key, byte value) { tagMap.put(key, new Value(1, value)); }

    /** setInteger */
    public void func_74768_a(String key, int value) { tagMap.put(key, new Value(3, value)); }

    /** setLong */
    public void func_74772_a(String key, long value) { tagMap.put(key, new Value(4, value)); }

    /** setShort */
    public void func_74777_a(String key, short value) { tagMap.put(key, new Value(2, value)); }

    /** setDouble */
    public void func_74780_a(String key, double value) { tagMap.put(key, new Value(6, value)); }

    /** setFloat */
    public void func_74776_a(String key, float value) { tagMap.put(key, new Value(5, value)); }

    /** setString */
    public void func_74778_a(String key, String value) {
        if (value == null) throw new NullPointerException("Null string not allowed");
        tagMap.put(key, new Value(8, value));
    }

    /** setIntArray */
    public void func_74783_a(String key, int[] value) { tagMap.put(key, new Value(11, value)); }

    /** setBoolean */
    public void func_74757_a(String key, boolean value) { func_74774_a(key, (byte) (value ? 1 : 0)); }

    /** getTag */
    public NBTBase func_74781_a(String key) { return tagMap.get(key); }

    /** hasKey */
    public boolean func_74764_b(String key) { return tagMap.containsKey(key); }

    /** hasKey */
    public boolean func_150297_b(String key, int type) {
        NBTBase tag = tagMap.get(key);
        int id = tag == null ? 0 : tag.func_74732_a();
        return id == type || type == 99 && id >= 1 && id <= 6;
    }

    // The number under the key, or null when the key is missing or holds no number.
    private Number number(String key) { return func_150297_b(key, 99) ? (Number) ((Value) tagMap.get(key)).value : null; }

    /** getByte */
    public byte func_74771_c(String key) { Number n = number(key); return n == null ? 0 : n.byteValue(); }

    /** getInteger */
    public int func_74762_e(String key) { Number n = number(key); return n == null ? 0 : n.intValue(); }

    /** getLong */
    public long func_74763_f(String key) { Number n = number(key); return n == null ? 0L : n.longValue(); }

    /** getShort */
    public short func_74765_d(String key) { Number n = number(key); return n == null ? 0 : n.shortValue(); }

    /** getDouble */
    public double func_74769_h(String key) { Number n = number(key); return n == null ? 0D : n.doubleValue(); }

    /** getFloat */
    public float func_74760_g(String key) { Number n = number(key); return n == null ? 0F : n.floatValue(); }

    /** getString */
    public String func_74779_i(String key) { return func_150297_b(key, 8) ? (String) ((Value) tagMap.get(key)).value : ""; }

    /** getIntArray */
    public int[] func_74759_k(String key) { return func_150297_b(key, 11) ? (int[]) ((Value) tagMap.get(key)).value : new int[0]; }

    /** getCompoundTag */
    public NBTTagCompound func_74775_l(String key) { return func_150297_b(key, 10) ? (NBTTagCompound) tagMap.get(key) : new NBTTagCompound(); }

    /** getTagList */
    public NBTTagList func_150295_c(String key, int type) {
        if (!func_150297_b(key, 9)) return new NBTTagList();
        NBTTagList list = (NBTTagList) tagMap.get(key);
        return list.func_74745_c() > 0 && list.tagType != type ? new NBTTagList() : list;
    }

    /** getBoolean */
    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

    /** removeTag */
    public void func_82580_o(String key) { tagMap.remove(key); }

    /** getKeySet */
    public Set<String> func_150296_c() { return tagMap.keySet(); }

    /** hasNoTags */
    public boolean func_82582_d() { return tagMap.isEmpty(); }

    @Override public byte func_74732_a() { return 10; }

    @Override public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        tagMap.forEach((key, tag) -> copy.tagMap.put(key, tag.func_74737_b()));
        return copy;
    }

    @Override public boolean equals(Object other) { return super.equals(other) && tagMap.equals(((NBTTagCompound) other).tagMap); }

    /**
     * Minecraft XORs the map's hash with the tag type id 10, but this stub returns the map's hash
     * alone, so its hashes differ from the real class.
     */
    @Override public int hashCode() { return tagMap.hashCode(); }

    @Override public String toString() {
        StringBuilder builder = new StringBuilder("{");
        tagMap.forEach((key, tag) -> builder.append(builder.length() == 1 ? "" : ",")
                .append(SIMPLE_KEY.matcher(key).matches() ? key : quote(key)).append(':').append(tag));
        return builder.append('}').toString();
    }
}
