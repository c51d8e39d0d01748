// Stand-in for Minecraft's Direction.
package net.minecraft.util;

import net.minecraft.util.math.vector.Vector3i;

public enum Direction implements IStringSerializable {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    private static final Direction[] HORIZONTALS = { SOUTH, WEST, NORTH, EAST };
    private final Vector3i vec;
    private final int horizontalIndex;

    Direction(int x, int y, int z, int horizontalIndex) {
        this.vec = new Vector3i(x, y, z);
        this.horizontalIndex = horizontalIndex;
    }

    public Vector3i func_176730_m() { return vec; }

    public Direction func_176734_d() {
        return values()[ordinal() ^ 1];
    }

    public Direction func_176746_e() { return horizontalIndex < 0 ? this : HORIZONTALS[(horizontalIndex + 1) & 3]; }

    public Direction func_176735_f() { return horizontalIndex < 0 ? this : HORIZONTALS[(horizontalIndex + 3) & 3]; }

    public float func_185119_l() { return (horizontalIndex & 3) * 90; }

    public static Direction func_176733_a(double angle) {
        return HORIZONTALS[(int) Math.floor(angle / 90.0D + 0.5D) & 3];
    }

    @Override
    public String func_176610_l() { return name().toLowerCase(); }
}
