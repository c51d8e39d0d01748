// Stand-in for Minecraft's IWorldReader.
package net.minecraft.world;

public interface IWorldReader extends IBlockReader {
    default int func_217301_I() { return 256; }
}
