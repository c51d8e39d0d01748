// Stand-in for Minecraft's text Color.
package net.minecraft.util.text;

public class Color {
    private final int rgb;

    private Color(int rgb) { this.rgb = rgb; }

    public static Color func_240743_a_(int rgb) { return new Color(rgb); }
}
