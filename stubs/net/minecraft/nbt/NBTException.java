// Stand-in for Minecraft's net.minecraft.nbt.NBTException: a tag in text form that cannot be read.
package net.minecraft.nbt;

public class NBTException extends Exception {
    public NBTException(String message, String text, int index) {
        // Minecraft shows only the text up to index, marked <--[HERE], not the whole text.
        super(message + " at " + index + ": " + text);
    }
}
