// Stand-in for Minecraft's IFormattableTextComponent.
package net.minecraft.util.text;

import java.util.function.UnaryOperator;

public interface IFormattableTextComponent extends ITextComponent {
    IFormattableTextComponent func_240703_c_(Style style);

    IFormattableTextComponent func_230529_a_(ITextComponent sibling);

    default IFormattableTextComponent func_240702_b_(String text) { return func_230529_a_(new StringTextComponent(text)); }

    default IFormattableTextComponent func_240700_a_(UnaryOperator<Style> modifier) { return func_240703_c_(modifier.apply(func_150256_b())); }

    default IFormattableTextComponent func_240699_a_(TextFormatting formatting) { return func_240703_c_(func_150256_b().func_240712_a_(formatting)); }
}
