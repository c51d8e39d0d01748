// Stand-in for Minecraft's TextFormatting: the few the mod uses.
package net.minecraft.util.text;

public enum TextFormatting {
    RED(0xFF5555), WHITE(0xFFFFFF), BOLD(-1), ITALIC(-1);

    final int color;

    TextFormatting(int color) { this.color = color; }
}
