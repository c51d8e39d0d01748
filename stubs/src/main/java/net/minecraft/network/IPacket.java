// Stand-in for Minecraft's IPacket: a packet, here only recorded.
package net.minecraft.network;

public interface IPacket<T> {
}
