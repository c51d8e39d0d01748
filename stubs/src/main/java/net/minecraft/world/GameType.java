// Stand-in for Minecraft's GameType.
package net.minecraft.world;

public enum GameType {
    NOT_SET(-1), SURVIVAL(0), CREATIVE(1), ADVENTURE(2), SPECTATOR(3);

    private final int id;

    GameType(int id) { this.id = id; }

    public int func_77148_a() { return id; }

    public boolean func_77145_d() { return this == CREATIVE; }

    public static GameType func_77146_a(int id) {
        for (GameType t : values()) if (t.id == id) return t;
        return SURVIVAL;
    }
}
