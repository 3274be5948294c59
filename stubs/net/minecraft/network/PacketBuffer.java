// Stand-in for Minecraft's net.minecraft.network.PacketBuffer: Minecraft's encodings (VarInt-prefixed UTF-8 strings, packed block
// positions) over a netty ByteBuf, reading and writing through it.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.EncoderException;

import java.nio.charset.StandardCharsets;

import net.minecraft.util.math.BlockPos;

/**
 * Unlike Minecraft's PacketBuffer, which is itself a ByteBuf, this only wraps one, so only the
 * listed reads and writes are available.
 */
public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf wrapped) {
        this.buf = wrapped;
    }

    public boolean readBoolean() {
        return buf.readBoolean();
    }

    public PacketBuffer writeBoolean(boolean value) {
        buf.writeBoolean(value);
        return this;
    }

    /** readBlockPos */
    public BlockPos func_179259_c() {
        return BlockPos.func_177969_a(buf.readLong());
    }

    /** writeBlockPos */
    public PacketBuffer func_179255_a(BlockPos pos) {
        buf.writeLong(pos.func_177986_g());
        return this;
    }

    private int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) {
                throw new RuntimeException("VarInt too big");
            }
            byte part = buf.readByte();
            value |= (part & 127) << shift;
            if ((part & 128) == 0) {
                return value;
            }
        }
    }

    private void writeVarInt(int value) {
        while ((value & -128) != 0) {
            buf.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    /** readString: at most maxLength characters */
    public String func_150789_c(int maxLength) {
        int length = readVarInt();
        if (length > maxLength * 4) {
            throw new DecoderException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + maxLength * 4 + ")");
        }
        if (length < 0) {
            throw new DecoderException("The received encoded string buffer length is less than zero! Weird string!");
        }
        String text = buf.toString(buf.readerIndex(), length, StandardCharsets.UTF_8);
        buf.readerIndex(buf.readerIndex() + length);
        if (text.length() > maxLength) {
            throw new DecoderException("The received string length is longer than maximum allowed (" + length + " > " + maxLength + ")");
        }
        return text;
    }

    /** writeString */
    public PacketBuffer func_180714_a(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 32767) {
            throw new EncoderException("String too big (was " + bytes.length + " bytes encoded, max 32767)");
        }
        writeVarInt(bytes.length);
        buf.writeBytes(bytes);
        return this;
    }
}
