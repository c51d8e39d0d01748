// Stand-in for Minecraft's Material: only whether other blocks may replace it matters here.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(true);
    public static final Material field_151573_f = new Material(false);
    public static final Material field_151575_d = new Material(false);
    public static final Material field_151576_e = new Material(false);
    public static final Material field_151585_k = new Material(false);
    public static final Material field_151592_s = new Material(false);

    private final boolean replaceable;

    private Material(boolean replaceable) { this.replaceable = replaceable; }

    public boolean func_76222_j() { return replaceable; }
}
