// Stand-in for Minecraft's TextComponent: own text, a style and siblings.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponent implements IFormattableTextComponent {
    private final List<ITextComponent> siblings = new ArrayList<>();
    private Style style = Style.field_240709_b_;

    protected abstract String ownText();

    @Override
    public String getString() {
        StringBuilder b = new StringBuilder(ownText());
        for (ITextComponent s : siblings) b.append(s.getString());
        return b.toString();
    }

    @Override public Style func_150256_b() { return style; }

    @Override
    public IFormattableTextComponent func_240703_c_(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public IFormattableTextComponent func_230529_a_(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String toString() { return getString(); }
}
