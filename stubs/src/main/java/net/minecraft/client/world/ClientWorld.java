// Stand-in for Minecraft's ClientWorld: shows the server world's blocks, holds the client's own player.
package net.minecraft.client.world;

import net.minecraft.block.Block;
import net.minecraft.world.ITickList;
import net.minecraft.world.World;

public class ClientWorld extends World {
    public ClientWorld(World server) { super(server); }

    @Override
    public ITickList<Block> func_205220_G_() { return (pos, block, delay) -> { }; }
}
