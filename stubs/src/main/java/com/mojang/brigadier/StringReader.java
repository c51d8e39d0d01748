// Stand-in for Brigadier's StringReader: the whole command line.
package com.mojang.brigadier;

public class StringReader implements ImmutableStringReader {
    private final String string;

    public StringReader(String string) { this.string = string; }

    @Override
    public String getString() { return string; }
}
