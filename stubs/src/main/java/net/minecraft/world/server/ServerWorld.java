// Stand-in for Minecraft's ServerWorld: runs scheduled block ticks, then each entity's tick.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ITickList;
import net.minecraft.world.World;

public class ServerWorld extends World {
    private final List<Object[]> pendingTicks = new ArrayList<>();
    private long gameTime;

    public ServerWorld() { super(false, new HashMap<>(), new HashMap<>()); }

    @Override
    public ITickList<Block> func_205220_G_() {
        return (pos, block, delay) -> {
            for (Object[] t : pendingTicks) if (t[0].equals(pos) && t[1] == block) return;
            pendingTicks.add(new Object[] { pos, block, gameTime + delay });
        };
    }

    public void tick() {
        gameTime++;
        List<Object[]> due = new ArrayList<>();
        for (Iterator<Object[]> it = pendingTicks.iterator(); it.hasNext();) {
            Object[] t = it.next();
            if ((long) t[2] <= gameTime) {
                due.add(t);
                it.remove();
            }
        }
        for (Object[] t : due) {
            BlockState state = func_180495_p((BlockPos) t[0]);
            if (state.func_203425_a((Block) t[1])) state.func_177230_c().func_225534_a_(state, this, (BlockPos) t[0], field_73012_v);
        }
        for (Entity e : new ArrayList<>(entities)) e.tick();
    }
}
