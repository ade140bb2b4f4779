// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] in;
    private int readIndex;

    public void m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte next = readByte();
            value |= (next & 0x7F) << shift;
            if ((next & 0x80) == 0) {
                return value;
            }
            if (shift >= 28) {
                throw new IllegalStateException("VarInt too big");
            }
        }
    }

    public void m_130070_(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    public String m_130277_() {
        int length = m_130242_();
        String text = new String(readBytes(), readIndex, length, StandardCharsets.UTF_8);
        readIndex += length;
        return text;
    }

    public byte[] array() {
        return out.toByteArray();
    }

    public int readableBytes() {
        return readBytes().length - readIndex;
    }

    private byte readByte() {
        if (readableBytes() <= 0) {
            throw new IndexOutOfBoundsException("Nothing left to read");
        }
        return readBytes()[readIndex++];
    }

    private byte[] readBytes() {
        // The first read snapshots the written bytes, so later writes are never readable, unlike
        // the game's buffer, which reads what was written after.
        if (in == null) {
            in = out.toByteArray();
        }
        return in;
    }
}
