// Stand-in for Minecraft's Style: colour, bold and italic, as an immutable value.
package net.minecraft.util.text;

public class Style {
    public static final Style field_240709_b_ = new Style(null, null, null);

    private final Color color;
    private final Boolean bold, italic;

    private Style(Color color, Boolean bold, Boolean italic) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
    }

    public Style func_240718_a_(Color color) { return new Style(color, bold, italic); }
    public Style func_240713_a_(Boolean bold) { return new Style(color, bold, italic); }
    public Style func_240722_b_(Boolean italic) { return new Style(color, bold, italic); }

    public Style func_240712_a_(TextFormatting f) {
        if (f == TextFormatting.BOLD) return func_240713_a_(true);
        if (f == TextFormatting.ITALIC) return func_240722_b_(true);
        return func_240718_a_(Color.func_240743_a_(f.color));
    }
}
