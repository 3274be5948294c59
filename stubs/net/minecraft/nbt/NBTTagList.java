// Stand-in for Minecraft's net.minecraft.nbt.NBTTagList: tags of one type kept in a list.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<>();
    // Type id of the tags held; 0 until the first tag is added.
    byte tagType;

    /** appendTag */
    public void func_74742_a(NBTBase tag) {
        // As in Minecraft, end tags and tags of another type than the list's are not added.
        if (tag.func_74732_a() == 0 || tagType != 0 && tag.func_74732_a() != tagType) return;
        // Minecraft also logs a warning for each tag it rejects; this stub rejects silently.
        tagType = tag.func_74732_a();
        tags.add(tag);
    }

    /** getCompoundTagAt */
    public NBTTagCompound func_150305_b(int index) {
        if (index >= 0 && index < tags.size() && tags.get(index) instanceof NBTTagCompound) return (NBTTagCompound) tags.get(index);
        return new NBTTagCompound();
    }

    /** getIntAt: the int at index, 0 if there is none */
    public int func_186858_c(int index) {
        return index >= 0 && index < tags.size() && tags.get(index).func_74732_a() == 3 ? (Integer) ((Value) tags.get(index)).value : 0;
    }

    /** tagCount */
    public int func_74745_c() { return tags.size(); }

    @Override public byte func_74732_a() { return 9; }

    @Override public NBTTagList func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = tagType;
        for (NBTBase tag : tags) copy.tags.add(tag.func_74737_b());
        return copy;
    }

    @Override public boolean equals(Object other) {
        return super.equals(other) && tagType == ((NBTTagList) other).tagType && tags.equals(((NBTTagList) other).tags);
    }

    @Override public int hashCode() { return super.hashCode() ^ tags.hashCode(); }

    @Override public String toString() {
        StringBuilder builder = new StringBuilder("[");
        for (int i = 0; i < tags.size(); i++) builder.append(i == 0 ? "" : ",").append(tags.get(i));
        return builder.append(']').toString();
    }
}
