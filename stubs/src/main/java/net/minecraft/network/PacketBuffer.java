// Stand-in for Minecraft's PacketBuffer: bytes written on one side and read on the other.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class PacketBuffer {
    private ByteBuffer bytes = ByteBuffer.allocate(256);

    private ByteBuffer room(int n) {
        if (bytes.remaining() < n) bytes = ByteBuffer.allocate(bytes.capacity() * 2 + n).put((ByteBuffer) bytes.flip());
        return bytes;
    }

    public PacketBuffer writeBoolean(boolean v) { room(1).put((byte) (v ? 1 : 0)); return this; }
    public PacketBuffer writeInt(int v) { room(4).putInt(v); return this; }

    // Turns what was written into what the other side reads.
    public PacketBuffer flip() { bytes.flip(); return this; }

    public boolean readBoolean() { return bytes.get() != 0; }
    public int readInt() { return bytes.getInt(); }
}
