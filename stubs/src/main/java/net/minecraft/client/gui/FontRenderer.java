// Stand-in for Minecraft's FontRenderer: records the text drawn, 6 pixels a character.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public final List<Text> drawn = new ArrayList<>();

    public int func_238405_a_(MatrixStack matrixStack, String text, float x, float y, int color) {
        drawn.add(new Text(text, x, y, color));
        return (int) x + func_78256_a(text);
    }

    public int func_78256_a(String text) { return text.length() * 6; }

    public static class Text {
        public final String text;
        public final float x, y;
        public final int color;

        Text(String text, float x, float y, int color) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.color = color;
        }

        @Override
        public String toString() { return "\"" + text + "\" at " + x + ", " + y + String.format(" #%06X", color); }
    }
}
