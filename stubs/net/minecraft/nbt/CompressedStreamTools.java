// Stand-in for Minecraft's net.minecraft.nbt.CompressedStreamTools: reads the gzipped binary NBT format of saved files.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class CompressedStreamTools {
    /** readCompressed: the root compound of a gzipped NBT stream */
    public static NBTTagCompound func_74796_a(InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(new GZIPInputStream(stream));
        if (in.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
        in.readUTF();
        return (NBTTagCompound) read(10, in, 0);
    }

    private static NBTBase read(int type, DataInput in, int depth) throws IOException {
        if (depth > 512) throw new IOException("Tried to read NBT tag with too high complexity, depth > 512");
        switch (type) {
            case 1: return new NBTBase.Value(1, in.readByte());
            case 2: return new NBTBase.Value(2, in.readShort());
            case 3: return new NBTBase.Value(3, in.readInt());
            case 4: return new NBTBase.Value(4, in.readLong());
            case 5: return new NBTBase.Value(5, in.readFloat());
            case 6: return new NBTBase.Value(6, in.readDouble());
            case 8: return new NBTBase.Value(8, in.readUTF());
            case 9: {
                int elementType = in.readByte(), length = in.readInt();
                NBTTagList list = new NBTTagList();
                for (int i = 0; i < length; i++) list.func_74742_a(read(elementType, in, depth + 1));
                return list;
            }
            case 10: {
                NBTTagCompound compound = new NBTTagCompound();
                for (int id = in.readByte(); id != 0; id = in.readByte()) compound.func_74782_a(in.readUTF(), read(id, in, depth + 1));
                return compound;
            }
            case 11: {
                int[] array = new int[in.readInt()];
                for (int i = 0; i < array.length; i++) array[i] = in.readInt();
                return new NBTBase.Value(11, array);
            }
            // Byte array and long array tags, which Minecraft reads, fail here.
            default: throw new IOException("Unknown or unsupported NBT tag type " + type);
        }
    }
}
