// Stand-in for Minecraft's NetworkManager: a connection end, named in tile entity packet hooks.
package net.minecraft.network;

public class NetworkManager {
}
