// Stand-in for Minecraft's IBlockReader: reads blocks and traces rays through them.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.vector.Vector3d;

public interface IBlockReader {
    BlockState func_180495_p(BlockPos pos);

    TileEntity func_175625_s(BlockPos pos);

    // Walks the blocks along the segment; the first with a collision shape is hit, on the face the ray entered.
    default BlockRayTraceResult func_217299_a(RayTraceContext context) {
        Vector3d a = context.start, b = context.end;
        double[] from = { a.field_72450_a, a.field_72448_b, a.field_72449_c };
        double[] delta = { b.field_72450_a - from[0], b.field_72448_b - from[1], b.field_72449_c - from[2] };
        int[] cell = new int[3], step = new int[3];
        double[] next = new double[3], inc = new double[3];
        for (int i = 0; i < 3; i++) {
            cell[i] = (int) Math.floor(from[i]);
            step[i] = delta[i] > 0 ? 1 : -1;
            inc[i] = delta[i] == 0 ? Double.POSITIVE_INFINITY : 1 / Math.abs(delta[i]);
            next[i] = delta[i] == 0 ? Double.POSITIVE_INFINITY : (delta[i] > 0 ? cell[i] + 1 - from[i] : from[i] - cell[i]) * inc[i];
        }
        Direction[][] entered = { { Direction.EAST, Direction.WEST }, { Direction.UP, Direction.DOWN }, { Direction.SOUTH, Direction.NORTH } };
        Direction face = Direction.UP;
        double t = 0;
        while (t <= 1) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            BlockState state = func_180495_p(pos);
            if (!state.func_177230_c().func_220071_b(state, this, pos, ISelectionContext.func_216377_a()).isEmpty()) {
                return new BlockRayTraceResult(new Vector3d(from[0] + delta[0] * t, from[1] + delta[1] * t, from[2] + delta[2] * t), face, pos, false);
            }
            int axis = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            t = next[axis];
            next[axis] += inc[axis];
            cell[axis] += step[axis];
            face = entered[axis][step[axis] > 0 ? 1 : 0];
        }
        return BlockRayTraceResult.func_216352_a(b, face, new BlockPos(b));
    }
}
